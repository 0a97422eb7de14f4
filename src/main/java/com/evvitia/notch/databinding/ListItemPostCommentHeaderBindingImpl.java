/*
 * Shows the comment header title as a pluralized comment count taken from the listener's
 * commentCountLiveData. setListener sets bit 0x2 and requests a rebind. executeBindings then reads
 * the LiveData, registers it as observed local field 0, and formats its current value. Later value
 * changes set bit 0x1 and refresh the title without the listener being set again. The divider is
 * looked up by id only and never bound.
 */
package com.evvitia.notch.databinding;

import android.arch.lifecycle.LiveData;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.evvitia.notch.R;
import com.evvitia.notch.ui.postbase.PostBaseViewModel;

public class ListItemPostCommentHeaderBindingImpl extends ListItemPostCommentHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The divider has an id but no expression, so mapBindings places it in slot 2 of the
        // 3-slot bindings array.
        sViewsWithIds.put(R.id.divider, 2);
    }
    /**
     * Bits: 0x1 means the count LiveData changed, 0x2 the listener was set, and 0x4 a full
     * invalidation. The initial -1 is replaced by 0x4 in the constructor.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ListItemPostCommentHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemPostCommentHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (View) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the title shows a count, 0 without a listener, before any
        // variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 8 is accepted; any other id returns false so the caller knows this
        // layout lacks that variable.
        if (8 == variableId) {
            setListener((PostBaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable PostBaseViewModel Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0, the count LiveData, is the only observed field; any other id
                // reports no change.
                return onChangeListenerCommentCountLiveData((LiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeListenerCommentCountLiveData(LiveData<Integer> ListenerCommentCountLiveData, int fieldId) {
        // Field id 0 is the LiveData's value change; returning true makes the base class schedule
        // a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<Integer> listenerCommentCountLiveData = null;
        PostBaseViewModel Listener = mListener;
        Integer listenerCommentCountLiveDataValue = null;
        int commentCount = 0;
        String titleText = null;

        // Every stored bit leads to the same work, because the title is the only bound value.
        if ((dirtyFlags & 0x7L) != 0) {


                if (Listener != null) {
                    // read Listener.commentCountLiveData
                    listenerCommentCountLiveData = Listener.getCommentCountLiveData();
                }
            // When there is no listener, passing null stops observing whichever LiveData was
            // registered before.
            updateLiveDataRegistration(0, listenerCommentCountLiveData);


                // A null LiveData or a null value gives a count of 0 through safeUnbox.
                if (listenerCommentCountLiveData != null) {
                    // read Listener.commentCountLiveData.getValue()
                    listenerCommentCountLiveDataValue = listenerCommentCountLiveData.getValue();
                }


                // read ViewDataBinding.safeUnbox(Listener.commentCountLiveData.getValue())
                commentCount = ViewDataBinding.safeUnbox(listenerCommentCountLiveDataValue);

                this.title.getResources().getQuantityString(R.plurals.comment_number_format, commentCount, Integer.valueOf(commentCount));
                // read title.getResources().getQuantityString(R.plurals.comment_number_format, commentCount, commentCount)
                titleText = this.title.getResources().getQuantityString(R.plurals.comment_number_format, commentCount, Integer.valueOf(commentCount));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // For example, a value of 3 selects the plural form for 3 in the current locale and
            // formats it with 3 as the argument; the title text is replaced on every pass.
            TextViewBindingAdapter.setText(this.title, titleText);
        }
    }
}
