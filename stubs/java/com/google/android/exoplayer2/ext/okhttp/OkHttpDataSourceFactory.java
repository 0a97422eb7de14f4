/*
 * Stand-in for the ExoPlayer 2.9 OkHttp extension, written for this project. Its sources send a
 * GET with a Range header through the given Call.Factory, raise InvalidResponseCodeException for
 * a status outside 2xx, and skip ahead themselves when a server ignores the Range header.
 */
package com.google.android.exoplayer2.ext.okhttp;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSource;

/**
 * The TransferListener passed to the constructor is dropped, so the sources this stub creates
 * report no transfers, whereas the library's factory attaches it to each source it creates. A
 * failed connection also leaves open as OkHttp's plain IOException, where the library wraps it in
 * an HttpDataSourceException.
 */
public final class OkHttpDataSourceFactory implements DataSource.Factory {

    private final Call.Factory callFactory;
    private final String userAgent;
    private final CacheControl cacheControl;

    public OkHttpDataSourceFactory(Call.Factory callFactory, String userAgent, TransferListener listener,
            CacheControl cacheControl) {
        this.callFactory = callFactory;
        this.userAgent = userAgent;
        this.cacheControl = cacheControl;
    }

    @Override
    public DataSource createDataSource() {
        return new OkHttpDataSource();
    }

    private final class OkHttpDataSource implements HttpDataSource {

        private Response response;
        private BufferedSource body;
        private long bytesRemaining;

        @Override
        public long open(DataSpec dataSpec) throws IOException {
            Request.Builder request = new Request.Builder().url(dataSpec.uri.toString());
            if (userAgent != null) {
                request.header("User-Agent", userAgent);
            }
            if (cacheControl != null) {
                request.cacheControl(cacheControl);
            }
            if (dataSpec.position != 0 || dataSpec.length != -1) {
                request.header("Range", "bytes=" + dataSpec.position + "-"
                        + (dataSpec.length == -1 ? "" : String.valueOf(dataSpec.position + dataSpec.length - 1)));
            }
            response = callFactory.newCall(request.build()).execute();
            int code = response.code();
            // A range starting at the end of the resource holds nothing.
            if (code == 416 && dataSpec.position > 0) {
                bytesRemaining = 0;
                return 0;
            }
            if (!response.isSuccessful()) {
                close();
                throw new InvalidResponseCodeException(code, dataSpec);
            }
            body = response.body().source();
            long skip = code == 200 ? dataSpec.position : 0;
            body.skip(skip);
            long available = response.body().contentLength();
            bytesRemaining = dataSpec.length != -1 ? dataSpec.length : available == -1 ? -1 : available - skip;
            return bytesRemaining;
        }

        @Override
        public int read(byte[] buffer, int offset, int readLength) throws IOException {
            if (body == null || bytesRemaining == 0) {
                return -1;
            }
            int read = body.read(buffer, offset,
                    bytesRemaining == -1 ? readLength : (int) Math.min(readLength, bytesRemaining));
            if (read > 0 && bytesRemaining != -1) {
                bytesRemaining -= read;
            }
            return read;
        }

        @Override
        public void close() {
            if (response != null) {
                response.close();
            }
            response = null;
            body = null;
        }
    }
}
