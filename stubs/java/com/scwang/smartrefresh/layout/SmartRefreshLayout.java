// Stand-in for the SmartRefreshLayout library (com.scwang.smartrefresh), written for this project.
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Pull-to-refresh around one content view. The child that implements RefreshHeader is the header
 * and sits just above the top edge; the first other child is the content. Pulling the content down
 * while it is scrolled to its top moves both down; letting go past the header's height refreshes.
 * Without a header child, refreshes still reach the listener but nothing is shown and the content
 * cannot be pulled. Load-more and over-scroll bounce are not offered.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static final int ANIMATION_MS = 250;
    // The content follows the finger at half its speed, so the pull feels damped.
    private static final float DRAG_RATE = 0.5f;

    private final RefreshKernel kernel = new RefreshKernel() {
    };
    private final int touchSlop;
    private RefreshHeader header;
    private View content;
    private OnRefreshListener refreshListener;
    private boolean enableRefresh = true;
    private float headerMaxDragRate = 2.5f;
    private RefreshState state = RefreshState.None;
    private int headerHeight;
    private int offset;
    private float downY;
    private boolean dragging;
    private ValueAnimator animator;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** How far the content can be pulled, as a multiple of the header's height. */
    public void setHeaderMaxDragRate(float rate) {
        headerMaxDragRate = rate;
    }

    /** When off, neither pulling nor autoRefresh starts a refresh. */
    public void setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
    }

    /** Load-more is left to the content (the app's own footer), so there is nothing to switch. */
    public void setEnableLoadMore(boolean enabled) {
    }

    /** There is no bounce to switch. */
    public void setEnableOverScrollBounce(boolean enabled) {
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    /** Opens the header and calls the listener, as if the user had pulled. */
    public boolean autoRefresh() {
        return startRefresh(true);
    }

    /** Opens the header without calling the listener, for a refresh started elsewhere. */
    public boolean autoRefreshAnimationOnly() {
        return startRefresh(false);
    }

    /** Lets the header show its finish for the time it asks for, then closes it. */
    public void finishRefresh() {
        if (state != RefreshState.Refreshing) {
            return;
        }
        setState(RefreshState.RefreshFinish);
        int delay = header == null ? 0 : header.onFinish(this, true);
        postDelayed(() -> animateTo(0, () -> setState(RefreshState.None)), Math.max(0, delay));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (header == null && child instanceof RefreshHeader) {
                header = (RefreshHeader) child;
            } else if (content == null) {
                content = child;
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (header == null) {
            return;
        }
        View view = header.getView();
        int height = view.getMeasuredHeight();
        view.layout(getPaddingLeft(), -height, getPaddingLeft() + view.getMeasuredWidth(), 0);
        if (height != headerHeight) {
            headerHeight = height;
            header.onInitialized(kernel, headerHeight, maxDragHeight());
        }
        applyOffset();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                return startDrag(event);
            default:
                return dragging;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return canPull();
            case MotionEvent.ACTION_MOVE:
                if (!dragging && !startDrag(event)) {
                    return false;
                }
                int pulled = (int) Math.min(maxDragHeight(), Math.max(0, (event.getY() - downY - touchSlop) * DRAG_RATE));
                moveTo(pulled, true);
                setState(pulled >= headerHeight ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) {
                    return false;
                }
                dragging = false;
                if (state == RefreshState.ReleaseToRefresh) {
                    startRefresh(true);
                } else {
                    animateTo(0, () -> setState(RefreshState.None));
                }
                return true;
            default:
                return dragging;
        }
    }

    private boolean canPull() {
        return enableRefresh && header != null && headerHeight > 0 && content != null && state == RefreshState.None;
    }

    /** A pull starts once the finger moves down past the slop while the content is at its top. */
    private boolean startDrag(MotionEvent event) {
        if (!dragging && canPull() && event.getY() - downY > touchSlop && !content.canScrollVertically(-1)) {
            dragging = true;
            setState(RefreshState.PullDownToRefresh);
        }
        return dragging;
    }

    private boolean startRefresh(boolean notify) {
        if (!enableRefresh || (state != RefreshState.None && state != RefreshState.ReleaseToRefresh)) {
            return false;
        }
        // Without a pull, passes through the pull states so the header plays what it plays for one.
        if (state == RefreshState.None) {
            setState(RefreshState.PullDownToRefresh);
        }
        setState(RefreshState.ReleaseToRefresh);
        if (header != null) {
            header.onReleased(this, headerHeight, maxDragHeight());
        }
        setState(RefreshState.Refreshing);
        animateTo(headerHeight, null);
        if (header != null) {
            header.onStartAnimator(this, headerHeight, maxDragHeight());
        }
        if (notify && refreshListener != null) {
            refreshListener.onRefresh(this);
        }
        return true;
    }

    private void setState(RefreshState newState) {
        RefreshState oldState = state;
        if (oldState != newState) {
            state = newState;
            if (header != null) {
                header.onStateChanged(this, oldState, newState);
            }
        }
    }

    private int maxDragHeight() {
        return (int) (headerHeight * headerMaxDragRate);
    }

    private void animateTo(int target, final Runnable onEnd) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(offset, target);
        animator.setDuration(ANIMATION_MS);
        animator.addUpdateListener(animation -> moveTo((Integer) animation.getAnimatedValue(), false));
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled && onEnd != null) {
                    onEnd.run();
                }
            }
        });
        animator.start();
    }

    private void moveTo(int newOffset, boolean isDragging) {
        offset = newOffset;
        applyOffset();
        if (header != null && headerHeight > 0) {
            header.onMoving(isDragging, offset / (float) headerHeight, offset, headerHeight, maxDragHeight());
        }
    }

    private void applyOffset() {
        if (header != null) {
            header.getView().setTranslationY(offset);
        }
        if (content != null) {
            content.setTranslationY(offset);
        }
    }
}
