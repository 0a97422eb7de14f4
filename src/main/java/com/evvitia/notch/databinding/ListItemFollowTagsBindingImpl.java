/*
 * Binds one row of the follow-tags list, turning a TagInfo into the title text and a formatted
 * post count on two text views. Setters mark bits in mDirtyFlags under the object's lock and ask
 * for a rebind. executeBindings later takes and clears those bits in one step and writes only the
 * views they cover. Bit 0x1 means the tag changed and bit 0x2 means everything must be redrawn;
 * the constructor sets 0x2 so the first pass always fills both views.
 */
package com.evvitia.notch.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.evvitia.notch.R;

public class ListItemFollowTagsBindingImpl extends ListItemFollowTagsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tag_icon, 3);
        sViewsWithIds.put(R.id.btnFollow, 4);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public ListItemFollowTagsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root ConstraintLayout, 2 and 1 are the description and title text
        // views, and 3 and 4 are the views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListItemFollowTagsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the tags on the bound views; setRootTag then ties the root view to this binding.
        this.mboundView0.setTag(null);
        this.tvDesc.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Forces a first full pass, so both text views get values even if no tag is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR folds any pending bits into the full-refresh bit,
                // since 0x2 alone passes every mask in executeBindings.
                mDirtyFlags = 0x2L;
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
        // Id 19 is the same id setTag reports through notifyPropertyChanged; any other id is
        // ignored and false is returned.
        if (19 == variableId) {
            setTag((com.evvitia.notch.model.TagInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTag(@Nullable com.evvitia.notch.model.TagInfo Tag) {
        this.mTag = Tag;
        synchronized(this) {
            // Set under the same lock that executeBindings uses to read and clear the flags, so a
            // change made during a pass is picked up by the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so changes inside a TagInfo are not shown until a tag
        // is set again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing together means bits set by a setter while this pass runs are
            // kept for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String tagTitle = null;
        java.lang.String tvDescPostNum = null;
        com.evvitia.notch.model.TagInfo tag = mTag;
        int postNum = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null tag the title stays null and the count stays 0, so the description
                // still shows the format applied to 0.
                if (tag != null) {
                    // read tag.postCount
                    postNum = tag.getPostCount();
                    // read tag.title
                    tagTitle = tag.getTitle();
                }


                // read @string/content_number_format
                tvDescPostNum = tvDesc.getResources().getString(R.string.content_number_format, postNum);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc, tvDescPostNum);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, tagTitle);
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tag
        flag 1 (0x2L): null
    flag mapping end*/
}
