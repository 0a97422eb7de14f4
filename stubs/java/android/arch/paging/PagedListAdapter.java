// Stand-in for the android.arch.paging library (PagedListAdapter), written for this project.
package android.arch.paging;

import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;

/**
 * A RecyclerView adapter over the current PagedList. Pages the list adds are passed on as inserted
 * rows; a newly submitted list is compared with the old one through the item callback, on the
 * main thread, so rows that stay keep their views.
 */
public abstract class PagedListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private final DiffUtil.ItemCallback<T> diffCallback;
    private final PagedList.Callback listCallback = this::notifyItemRangeInserted;
    private PagedList<T> currentList;

    protected PagedListAdapter(DiffUtil.ItemCallback<T> diffCallback) {
        this.diffCallback = diffCallback;
    }

    public void submitList(final PagedList<T> pagedList) {
        final PagedList<T> previous = currentList;
        if (pagedList == previous) {
            return;
        }
        if (previous != null) {
            previous.removeCallback(listCallback);
        }
        currentList = pagedList;
        if (pagedList != null) {
            pagedList.addCallback(listCallback);
        }
        int oldSize = previous == null ? 0 : previous.size();
        int newSize = pagedList == null ? 0 : pagedList.size();
        if (oldSize == 0) {
            notifyItemRangeInserted(0, newSize);
        } else if (newSize == 0) {
            notifyItemRangeRemoved(0, oldSize);
        } else {
            DiffUtil.calculateDiff(new DiffUtil.Callback() {
                @Override
                public int getOldListSize() {
                    return previous.size();
                }

                @Override
                public int getNewListSize() {
                    return pagedList.size();
                }

                @Override
                public boolean areItemsTheSame(int oldPosition, int newPosition) {
                    return diffCallback.areItemsTheSame(previous.get(oldPosition), pagedList.get(newPosition));
                }

                @Override
                public boolean areContentsTheSame(int oldPosition, int newPosition) {
                    return diffCallback.areContentsTheSame(previous.get(oldPosition), pagedList.get(newPosition));
                }

                @Override
                public Object getChangePayload(int oldPosition, int newPosition) {
                    return diffCallback.getChangePayload(previous.get(oldPosition), pagedList.get(newPosition));
                }
            }).dispatchUpdatesTo(this);
        }
        onCurrentListChanged(pagedList);
    }

    public PagedList<T> getCurrentList() {
        return currentList;
    }

    /** Reading an item counts as the list being read there, which is what pages it in. */
    protected T getItem(int position) {
        if (currentList == null) {
            throw new IndexOutOfBoundsException("No list submitted");
        }
        currentList.loadAround(position);
        return currentList.get(position);
    }

    @Override
    public int getItemCount() {
        return currentList == null ? 0 : currentList.size();
    }

    public void onCurrentListChanged(PagedList<T> currentList) {
    }
}
