/*
 * Wraps another RecyclerView adapter so that header views come first, the inner adapter's items
 * next and footer views last, with footers shown only while the inner adapter has items.
 * RecyclerView positions go through isHeader and isFooter, and inner positions are reached by
 * subtracting the header count. Inner change events come back through a proxy observer that adds
 * the same count. Header and footer rows get negative view types that pack a header/footer flag,
 * their list index and part of the view's hash, which onCreateViewHolder unpacks to find the
 * ready-made view. The proxy keeps its own count of inner items, seeded when an outer observer
 * registers, to tell when the list empties or fills.
 */
package com.evvitia.notch.widget.recyclerview;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 给 RecyclerView.Adapter 添加 header 和 footer 的装饰器
 */
public class WrapperAdapter extends RecyclerView.Adapter {

    /**
     * header 和 footer 的类型
     */
    private static final int HEADER_FOOTER_TYPE_MASK = 0x40000000;

    /**
     * header 和 footer 在组内索引
     */
    private static final int HEADER_FOOTER_INDEX_MASK = 0x3f000000;

    /**
     * view 的 hashCode 作为 header 和 footer 的唯一标识
     */
    private static final int HEADER_FOOTER_HASH_MASK = 0x00ffffff;

    /**
     * 真实的 Adapter
     */
    private RecyclerView.Adapter innerAdapter;

    /**
     * header 列表
     */
    private List<View> headers = new ArrayList<>();

    /**
     * footer 列表
     */
    private List<View> footers = new ArrayList<>();

