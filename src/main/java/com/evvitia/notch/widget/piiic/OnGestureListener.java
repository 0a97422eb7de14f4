/*
 * Callback contract for drag, fling and scale gestures, passing deltas, velocities and focus
 * points.
 */
package com.evvitia.notch.widget.piiic;

interface OnGestureListener {
    void onDrag(float dx, float dy);

    void onFling(float startX, float startY, float velocityX,
                 float velocityY);

    void onScale(float scaleFactor, float focusX, float focusY);
}
