/*
 * Stand-in for the ExoPlayer 2.9 API, written for this project: how often a failed media load is
 * tried again before the error reaches the player.
 */
package com.google.android.exoplayer2.upstream;

public class DefaultLoadErrorHandlingPolicy {

    public int getMinimumLoadableRetryCount(int dataType) {
        return 3;
    }
}
