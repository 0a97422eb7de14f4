// Stand-in for the SimpleItemDecoration library (com.dgreenhalgh.android.simpleitemdecoration), written for this project.
package com.dgreenhalgh.android.simpleitemdecoration.linear;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws the drawable between neighbouring items of a linear list, across the list: a vertical
 * strip of its intrinsic width in a horizontal list, a horizontal strip of its intrinsic height in
 * a vertical one. Nothing goes before the first item or after the last.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Drawable divider;

    public DividerItemDecoration(Drawable divider) {
        this.divider = divider;
    }

    private static boolean isHorizontal(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        return manager instanceof LinearLayoutManager
                && ((LinearLayoutManager) manager).getOrientation() == LinearLayoutManager.HORIZONTAL;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (divider == null || position <= 0) {
            return;
        }
        if (isHorizontal(parent)) {
            outRect.left = divider.getIntrinsicWidth();
        } else {
            outRect.top = divider.getIntrinsicHeight();
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        boolean horizontal = isHorizontal(parent);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) <= 0) {
                continue;
            }
            // The strip fills the gap getItemOffsets left in front of the child.
            if (horizontal) {
                int right = child.getLeft() + Math.round(child.getTranslationX());
                divider.setBounds(right - divider.getIntrinsicWidth(), child.getTop(), right, child.getBottom());
            } else {
                int bottom = child.getTop() + Math.round(child.getTranslationY());
                divider.setBounds(child.getLeft(), bottom - divider.getIntrinsicHeight(), child.getRight(), bottom);
            }
            divider.draw(canvas);
        }
    }
}
