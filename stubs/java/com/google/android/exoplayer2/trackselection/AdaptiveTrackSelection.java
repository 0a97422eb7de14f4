/*
 * Stand-in for the ExoPlayer 2.9 API, written for this project: only the factory the app builds;
 * there are no bitrates to adapt between without rendering.
 */
package com.google.android.exoplayer2.trackselection;

public final class AdaptiveTrackSelection {

    public static final class Factory implements TrackSelection.Factory {
    }
}
