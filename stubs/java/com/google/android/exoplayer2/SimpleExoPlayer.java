/*
 * Stand-in for the ExoPlayer 2.9 API, written for this project. It decodes and draws nothing: it
 * is the playback state machine the app reads. prepare() moves to BUFFERING and loads the media
 * source on a worker thread (through the app's data sources, so the cache fills and HTTP errors
 * arrive as they would); the result comes back on the main looper as READY or as onPlayerError
 * followed by IDLE. While READY with playWhenReady set, the position advances with
 * SystemClock.elapsedRealtime(); when the media told its duration, ENDED follows at that point.
 * stop() goes back to IDLE.
 */
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.google.android.exoplayer2.source.MediaSource;

import java.util.concurrent.CopyOnWriteArrayList;

public class SimpleExoPlayer implements Player {

    private static final String TAG = "SimpleExoPlayer";
    private static final long TIME_UNSET = Long.MIN_VALUE + 1;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final CopyOnWriteArrayList<EventListener> listeners = new CopyOnWriteArrayList<>();
    private final Runnable endOfMedia = () -> update(STATE_ENDED, getPlayWhenReady());

    private int playbackState = STATE_IDLE;
    private boolean playWhenReady;
    private boolean loading;
    private long durationMs = TIME_UNSET;
    // The position is basePositionMs at baseRealtimeMs, advancing from there while playing.
    private long basePositionMs;
    private long baseRealtimeMs;
    // Bumped by prepare, stop and release so a load that finishes afterwards is dropped.
    private int loadGeneration;

    SimpleExoPlayer() {
    }

    public void prepare(MediaSource mediaSource) {
        int generation = ++loadGeneration;
        durationMs = TIME_UNSET;
        basePositionMs = 0;
        baseRealtimeMs = SystemClock.elapsedRealtime();
        loading = true;
        update(STATE_BUFFERING, playWhenReady);
        new Thread(() -> {
            long duration = TIME_UNSET;
            Exception error = null;
            try {
                duration = mediaSource.load();
            } catch (InterruptedException e) {
                return;
            } catch (Exception e) {
                error = e;
            }
            long loadedDuration = duration;
            Exception loadError = error;
            handler.post(() -> onLoaded(generation, loadedDuration, loadError));
        }, TAG).start();
    }

    private void onLoaded(int generation, long duration, Exception error) {
        if (generation != loadGeneration) {
            return;
        }
        loading = false;
        if (error == null) {
            durationMs = duration;
            update(STATE_READY, playWhenReady);
            return;
        }
        Log.w(TAG, "Media source failed", error);
        ExoPlaybackException playbackError = new ExoPlaybackException(error);
        for (EventListener listener : listeners) {
            listener.onPlayerError(playbackError);
        }
        update(STATE_IDLE, playWhenReady);
    }

    public void release() {
        loadGeneration++;
        loading = false;
        handler.removeCallbacks(endOfMedia);
        listeners.clear();
        playbackState = STATE_IDLE;
    }

    @Override
    public void addListener(EventListener listener) {
        listeners.addIfAbsent(listener);
    }

    @Override
    public void removeListener(EventListener listener) {
        listeners.remove(listener);
    }

    @Override
    public int getPlaybackState() {
        return playbackState;
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        update(playbackState, playWhenReady);
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public void seekTo(long positionMs) {
        basePositionMs = Math.max(0, durationMs == TIME_UNSET ? positionMs : Math.min(positionMs, durationMs));
        baseRealtimeMs = SystemClock.elapsedRealtime();
        // Seeking back from the end makes the loaded media playable again.
        update(playbackState == STATE_ENDED ? STATE_READY : playbackState, playWhenReady);
    }

    @Override
    public void stop(boolean reset) {
        loadGeneration++;
        loading = false;
        if (reset) {
            basePositionMs = 0;
            baseRealtimeMs = SystemClock.elapsedRealtime();
            durationMs = TIME_UNSET;
        }
        update(STATE_IDLE, playWhenReady);
    }

    @Override
    public long getDuration() {
        return durationMs;
    }

    @Override
    public long getCurrentPosition() {
        long position = basePositionMs;
        if (playbackState == STATE_READY && playWhenReady) {
            position += SystemClock.elapsedRealtime() - baseRealtimeMs;
        }
        return durationMs == TIME_UNSET ? position : Math.min(position, durationMs);
    }

    @Override
    public long getContentPosition() {
        return getCurrentPosition();
    }

    /**
     * Fixes the position reached so far, applies the new state, schedules the end of the media
     * and tells the listeners when the state or playWhenReady changed.
     */
    private void update(int state, boolean play) {
        basePositionMs = getCurrentPosition();
        baseRealtimeMs = SystemClock.elapsedRealtime();
        boolean changed = state != playbackState || play != playWhenReady;
        playbackState = state;
        playWhenReady = play;
        handler.removeCallbacks(endOfMedia);
        if (state == STATE_READY && play && durationMs != TIME_UNSET) {
            handler.postDelayed(endOfMedia, durationMs - basePositionMs);
        }
        if (changed) {
            for (EventListener listener : listeners) {
                listener.onPlayerStateChanged(play, state);
            }
        }
    }
}
