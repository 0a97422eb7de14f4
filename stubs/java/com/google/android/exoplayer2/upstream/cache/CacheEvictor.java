/*
 * Stand-in for the ExoPlayer 2.9 API, written for this project: decides which cache files go
 * after the cache grew.
 */
package com.google.android.exoplayer2.upstream.cache;

import java.io.File;

public interface CacheEvictor {

    void evict(File cacheDir);
}
