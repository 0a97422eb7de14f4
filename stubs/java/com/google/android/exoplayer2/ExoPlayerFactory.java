/*
 * Stand-in for the ExoPlayer 2.9 API, written for this project. Builds the stand-in player; the
 * renderers factory and track selector have nothing to configure in it.
 */
package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.trackselection.TrackSelector;

public final class ExoPlayerFactory {

    private ExoPlayerFactory() {
    }

    public static SimpleExoPlayer newSimpleInstance(Context context, RenderersFactory renderersFactory,
            TrackSelector trackSelector) {
        return new SimpleExoPlayer();
    }
}
