/*
 * Stand-in for the ExoPlayer 2.9 API, written for this project. A FrameLayout that draws no
 * video. Its children, written inside it in the app's layout, are the playback controls: they
 * are shown and hidden together (a tap on the view toggles them; they stay up while nothing
 * plays and hide 5 s after playback starts). Views with the ids exo_play and exo_pause in the
 * app's resources start and pause the player, and only one of them shows at a time.
 */
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.Player;

public class PlayerView extends FrameLayout {

    private static final long SHOW_TIMEOUT_MS = 5000;

    private final Runnable hideController = () -> setControllerVisible(false);
    private final Player.EventListener playerListener = new Player.EventListener() {
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            if (controllerVisible) {
                updatePlayPause();
            }
            setControllerVisible(controllerVisible || !isPlaying());
        }
    };

    private Player player;
    private PlayerControlView.VisibilityListener visibilityListener;
    private boolean controllerVisible = true;
    private View playButton;
    private View pauseButton;

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickListener(v -> setControllerVisible(!controllerVisible));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        playButton = findControl("exo_play");
        pauseButton = findControl("exo_pause");
        if (playButton != null) {
            playButton.setOnClickListener(v -> {
                if (player == null) {
                    return;
                }
                // Play after the end starts over.
                if (player.getPlaybackState() == Player.STATE_ENDED) {
                    player.seekTo(0);
                }
                player.setPlayWhenReady(true);
            });
        }
        if (pauseButton != null) {
            pauseButton.setOnClickListener(v -> {
                if (player != null) {
                    player.setPlayWhenReady(false);
                }
            });
        }
        // Hidden until a player is set.
        setControllerVisible(false);
    }

    /** The control ids belong to the app's resources, as the library's ids would after merging. */
    private View findControl(String name) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        return id == 0 ? null : findViewById(id);
    }

    public Player getPlayer() {
        return player;
    }

    public void setPlayer(Player player) {
        if (this.player == player) {
            return;
        }
        if (this.player != null) {
            this.player.removeListener(playerListener);
        }
        this.player = player;
        if (player != null) {
            player.addListener(playerListener);
            setControllerVisible(controllerVisible || !isPlaying());
        }
    }

    public boolean isControllerVisible() {
        return controllerVisible;
    }

    public void setControllerVisibilityListener(PlayerControlView.VisibilityListener listener) {
        visibilityListener = listener;
    }

    private boolean isPlaying() {
        return player != null && player.getPlayWhenReady()
                && (player.getPlaybackState() == Player.STATE_READY
                || player.getPlaybackState() == Player.STATE_BUFFERING);
    }

    private void setControllerVisible(boolean visible) {
        removeCallbacks(hideController);
        if (visible && isPlaying()) {
            postDelayed(hideController, SHOW_TIMEOUT_MS);
        }
        if (visible == controllerVisible) {
            return;
        }
        controllerVisible = visible;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(visible ? VISIBLE : GONE);
        }
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChange(visible ? VISIBLE : GONE);
        }
        // After the listener, so a control it hid for good (TrickyImageButton) keeps its state.
        if (visible) {
            updatePlayPause();
        }
    }

    private void updatePlayPause() {
        boolean playing = isPlaying();
        if (playButton != null) {
            playButton.setVisibility(playing ? GONE : VISIBLE);
        }
        if (pauseButton != null) {
            pauseButton.setVisibility(playing ? VISIBLE : GONE);
        }
    }
}
