package com.evvitia.notch.widget.piiic;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import com.evvitia.notch.utilities.ImageManager;
import com.github.chrisbanes.photoview.OnViewTapListener;

/**
 * Places PiiicPhotoView's picture: a base matrix fits it to the view, a supplementary matrix holds
 * what the user added by dragging and pinching (1x to 3x). After each change the picture is kept
 * covering the view along any side where it is larger, and centred along a side where it is
 * smaller. A fling just ends the drag; there is no inertial scrolling.
 */
public class PiiicAttacher implements OnGestureListener {
    private static final float MAX_SCALE = 3f;

    private final ImageView imageView;
    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final RectF rect = new RectF();
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;
    private OnViewTapListener viewTapListener;
    private boolean zoomable = true;

    PiiicAttacher(ImageView view) {
        imageView = view;
        gestureDetector = new GestureDetector(view.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                onDrag(-distanceX, -distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                PiiicAttacher.this.onFling(e2.getX(), e2.getY(), velocityX, velocityY);
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (viewTapListener != null) {
                    viewTapListener.onViewTap(imageView, e.getX(), e.getY());
                }
                return true;
            }
        });
        scaleDetector = new ScaleGestureDetector(view.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                PiiicAttacher.this.onScale(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    /**
     * Copies the user's drag and zoom into matrix; a translate-Y of 0 means the picture's top is
     * shown.
     */
    public void getSuppMatrix(Matrix matrix) {
        matrix.set(suppMatrix);
    }

    void setOnViewTapListener(OnViewTapListener listener) {
        viewTapListener = listener;
    }

    void setZoomable(boolean zoomable) {
        this.zoomable = zoomable;
    }

    boolean onTouch(MotionEvent event) {
        if (zoomable) {
            scaleDetector.onTouchEvent(event);
        }
        gestureDetector.onTouchEvent(event);
        return true;
    }

    @Override
    public void onDrag(float dx, float dy) {
        if (!zoomable || scaleDetector.isInProgress()) {
            return;
        }
        suppMatrix.postTranslate(dx, dy);
        apply();
    }

    @Override
    public void onFling(float startX, float startY, float velocityX, float velocityY) {
    }

    @Override
    public void onScale(float scaleFactor, float focusX, float focusY) {
        if (!zoomable) {
            return;
        }
        float[] values = new float[9];
        suppMatrix.getValues(values);
        float scale = values[Matrix.MSCALE_Y];
        float target = Math.max(1f, Math.min(MAX_SCALE, scale * scaleFactor));
        suppMatrix.postScale(target / scale, target / scale, focusX, focusY);
        apply();
    }

    /**
     * Fits a new picture or view size afresh and forgets the user's drag and zoom.
     */
    void reset() {
        Drawable drawable = imageView.getDrawable();
        int width = imageView.getWidth();
        int height = imageView.getHeight();
        if (drawable == null || width == 0 || height == 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        float drawableWidth = drawable.getIntrinsicWidth();
        float drawableHeight = drawable.getIntrinsicHeight();
        suppMatrix.reset();
        if (ImageManager.INSTANCE.isPiiic((int) drawableWidth, (int) drawableHeight)) {
            float scale = width / drawableWidth;
            baseMatrix.setScale(scale, scale);
        } else {
            baseMatrix.setRectToRect(new RectF(0, 0, drawableWidth, drawableHeight),
                    new RectF(0, 0, width, height), Matrix.ScaleToFit.CENTER);
        }
        apply();
    }

    private void apply() {
        Drawable drawable = imageView.getDrawable();
        if (drawable == null) {
            return;
        }
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        rect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawMatrix.mapRect(rect);
        float dx = offset(rect.left, rect.right, imageView.getWidth());
        float dy = offset(rect.top, rect.bottom, imageView.getHeight());
        suppMatrix.postTranslate(dx, dy);
        drawMatrix.postTranslate(dx, dy);
        imageView.setImageMatrix(drawMatrix);
    }

    /**
     * The shift that brings the span start..end back inside 0..size: centred when it is shorter,
     * edge to edge when it is longer.
     */
    private static float offset(float start, float end, float size) {
        if (end - start <= size) {
            return (size - (end - start)) / 2 - start;
        } else if (start > 0) {
            return -start;
        } else if (end < size) {
            return size - end;
        }
        return 0;
    }
}