    public WrapperAdapter(@NonNull RecyclerView.Adapter innerAdapter) {
        this.innerAdapter = innerAdapter;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 负数的 view type 属于 header 或 footer
        if (viewType < 0) {
            // Bit 30 set marks a header (getItemViewType starts from 0xc0000000) and clear marks a
            // footer (0x80000000); e.g. 0xc2345678 has it set and gives header index 0x02000000 >>
            // 24 = 2.
            if ((viewType & HEADER_FOOTER_TYPE_MASK) != 0) {
                int // 提取 viewType 中的组内索引
                        index = (viewType & HEADER_FOOTER_INDEX_MASK) >> 24;

                // The stored view is handed over as it is, so nothing is inflated for header or
                // footer rows.
                View header = headers.get(index);
                return new InnerViewHolder(header);
            } else {
                int // 提取 viewType 中的组内索引
                        index = (viewType & HEADER_FOOTER_INDEX_MASK) >> 24;

                View footer = footers.get(index);
                return new InnerViewHolder(footer);
            }
        }

        // Non-negative types belong to the inner adapter, since getItemViewType rejects negative
        // inner types.
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Header and footer rows need no binding because their holders wrap finished views; inner
        // rows are shifted back by the header count, e.g. with 2 headers position 5 binds inner
        // item 3.
        if (!isHeader(position) && !isFooter(position)) {
            innerAdapter.onBindViewHolder(holder, position - headers.size());
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        if (!isHeader(position) && !isFooter(position)) {
            innerAdapter.onBindViewHolder(holder, position - headers.size(), payloads);
        }
    }

    @Override
    public int getItemViewType(int position) {
        int // 类型：符号位 | HEADER_FOOTER_TYPE_MASK | HEADER_FOOTER_INDEX_MASK
                typeAndIndex;
        int // header 和 footer 的 view 的 hashCode
                viewHash;

        // Header types carry the sign bit and bit 30, footer types only the sign bit, and six bits
        // hold the index; e.g. header 2 whose view hash is 0x12345678 gives 0xc0000000 |
        // 0x02000000 | 0x345678 = 0xc2345678.
        if (isHeader(position)) {
            //        -------- ---------------  1100 0000  -------- --------  00111111  -------- -------- -------- |
            typeAndIndex = 0xc0000000 | (position & 0x0000003f) << 24;
            viewHash = headers.get(position).hashCode();
        } else if (isFooter(position)) {
            // Footer index counts from the first footer: with 2 headers and 5 inner items,
            // position 7 is footer 0.
            int index = position - innerAdapter.getItemCount() - headers.size();
            //        -------- ---------------  1000 0000  -------- --------  00111111  -------- -------- -------- |
            typeAndIndex = 0x80000000 | (index & 0x0000003f) << 24;
            viewHash = footers.get(index).hashCode();
        } else {

            int // 真实的 view type
                    viewType = innerAdapter.getItemViewType(position - headers.size());
            if (viewType < 0) {
                throw new IllegalArgumentException("View type cannot be negative, which is claimed by HEADER and FOOTER");
            }

            return viewType;
        }

        // Mixing in the low 24 bits of the view's hash gives a different type when another view
        // takes the same index, so a holder pooled under the old type is not handed back for the
        // new view.
        return typeAndIndex | (viewHash & HEADER_FOOTER_HASH_MASK);
    }

    @Override
    public int getItemCount() {
        // With no inner items the footers are left out, so an empty list shows headers only;
        // addFooter, removeFooter and the observer proxy follow the same rule.
        if (innerAdapter.getItemCount() == 0) {
            return headers.size();
        } else {
            return innerAdapter.getItemCount() + headers.size() + footers.size();
        }
    }

    /**
     * 某个索引处是否是 header
     */
    private boolean isHeader(int index) {
        return index < headers.size();
    }

    /**
     * 某个索引处是否是 footer
     */
    private boolean isFooter(int index) {
        // Same as index >= getItemCount() - footers.size(); with 2 headers, 5 inner items and 1
        // footer the count is 8 and only position 7 is a footer. Callers test isHeader first,
        // which matters when the inner adapter is empty and this range reaches back into the
        // headers.
        return index > getItemCount() - footers.size() - 1;
    }

    /**
     * 添加 header
     *
     * @param header header
     */
    public void addHeader(@NonNull View header) {
        // Duplicates are ignored, so each view sits in one slot and indexOf in removeHeader finds
        // it.
        if (headers.contains(header)) {
            return;
        }

        headers.add(header);
        // The new header is the last of the headers, so its outer position is headers.size() - 1,
        // ahead of every inner item.
        notifyItemInserted(headers.size() - 1);
    }

    /**
     * 移除 header
     *
     * @param header header
     */
    public void removeHeader(@NonNull View header) {
        if (!headers.contains(header)) {
            return;
        }

        int index = headers.indexOf(header);
        headers.remove(index);

        notifyItemRemoved(index);
    }

    /**
     * 添加 footer
     *
     * @param footer footer
     */
    public void addFooter(@NonNull View footer) {
        if (footers.contains(footer)) {
            return;
        }

        footers.add(footer);
        // A footer is counted only while the inner adapter has items, so no insert is announced
        // otherwise; when it is counted, it is the last row.
        if (innerAdapter.getItemCount() > 0) notifyItemInserted(getItemCount() - 1);
    }

    /**
     * 移除 footer
     *
     * @param footer footer
     */
    public void removeFooter(@NonNull View footer) {
        if (!footers.contains(footer)) {
            return;
        }

        int index = footers.indexOf(footer);
        footers.remove(index);

        // The removed footer's outer position follows the headers and inner items, e.g. 2 headers,
        // 5 items and footer 0 give position 7.
        if (innerAdapter.getItemCount() > 0) notifyItemRemoved(headers.size() + innerAdapter.getItemCount() + index);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        // Header and footer holders get the default handling; any other holder was created by the
        // inner adapter and goes back to it.
        if (holder instanceof InnerViewHolder) {
            super.onViewRecycled(holder);
        } else {
            innerAdapter.onViewRecycled(holder);
        }
    }

    @Override
    public boolean onFailedToRecycleView(@NonNull RecyclerView.ViewHolder holder) {
        if (holder instanceof InnerViewHolder) {
            return super.onFailedToRecycleView(holder);
        } else {
            return innerAdapter.onFailedToRecycleView(holder);
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        if (holder instanceof InnerViewHolder) {
            super.onViewAttachedToWindow(holder);
        } else {
            innerAdapter.onViewAttachedToWindow(holder);
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        if (holder instanceof InnerViewHolder) {
            super.onViewDetachedFromWindow(holder);
        } else {
            innerAdapter.onViewDetachedFromWindow(holder);
        }
    }

    @Override
    public void registerAdapterDataObserver(@NonNull RecyclerView.AdapterDataObserver observer) {
        super.registerAdapterDataObserver(observer);
        // Seeds innerCount before the proxy starts receiving inner notifications, so insert and
        // remove deltas start from the real count.
        innerCount = innerAdapter.getItemCount();

        // Inner changes reach outer observers only through this proxy.
        innerAdapter.registerAdapterDataObserver(innerObserver);
    }

    @Override
    public void unregisterAdapterDataObserver(@NonNull RecyclerView.AdapterDataObserver observer) {
        super.unregisterAdapterDataObserver(observer);

        innerAdapter.unregisterAdapterDataObserver(innerObserver);
    }

    /**
     * One shared instance, so unregister removes the same observer that register added.
     */
    private RecyclerView.AdapterDataObserver innerObserver = new AdapterDataObserverProxy();

    /**
     * The inner item count as its notifications tell it; a list differ changes the inner count
     * before it notifies, so the count itself cannot tell when the list empties or fills.
     */
    private int innerCount;

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        innerAdapter.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        innerAdapter.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public void setHasStableIds(boolean hasStableIds) {
        // Both adapters are given the same setting because getItemId asks the inner adapter for
        // the ids of its rows.
        super.setHasStableIds(hasStableIds);

        innerAdapter.setHasStableIds(hasStableIds);
    }

    @Override
    public long getItemId(int position) {
        if (isHeader(position)) {
            // Header and footer rows take the base class default, RecyclerView.NO_ID, rather than
            // an id from the inner adapter.
            return super.getItemId(position);
        } else if (isFooter(position)) {
            return super.getItemId(position);
        } else {
            return innerAdapter.getItemId(position - headers.size());
        }
    }

    /**
     * Relays the inner adapter's notifications to this adapter's observers, moving positions past
     * the headers and keeping innerCount current.
     */
    private class AdapterDataObserverProxy extends RecyclerView.AdapterDataObserver {

        @Override
        public void onChanged() {
            // A full change may alter the count in any way, so the tracked count is read fresh
            // here.
            innerCount = innerAdapter.getItemCount();
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            // Inner position 0 is outer position headers.size(), e.g. with 2 headers a change at
            // inner 3 is reported at 5.
            notifyItemRangeChanged(positionStart + headers.size(), itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
            notifyItemRangeChanged(positionStart + headers.size(), itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            boolean wasEmpty = innerCount == 0;
            innerCount += itemCount;
            // Footers show only beside inner items (getItemCount), so they come with the first
            // ones; the footer views are reused, not animated in and out.
            if (wasEmpty && !footers.isEmpty()) notifyDataSetChanged();
            else notifyItemRangeInserted(positionStart + headers.size(), itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            innerCount -= itemCount;
            // ... and go with the last ones.
            if (innerCount == 0 && !footers.isEmpty()) notifyDataSetChanged();
            else notifyItemRangeRemoved(positionStart + headers.size(), itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            // Both endpoints are shifted by the header count.
            notifyItemMoved(fromPosition + headers.size(), toPosition + headers.size());
        }
    }

    /**
     * 用于存放 header 和 footer 的 ViewHolder
     */
    private class InnerViewHolder extends RecyclerView.ViewHolder {
        InnerViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
