/*
 * Stand-in for the ExoPlayer 2.9 API, written for this project. Carries the failure of a load as
 * its cause, e.g. an HttpDataSource.InvalidResponseCodeException.
 */
package com.google.android.exoplayer2;

public final class ExoPlaybackException extends Exception {

    ExoPlaybackException(Exception cause) {
        super(cause);
    }
}
