/*
 * Stand-in for the ExoPlayer 2.9 API, written for this project. Loads progressive media through
 * its data source (retrying as the load error policy says) and reads the duration from an MP4
 * movie header; nothing is decoded.
 */
package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * The library picks an extractor for many container formats, but this stub reads a duration only
 * from an MP4 movie header, so any other format leaves the duration unset.
 */
public final class ExtractorMediaSource implements MediaSource {

    private static final long TIME_UNSET = Long.MIN_VALUE + 1;
    private static final int DATA_TYPE_MEDIA = 1;
    private static final int MAX_MOOV_SIZE = 16 * 1024 * 1024;

    public static final class Factory {

        private final DataSource.Factory dataSourceFactory;
        private String customCacheKey;
        private DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy = new DefaultLoadErrorHandlingPolicy();

        public Factory(DataSource.Factory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        public Factory setCustomCacheKey(String customCacheKey) {
            this.customCacheKey = customCacheKey;
            return this;
        }

        public Factory setLoadErrorHandlingPolicy(DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy) {
            this.loadErrorHandlingPolicy = loadErrorHandlingPolicy;
            return this;
        }

        public ExtractorMediaSource createMediaSource(Uri uri) {
            return new ExtractorMediaSource(uri, dataSourceFactory, customCacheKey, loadErrorHandlingPolicy);
        }
    }

    private final Uri uri;
    private final DataSource.Factory dataSourceFactory;
    private final String customCacheKey;
    private final DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy;

    private ExtractorMediaSource(Uri uri, DataSource.Factory dataSourceFactory, String customCacheKey,
            DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
        this.customCacheKey = customCacheKey;
        this.loadErrorHandlingPolicy = loadErrorHandlingPolicy;
    }

    @Override
    public long load() throws IOException, InterruptedException {
        int retries = loadErrorHandlingPolicy.getMinimumLoadableRetryCount(DATA_TYPE_MEDIA);
        for (int attempt = 0; ; attempt++) {
            try {
                return loadOnce();
            } catch (IOException e) {
                if (attempt >= retries) {
                    throw e;
                }
            }
            Thread.sleep(Math.min(attempt * 1000L, 5000L));
        }
    }

    private long loadOnce() throws IOException {
        DataSource source = dataSourceFactory.createDataSource();
        try {
            source.open(new DataSpec(uri, 0, -1, customCacheKey));
            return readDuration(source);
        } finally {
            source.close();
        }
    }

    /**
     * Walks the top-level MP4 boxes, reading every byte as a progressive load does, and returns
     * the duration in the movie header. Bytes that are not MP4 boxes are read to the end.
     */
    private static long readDuration(DataSource source) throws IOException {
        long durationMs = TIME_UNSET;
        byte[] header = new byte[16];
        while (readFully(source, header, 0, 8)) {
            long size = uint32(header, 0);
            int headerSize = 8;
            if (size == 1 && readFully(source, header, 8, 8)) {
                size = (uint32(header, 8) << 32) | uint32(header, 12);
                headerSize = 16;
            }
            if (size < headerSize) {
                break;
            }
            if ("moov".equals(new String(header, 4, 4, StandardCharsets.US_ASCII)) && size <= MAX_MOOV_SIZE) {
                byte[] moov = new byte[(int) size - headerSize];
                if (!readFully(source, moov, 0, moov.length)) {
                    break;
                }
                durationMs = movieDuration(moov);
            } else if (skip(source, size - headerSize) < size - headerSize) {
                break;
            }
        }
        skip(source, Long.MAX_VALUE);
        return durationMs;
    }

    /** Reads the 'mvhd' box inside 'moov': version 0 has 32-bit times, version 1 64-bit ones. */
    private static long movieDuration(byte[] moov) {
        for (int i = 0; i + 8 <= moov.length; ) {
            long size = uint32(moov, i);
            if (size < 8 || size > moov.length - i) {
                break;
            }
            if ("mvhd".equals(new String(moov, i + 4, 4, StandardCharsets.US_ASCII))) {
                boolean version1 = moov[i + 8] == 1;
                int timescaleAt = i + (version1 ? 28 : 20);
                if (timescaleAt + (version1 ? 12 : 8) > i + size) {
                    break;
                }
                long timescale = uint32(moov, timescaleAt);
                long duration = version1
                        ? (uint32(moov, timescaleAt + 4) << 32) | uint32(moov, timescaleAt + 8)
                        : uint32(moov, timescaleAt + 4);
                return timescale == 0 ? TIME_UNSET : duration * 1000 / timescale;
            }
            i += (int) size;
        }
        return TIME_UNSET;
    }

    private static long uint32(byte[] data, int at) {
        return ((data[at] & 0xFFL) << 24) | ((data[at + 1] & 0xFFL) << 16) | ((data[at + 2] & 0xFFL) << 8)
                | (data[at + 3] & 0xFFL);
    }

    private static boolean readFully(DataSource source, byte[] buffer, int offset, int length) throws IOException {
        while (length > 0) {
            int read = source.read(buffer, offset, length);
            if (read == -1) {
                return false;
            }
            offset += read;
            length -= read;
        }
        return true;
    }

    /** Returns the number of bytes skipped, fewer than asked at the end of the source. */
    private static long skip(DataSource source, long length) throws IOException {
        byte[] buffer = new byte[64 * 1024];
        long skipped = 0;
        while (skipped < length) {
            int read = source.read(buffer, 0, (int) Math.min(buffer.length, length - skipped));
            if (read == -1) {
                break;
            }
            skipped += read;
        }
        return skipped;
    }
}
