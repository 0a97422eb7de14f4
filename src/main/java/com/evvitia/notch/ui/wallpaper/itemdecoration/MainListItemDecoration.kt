/*
 * Reserves space around each item of a two-column staggered list and paints topic headers and
 * footers into that space. getItemOffsets asks the adapter whether a position is a placeholder or
 * has a header or footer. It takes the measured header or footer view from a shared
 * TopicDecorationViewProvider to size the top and bottom offsets, and sets the side offsets by
 * column. onDrawOver then draws the same cached views above or below children in even spans, so
 * both methods rely on the provider returning views that are already measured and laid out. Both
 * methods cast each child's layout params to StaggeredGridLayoutManager.LayoutParams, so the list
 * must use that layout manager.
 */
package com.evvitia.notch.ui.wallpaper.itemdecoration

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager
import android.view.View

import com.evvitia.notch.QNApplication
import com.evvitia.notch.R
import com.evvitia.notch.controllers.DeviceInfoManager
import com.evvitia.notch.utilities.QNUtil

/**
 * The adapter answers per-position questions for both offsets and drawing. paddingHorizontal is
 * the outer side margin, and a quarter of it is the inner gap and the default top and bottom
 * space. dividerWidth is the stroke of the line drawn under footers.
 */
class MainListItemDecoration(val adapter: TopicDecorationAdapter<RecyclerView.ViewHolder>,
                             val paddingHorizontal: Int,
                             val dividerWidth: Int) : RecyclerView.ItemDecoration() {
    /**
     * One provider serves both overrides, so each topic's header or footer is built and measured
     * once, and the space reserved matches the view that is drawn.
     */
    private val topicDecorationViewProvider = TopicDecorationViewProvider(
            adapter = adapter,
            paddingHorizontal = paddingHorizontal)

    private val dividerPaint = Paint()

    init {
        dividerPaint.color = QNUtil.getColorFromRes(QNApplication.instance(), R.color.gray_line)
        dividerPaint.strokeWidth = dividerWidth.toFloat()
    }

    /**
     * With paddingHorizontal 40, a plain item in span 0 gets left 40, right 10, top 10 and bottom
     * 10. One in span 1 gets left 10 and right 40, so the columns sit 20 apart and 40 from the
     * list edges.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        val position = parent.getChildAdapterPosition(view)
        // Views with no adapter position skip every adapter lookup, and their offsets stay as
        // super set them.
        if (position == RecyclerView.NO_POSITION) {
            return
        }

        // Placeholders keep the offsets super set and get no header, footer or side spacing.
        if (adapter.isPlaceHolder(position)) {
            return
        }

        // 1. 顶部padding与TopView的高度适应;
        if (adapter.hasHeader(position)) {
            // The top offset equals the header's measured height, so the header drawn in
            // onDrawOver fits in the gap above the item.
            val headerView = topicDecorationViewProvider.getHeaderView(parent, position)
            // Position 0, and position 1 when it sits in an odd span, get the header height
            // reduced by designedDp2px(10f, 375). Every other position with a header gets the full
            // height.
            if (position != 0){
                if (position == 1) {
                    if ((view.layoutParams as StaggeredGridLayoutManager.LayoutParams).spanIndex % 2 == 1) {
                        outRect.top = headerView.height - DeviceInfoManager.getInstance().designedDp2px(10f,375)
                    } else {
                        outRect.top = headerView.height
                    }
                } else {
                    outRect.top = headerView.height
                }
            } else {
                outRect.top = headerView.height - DeviceInfoManager.getInstance().designedDp2px(10f,375)
            }
        } else {
            // Without a header the top offset is a quarter of paddingHorizontal, for example 10
            // when it is 40.
            outRect.top = paddingHorizontal / 4
        }

        // 2. 底部padding与BottomView的高度适应;
        if (adapter.hasFooter(position)) {
            val bottomView = topicDecorationViewProvider.getFooterView(parent, position)
            // The bottom offset equals the footer's height, leaving room for onDrawOver to paint
            // the footer below the child.
            outRect.bottom = bottomView.height
        } else {
            outRect.bottom = paddingHorizontal / 4
        }

        // 3. 适应瀑布流,让Wall的左右距离跟paddingHorizontal保持一致;
        val params = view.layoutParams as StaggeredGridLayoutManager.LayoutParams
        // Full-span items get the outer left margin and a right offset of a quarter of the padding
        // plus half the list width. With padding 40 and a 1080 px list, that is left 40 and right
        // 550.
        if (params.isFullSpan()) {
            outRect.left = paddingHorizontal
            outRect.right = paddingHorizontal / 4 + parent.width / 2
        } else {
            // The parity of spanIndex picks the column. Even spans are the left column, with the
            // wide margin on the left, and odd spans are the right column, with it on the right.
            if (params.spanIndex % 2 == 0) {
                outRect.left = paddingHorizontal
                outRect.right = paddingHorizontal / 4
            } else {
                outRect.left = paddingHorizontal / 4
                outRect.right = paddingHorizontal
            }
        }
    }

    /**
     * Runs after the children are drawn, so headers and footers paint on top of the offset areas
     * reserved in getItemOffsets.
     */
    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)

        val childCount: Int = parent.childCount
        // With no visible children or an empty adapter there is nothing to decorate.
        if (childCount < 1 || parent.adapter.itemCount < 1) {
            return
        }

        for (i in 0 until childCount) {
            val child: View = parent.getChildAt(i)
            val position: Int = parent.getChildAdapterPosition(child)

            if (position == RecyclerView.NO_POSITION) {
                continue
            }

            // 1. 如果当前这个话题有topTitle,则根据child的位置把Title绘制到padding区域;
            if (((child.layoutParams as StaggeredGridLayoutManager.LayoutParams).spanIndex % 2 == 0) && adapter.hasHeader(position)) {
                val headerView = topicDecorationViewProvider.getHeaderView(parent, position)

                c.save()
                // Translating to the left padding and to child.top minus the header height places
                // the header inside the top offset. save and restore leave the canvas unchanged
                // for the next child.
                c.translate(paddingHorizontal.toFloat(), child.top.toFloat() - headerView.height)
                headerView.draw(c)
                c.restore()
            }

            if (((child.layoutParams as StaggeredGridLayoutManager.LayoutParams).spanIndex % 2 == 0) && adapter.hasFooter(position)) {
                val footerView = topicDecorationViewProvider.getFooterView(parent, position)

                c.save()
                // The footer origin is the child's bottom edge, inside the bottom offset sized by
                // getItemOffsets.
                c.translate(paddingHorizontal.toFloat(), child.bottom.toFloat())
                footerView.draw(c)

                // The divider is drawn in the footer's frame near its bottom. With dividerWidth 3
                // the integer half is 1, so the line sits 1 px above the footer's bottom edge and
                // spans the list width minus both paddings.
                if (adapter.needDivideLine(position)) {
                    c.drawLine(0f,
                            footerView.height.toFloat() - dividerWidth / 2,
                            (parent.width - 2 * paddingHorizontal).toFloat(),
                            footerView.height.toFloat() - dividerWidth / 2,
                            dividerPaint)
                }
                c.restore()
            }
        }
    }
}
