/*
 * Stand-in for the ExoPlayer 2.9 API, written for this project. The controls live inside the
 * stand-in PlayerView, so only the visibility listener type is kept here.
 */
package com.google.android.exoplayer2.ui;

public final class PlayerControlView {

    public interface VisibilityListener {

        /** visibility is View.VISIBLE or View.GONE. */
        void onVisibilityChange(int visibility);
    }
}
