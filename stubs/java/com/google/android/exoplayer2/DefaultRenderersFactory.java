/*
 * Stand-in for the ExoPlayer 2.9 API, written for this project. No renderers are built because
 * the stand-in player draws and decodes nothing.
 */
package com.google.android.exoplayer2;

import android.content.Context;

public class DefaultRenderersFactory implements RenderersFactory {

    public DefaultRenderersFactory(Context context) {
    }
}
