/*
 * Stand-in for the ExoPlayer 2.9 API, written for this project: only the type of the listener
 * argument of OkHttpDataSourceFactory, which the app passes as null.
 */
package com.google.android.exoplayer2.upstream;

public interface TransferListener {
}
