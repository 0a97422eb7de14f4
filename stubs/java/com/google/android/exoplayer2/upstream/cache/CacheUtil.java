/*
 * Stand-in for the ExoPlayer 2.9 API, written for this project: cache() fetches the range that
 * the cache does not hold yet from upstream into the cache, blocking until done.
 */
package com.google.android.exoplayer2.upstream.cache;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CacheUtil {

    /** The stand-in keeps no counts; the app passes null. */
    public static final class CachingCounters {
    }

    private CacheUtil() {
    }

    public static void cache(DataSpec dataSpec, Cache cache, DataSource upstream, CachingCounters counters,
            AtomicBoolean isCanceled) throws IOException, InterruptedException {
        // Reading through a CacheDataSource serves the cached part from the file and appends the rest.
        DataSource source = new CacheDataSource(cache, upstream, 0);
        byte[] buffer = new byte[64 * 1024];
        try {
            source.open(dataSpec);
            while (source.read(buffer, 0, buffer.length) != -1) {
                if (isCanceled != null && isCanceled.get()) {
                    throw new InterruptedException();
                }
            }
        } finally {
            source.close();
        }
    }
}
