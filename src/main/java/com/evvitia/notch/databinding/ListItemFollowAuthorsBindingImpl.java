/*
 * Concrete binding that finds the five views of the follow-author item and copies an AuthorInfo's
 * avatar URL, username and description into them on each rebind. setAuthor and invalidateAll set
 * bits in a lock-guarded dirty mask and request a rebind. executeBindings takes and clears the
 * mask, then refreshes all three bound views whenever either bit is set. The follow button is
 * located but never bound.
 */
package com.evvitia.notch.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.evvitia.notch.R;

public class ListItemFollowAuthorsBindingImpl extends ListItemFollowAuthorsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only btnFollow is located by id, in slot 4. Slots 0 to 3 (root, avatar, name and
        // description) are found by their layout tags.
        sViewsWithIds.put(R.id.btnFollow, 4);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public ListItemFollowAuthorsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, 0 to 4, one per view in this layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListItemFollowAuthorsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is avatar, 4 is btnFollow, 3 is tvDesc and 2 is tvName; the root in slot 0 is
        // assigned below.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.avatar.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDesc.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Runs last, after mboundView0 and every tag are set, and schedules the first binding
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 alone forces a full refresh, because 0x2 falls inside the 0x3 mask used by
                // executeBindings.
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
        // Variable id 7 is the author. Any other id returns false, and a value that is not an
        // AuthorInfo fails at the cast.
        if (7 == variableId) {
            setAuthor((com.evvitia.notch.model.AuthorInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAuthor(@Nullable com.evvitia.notch.model.AuthorInfo Author) {
        this.mAuthor = Author;
        synchronized(this) {
            // Bit 0 marks the author as changed; the lock matches the one executeBindings takes.
            mDirtyFlags |= 0x1L;
        }
        // Notifies callbacks for variable id 7, then schedules the rebind.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the mask under one lock keeps a concurrent setAuthor's bit for
            // the next pass.
            mDirtyFlags = 0;
        }
        com.evvitia.notch.model.AuthorInfo author = mAuthor;
        java.lang.String authorUsername = null;
        java.lang.String authorDescription = null;
        java.lang.String authorFacePic = null;

        // 0x3 covers both flags, so any pending bit refreshes every view. Example: setAuthor
        // leaves 0x1, and 0x1 & 0x3 = 1.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null author leaves URL, name and description null, and they are still bound,
                // which empties the views.
                if (author != null) {
                    // read author.username
                    authorUsername = author.getUsername();
                    // read author.description
                    authorDescription = author.getDescription();
                    // read author.facePic
                    authorFacePic = author.getFacePic();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The avatar adapter gets the ic_placeholder_comment_avatar drawable and a null
            // Boolean for its last argument.
            com.evvitia.notch.utilities.DataBindingAdapter.bindAvatarUrl2ImageView(this.avatar, authorFacePic, getDrawableFromResource(avatar, com.evvitia.notch.R.drawable.ic_placeholder_comment_avatar), (java.lang.Boolean) null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc, authorDescription);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, authorUsername);
        }
    }
    /**
     * All bits start set; invalidateAll in the constructor replaces this with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): author
        flag 1 (0x2L): null
    flag mapping end*/
}
