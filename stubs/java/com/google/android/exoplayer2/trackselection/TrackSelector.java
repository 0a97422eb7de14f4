/*
 * Stand-in for the ExoPlayer 2.9 API, written for this project. The stand-in player has no
 * tracks to choose, so a selector only has to exist as a type.
 */
package com.google.android.exoplayer2.trackselection;

public abstract class TrackSelector {
}
