/*
 * Stand-in for the ExoPlayer 2.9 API, written for this project. Reads a range from the cached
 * bytes of its key as far as they go, then from upstream; upstream bytes that continue the
 * cached ones are appended to the cache file. With FLAG_IGNORE_CACHE_ON_ERROR a failing cache
 * file is left aside and the read goes on from upstream; without it the error is thrown.
 */
package com.google.android.exoplayer2.upstream.cache;

import android.util.Log;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class CacheDataSource implements DataSource {

    public static final int FLAG_IGNORE_CACHE_ON_ERROR = 1 << 1;

    private static final String TAG = "CacheDataSource";

    private final Cache cache;
    private final DataSource upstream;
    private final boolean ignoreCacheOnError;

    private DataSpec dataSpec;
    private String key;
    private long position;
    private long bytesRemaining;
    private InputStream cacheInput;
    private OutputStream cacheOutput;
    private boolean writing;
    private boolean upstreamOpen;

    public CacheDataSource(Cache cache, DataSource upstream, int flags) {
        this.cache = cache;
        this.upstream = upstream;
        this.ignoreCacheOnError = (flags & FLAG_IGNORE_CACHE_ON_ERROR) != 0;
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        this.dataSpec = dataSpec;
        key = dataSpec.key != null ? dataSpec.key : dataSpec.uri.toString();
        position = dataSpec.position;
        bytesRemaining = dataSpec.length;
        File file = cache.getFile(key);
        if (position < file.length()) {
            try {
                cacheInput = new FileInputStream(file);
                cacheInput.skip(position);
            } catch (IOException e) {
                onCacheError(e);
            }
        }
        if (cacheInput == null) {
            openUpstream();
        }
        return dataSpec.length;
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws IOException {
        if (bytesRemaining == 0) {
            return -1;
        }
        if (bytesRemaining != -1) {
            readLength = (int) Math.min(readLength, bytesRemaining);
        }
        int read = -1;
        if (cacheInput != null) {
            try {
                read = cacheInput.read(buffer, offset, readLength);
            } catch (IOException e) {
                onCacheError(e);
            }
            if (read == -1) {
                // The cached bytes are used up: continue from upstream.
                closeQuietly(cacheInput);
                cacheInput = null;
                openUpstream();
            }
        }
        if (cacheInput == null) {
            read = upstream.read(buffer, offset, readLength);
            if (read > 0 && cacheOutput != null) {
                try {
                    cacheOutput.write(buffer, offset, read);
                } catch (IOException e) {
                    stopWriting();
                    onCacheError(e);
                }
            }
        }
        if (read > 0) {
            position += read;
            if (bytesRemaining != -1) {
                bytesRemaining -= read;
            }
        }
        return read;
    }

    @Override
    public void close() throws IOException {
        closeQuietly(cacheInput);
        cacheInput = null;
        stopWriting();
        if (upstreamOpen) {
            upstreamOpen = false;
            upstream.close();
        }
    }

    private void openUpstream() throws IOException {
        upstream.open(new DataSpec(dataSpec.uri, position, bytesRemaining, key));
        upstreamOpen = true;
        if (!cache.startWrite(key)) {
            return;
        }
        writing = true;
        File file = cache.getFile(key);
        // Only bytes that continue the cached ones can be appended to the file.
        if (file.length() != position) {
            stopWriting();
            return;
        }
        try {
            cacheOutput = new FileOutputStream(file, true);
        } catch (IOException e) {
            stopWriting();
            onCacheError(e);
        }
    }

    private void stopWriting() {
        closeQuietly(cacheOutput);
        cacheOutput = null;
        if (writing) {
            writing = false;
            cache.endWrite(key);
        }
    }

    private void onCacheError(IOException e) throws IOException {
        if (!ignoreCacheOnError) {
            throw e;
        }
        Log.w(TAG, "Cache unusable for " + key + ", reading upstream", e);
    }

    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
            // Nothing is lost: the bytes read or written so far stay valid.
        }
    }
}
