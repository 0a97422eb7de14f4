/*
 * Stand-in for the ExoPlayer 2.9 API, written for this project: only the factory type the app
 * passes to DefaultTrackSelector.
 */
package com.google.android.exoplayer2.trackselection;

public interface TrackSelection {

    interface Factory {
    }
}
