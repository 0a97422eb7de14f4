// Stand-in for the AVLoadingIndicatorView library (com.wang.avi), written for this project.
package com.wang.avi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * Shows an Indicator in its content area and runs its animation while the view is attached and
 * visible, so a hidden indicator costs nothing.
 */
public class AVLoadingIndicatorView extends View {
    // A mid grey reads on both the light and the dark backgrounds the indicator is put on.
    private static final int DEFAULT_COLOR = 0xFF999999;
    private static final int DEFAULT_SIZE_DP = 48;

    private Indicator indicator;

    public AVLoadingIndicatorView(Context context) {
        super(context);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        // The attributes are ignored here, unlike the library's view, which reads its indicator,
        // color and size limits from them and falls back to a default indicator; here nothing is
        // drawn until setIndicator is called.
        super(context, attrs);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setIndicator(Indicator newIndicator) {
        if (indicator != null) {
            indicator.stop();
            indicator.setCallback(null);
        }
        indicator = newIndicator;
        if (indicator != null) {
            indicator.setColor(DEFAULT_COLOR);
            indicator.setCallback(this);
            updateBounds();
        }
        updateAnimation();
        invalidate();
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        return who == indicator || super.verifyDrawable(who);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (DEFAULT_SIZE_DP * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateBounds();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (indicator != null) {
            indicator.draw(canvas);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        updateAnimation();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        updateAnimation();
    }

    private void updateBounds() {
        if (indicator != null) {
            indicator.setBounds(getPaddingLeft(), getPaddingTop(),
                    getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        }
    }

    private void updateAnimation() {
        if (indicator == null) {
            return;
        }
        if (isAttachedToWindow() && isShown()) {
            indicator.start();
        } else {
            indicator.stop();
        }
    }
}
