/*
 * Binds a Feed to one video item view, showing the post title in tvName and the index picture in
 * ivImage. setFeed sets dirty bit 0x1 and invalidateAll sets bit 0x2, and each then requests a
 * rebind. executeBindings reads the bits and zeroes them under the binding's lock, walks the Feed
 * for the two values and applies them only when a bit in the 0x3 mask is set. Every access to
 * mDirtyFlags after construction is synchronized on this binding.
 */
package com.evvitia.notch.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.evvitia.notch.model.Feed;

public class ItemExploratonVideoBindingImpl extends ItemExploratonVideoBinding  {

    /**
     * With no included layouts and no id-only views, every bound view is found through its binding
     * tag.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemExploratonVideoBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots come back: 0 the root LinearLayout, 1 ivImage, 2 tvName, matching the casts
        // in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemExploratonVideoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.ivImage.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Forces a first pass so the views show the Feed state (possibly null) without waiting for
        // setFeed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The Feed bit is overwritten, but 0x2 still matches 0x3, so nothing is skipped on
                // the next pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero bits mean work is waiting, including the all-ones initial value before the
            // first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 13 routes to setFeed; any other id returns false. A non-Feed value makes the cast
        // throw.
        if (13 == variableId) {
            setFeed((Feed) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFeed(@Nullable Feed Feed) {
        this.mFeed = Feed;
        synchronized(this) {
            // Example: flags 0 become 0x1, and 0x1 & 0x3 = 1 lets the next executeBindings update
            // both views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (count 0), so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits together lets a change made mid-pass schedule a new
            // pass instead of being erased.
            mDirtyFlags = 0;
        }
        java.lang.String TopicPostTitle = null;
        com.evvitia.notch.model.V3Post TopicPost = null;
        com.evvitia.notch.model.Feed Feed = mFeed;
        java.lang.String IndexInfoIndexPic = null;
        com.evvitia.notch.model.IndexInfo IndexInfo = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // If the Feed, its post or its index info is null, the matching value stays null
                // and is still written to the view.
                if (Feed != null) {
                    // read Feed.post
                    TopicPost = Feed.getPost();
                    // read Feed.indexInfo
                    IndexInfo = Feed.getIndexInfo();
                }


                if (TopicPost != null) {
                    // read Feed.post.title
                    TopicPostTitle = TopicPost.getTitle();
                }
                if (IndexInfo != null) {
                    // read Feed.indexInfo.indexPic
                    IndexInfoIndexPic = IndexInfo.getIndexPic();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null URL reaches the image adapter when index info is missing; no placeholder or
            // error drawable is given.
            com.evvitia.notch.utilities.DataBindingAdapter.bindUrl2ImageView(this.ivImage, IndexInfoIndexPic, null, null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, TopicPostTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Feed
        flag 1 (0x2L): null
    flag mapping end*/
}
