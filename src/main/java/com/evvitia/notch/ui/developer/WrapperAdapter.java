/*
 * Wraps another RecyclerView adapter and adds fixed header views before its items and footer views
 * after them. Positions fall into three ranges: headers first, then the inner items shifted by the
 * header count, then footers. View types, binding and change notices are translated between these
 * ranges and the inner adapter's own positions. Header and footer views are shown as they are, in
 * a plain holder, and are never bound.
 */
package com.evvitia.notch.ui.developer;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class WrapperAdapter extends RecyclerView.Adapter {
    /**
     * Header types count upward from Integer.MIN_VALUE by header index, and footer types count
     * upward from MIN_VALUE >> 1, which is -1073741824, by footer index. The inner adapter's view
     * types must stay outside these ranges, or onCreateViewHolder treats them as headers or
     * footers.
     */
    private static final int ITEM_VIEW_TYPE_HEADER = Integer.MIN_VALUE;
    private static final int ITEM_VIEW_TYPE_FOOTER = ITEM_VIEW_TYPE_HEADER >> 1;
    private RecyclerView.Adapter innerAdapter;
    private List<View> headers = new ArrayList<>();
    private List<View> footers = new ArrayList<>();

    public WrapperAdapter(RecyclerView.Adapter adapter) {
        innerAdapter = adapter;
    }

    private class InnerViewHolder extends RecyclerView.ViewHolder {
        public InnerViewHolder(View view) {
            super(view);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The header range is checked first. A type in neither range goes to the inner adapter.
        if (viewType >= ITEM_VIEW_TYPE_HEADER && viewType < ITEM_VIEW_TYPE_HEADER + headers.size()) {
            return new InnerViewHolder(headers.get(viewType - ITEM_VIEW_TYPE_HEADER));
        } else if (viewType >= ITEM_VIEW_TYPE_FOOTER && viewType < ITEM_VIEW_TYPE_FOOTER + footers.size()) {
            return new InnerViewHolder(footers.get(viewType - ITEM_VIEW_TYPE_FOOTER));
        } else {
            return innerAdapter.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Header and footer holders get no binding. The inner adapter receives positions counted
        // from 0 at its first item.
        if (isHeader(position)) return;
        if (isFooter(position)) return;

        innerAdapter.onBindViewHolder(holder, position - headers.size());
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeader(position)) return ITEM_VIEW_TYPE_HEADER + position;
        // Example: 2 headers, 5 items and 1 footer give 8 items. Position 7 is a footer because 7
        // > 8 - 1 - 1, and its type is FOOTER + 7 - 5 - 2, which is footer index 0.
        if (isFooter(position)) return ITEM_VIEW_TYPE_FOOTER + position - innerAdapter.getItemCount() - headers.size();
        return innerAdapter.getItemViewType(position - headers.size());
    }

    @Override
    public int getItemCount() {
        return innerAdapter.getItemCount() + headers.size() + footers.size();
    }

    private boolean isHeader(int position) {
        return position < headers.size();
    }

    /**
     * True for positions after the last inner item. With no footers it is false for every valid
     * position.
     */
    private boolean isFooter(int position) {
        // position > lastindex
        return position > getItemCount() - footers.size() - 1;
    }

    public void addHeader(View header) {
        headers.add(header);
        // Each header is appended to the end of the header block, so its index headers.size() - 1
        // is also its adapter position.
        notifyItemInserted(headers.size() - 1);
    }

    public void addFooter(View footer) {
        footers.add(footer);
        // getItemCount already counts the new footer, so the last position is where the footer was
        // added.
        notifyItemInserted(getItemCount() - 1);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        // Recycle, failure and attach callbacks are forwarded for every holder, including header
        // and footer holders that the inner adapter did not create.
        innerAdapter.onViewRecycled(holder);
    }

    @Override
    public boolean onFailedToRecycleView(@NonNull RecyclerView.ViewHolder holder) {
        return innerAdapter.onFailedToRecycleView(holder);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        innerAdapter.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        innerAdapter.onViewDetachedFromWindow(holder);
    }

    @Override
    public void registerAdapterDataObserver(@NonNull RecyclerView.AdapterDataObserver observer) {
        super.registerAdapterDataObserver(observer);
        // Each outer registration also registers innerObserver on the inner adapter, so changes
        // made inside are re-sent as notices from this adapter.
        innerAdapter.registerAdapterDataObserver(innerObserver);
    }

    @Override
    public void unregisterAdapterDataObserver(@NonNull RecyclerView.AdapterDataObserver observer) {
        super.unregisterAdapterDataObserver(observer);
        innerAdapter.unregisterAdapterDataObserver(innerObserver);
    }

    /**
     * Passes the inner adapter's notices on, shifted by the header count.
     */
    private final RecyclerView.AdapterDataObserver innerObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            // A whole-set change inside is passed on as a whole-set change of the wrapper.
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            // Example: with 2 headers, a change to inner item 0 is reported at position 2.
            notifyItemRangeChanged(positionStart + headers.size(), itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            notifyItemRangeChanged(positionStart + headers.size(), itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyItemRangeInserted(positionStart + headers.size(), itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyItemRangeRemoved(positionStart + headers.size(), itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            // Both ends of the move are shifted by the header count.
            notifyItemMoved(fromPosition + headers.size(), toPosition + headers.size());
        }
    };

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // Attach and detach are forwarded so that the inner adapter sees the same RecyclerView.
        innerAdapter.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        innerAdapter.onDetachedFromRecyclerView(recyclerView);
    }
}
