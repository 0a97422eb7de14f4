/*
 * Stand-in for the ExoPlayer 2.9 API, written for this project. Nothing is selected because the
 * stand-in player renders no tracks.
 */
package com.google.android.exoplayer2.trackselection;

public class DefaultTrackSelector extends TrackSelector {

    public DefaultTrackSelector(TrackSelection.Factory adaptiveTrackSelectionFactory) {
    }
}
