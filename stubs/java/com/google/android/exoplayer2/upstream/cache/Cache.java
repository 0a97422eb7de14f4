/*
 * Stand-in for the ExoPlayer 2.9 API, written for this project. The stand-in cache keeps, for
 * each key, one file holding the resource's bytes from offset 0 as far as they were fetched.
 */
package com.google.android.exoplayer2.upstream.cache;

import java.io.File;

public interface Cache {

    /** The file of the key's cached bytes; asking for it counts as a use for eviction. */
    File getFile(String key);

    /** Reserves the key for appending; false while another source appends to it. */
    boolean startWrite(String key);

    /** Releases the key after appending and lets the evictor trim the cache. */
    void endWrite(String key);
}
