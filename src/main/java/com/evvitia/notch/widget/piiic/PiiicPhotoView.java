package com.evvitia.notch.widget.piiic;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.github.chrisbanes.photoview.OnViewTapListener;

/**
 * The image viewer's page view, made for long pictures ("piiic"): a long picture fills the width
 * from its top and is dragged up and down, any other picture is fitted in the middle. The drag and
 * pinch offsets live in the attacher's supplementary matrix, which the viewer reads to tell whether
 * the picture is at its top before a pull-down closes it.
 */
public class PiiicPhotoView extends ImageView {
    private final PiiicAttacher attacher;

    public PiiicPhotoView(Context context) {
        super(context);
        super.setScaleType(ScaleType.MATRIX);
        attacher = new PiiicAttacher(this);
    }

    public PiiicAttacher getAttacher() {
        return attacher;
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        attacher.setOnViewTapListener(listener);
    }

    /**
     * Off while the viewer moves the page itself (pull-down), so gestures don't fight it.
     */
    public void setZoomable(boolean zoomable) {
        attacher.setZoomable(zoomable);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return attacher.onTouch(event);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // ImageView's constructor may set a drawable before the attacher exists.
        if (attacher != null) {
            attacher.reset();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        attacher.reset();
    }
}
