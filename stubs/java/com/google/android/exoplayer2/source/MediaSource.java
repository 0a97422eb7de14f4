/*
 * Stand-in for the ExoPlayer 2.9 API, written for this project. The stand-in player asks its
 * source for one thing: load the media and tell its duration.
 */
package com.google.android.exoplayer2.source;

import java.io.IOException;

public interface MediaSource {

    /**
     * Loads the whole media, blocking the calling worker thread, and returns its duration in ms,
     * or Long.MIN_VALUE + 1 (unset) when the media does not tell it.
     */
    long load() throws IOException, InterruptedException;
}
