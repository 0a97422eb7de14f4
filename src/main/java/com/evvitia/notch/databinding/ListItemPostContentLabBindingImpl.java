/*
 * Binds a V3Post to a card that holds an image view and a VoteHeaderRecordCountView. setPost, also
 * reached through setVariable with id 15, stores the post, sets dirty bit 0x1 and asks for a
 * rebind. invalidateAll instead replaces the flags with 0x2. executeBindings later reads and
 * clears the flags under the object's lock. When either bit is set, it sends the post's index
 * picture URL, with a placeholder drawable, to the image view and hands the whole post to the
 * record-count view. mDirtyFlags is the only state shared between the setters and the bind pass.
 */
package com.evvitia.notch.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.evvitia.notch.R;
import com.evvitia.notch.model.IndexInfo;
import com.evvitia.notch.model.V3Post;

public class ListItemPostContentLabBindingImpl extends ListItemPostContentLabBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.support.v7.widget.CardView mboundView0;

    public ListItemPostContentLabBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills three slots: 0 is the root card, 1 the image view and 2 the
        // record-count view. Both lookup tables are null, so views are found by their binding tags
        // alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemPostContentLabBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.evvitia.notch.widget.VoteHeaderRecordCountView) bindings[2]
            );
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.ivImage.setTag(null);
        this.mboundView0 = (android.support.v7.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.recordCount.setTag(null);
        setRootTag(root);
        // Queues a first bind so the views get the placeholder and a null post before any post is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x2 stands for everything, and the bind mask 0x3 in
                // executeBindings covers it together with the post bit 0x1.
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
        // An unknown id returns false, so the caller can tell the variable does not belong to this
        // layout.
        boolean variableSet = true;
        // 15 is the variable id of post
        if (15 == variableId) {
            // A value that is not null and not a V3Post throws ClassCastException here.
            setPost((V3Post) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPost(@Nullable V3Post Post) {
        this.mPost = Post;
        synchronized(this) {
            // ORing keeps any pending bit. For example, flags 0x2 followed by setPost give 0x3,
            // and one bind pass handles both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared together inside the lock. A setter that runs during
            // this pass sets a fresh bit and triggers another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // picture
        String post$IndexInfoIndexPic = null;
        // post
        V3Post Post = mPost;
        // post.indexInfo
        IndexInfo postIndexInfo = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // read post.indexInfo
                postIndexInfo = null;
                // A null post leaves postIndexInfo null, and a null indexInfo leaves the URL null.
                // The adapter then receives null instead of this pass failing.
                if (Post != null) {
                    postIndexInfo = Post.getIndexInfo();
                }


                // read post.indexInfo.indexPic
                post$IndexInfoIndexPic = null;
                if (postIndexInfo != null) {
                    post$IndexInfoIndexPic = postIndexInfo.getIndexPic();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.evvitia.notch.utilities.DataBindingAdapter.bindUrl2ImageView(this.ivImage, post$IndexInfoIndexPic, getDrawableFromResource(this.ivImage, R.drawable.ic_placeholder_post), null);
            // The post is handed over even when it is null.
            this.recordCount.setInfo(Post);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so field changes never request a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
