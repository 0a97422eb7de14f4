/*
 * Stand-in for the ExoPlayer 2.9 API, written for this project: the player interface the app
 * reads, with the playback states and the listener callbacks it overrides.
 */
package com.google.android.exoplayer2;

public interface Player {

    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    /** Callbacks arrive on the main looper. */
    interface EventListener {

        default void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        }

        default void onPlayerError(ExoPlaybackException error) {
        }
    }

    void addListener(EventListener listener);

    void removeListener(EventListener listener);

    int getPlaybackState();

    void setPlayWhenReady(boolean playWhenReady);

    boolean getPlayWhenReady();

    boolean isLoading();

    void seekTo(long positionMs);

    void stop(boolean reset);

    long getDuration();

    long getCurrentPosition();

    long getContentPosition();
}
