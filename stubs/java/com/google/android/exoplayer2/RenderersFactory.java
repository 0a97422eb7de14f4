/*
 * Stand-in for the ExoPlayer 2.9 API, written for this project. The stand-in player renders
 * nothing, so a renderers factory only has to exist as a type.
 */
package com.google.android.exoplayer2;

public interface RenderersFactory {
}
