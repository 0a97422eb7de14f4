// Stand-in for the SimpleItemDecoration library (com.dgreenhalgh.android.simpleitemdecoration), written for this project.
package com.dgreenhalgh.android.simpleitemdecoration.linear;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/** Leaves the given number of pixels after the last item of a linear list. */
public class EndOffsetItemDecoration extends RecyclerView.ItemDecoration {
    private final int offset;

    public EndOffsetItemDecoration(int offset) {
        this.offset = offset;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) != state.getItemCount() - 1) {
            return;
        }
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof LinearLayoutManager
                && ((LinearLayoutManager) manager).getOrientation() == LinearLayoutManager.HORIZONTAL) {
            outRect.right = offset;
        } else {
            outRect.bottom = offset;
        }
    }
}
