/*
 * Loads the article picture URL into ivImage, with ic_placeholder_post as the placeholder.
 * setPicUrl stores the URL, sets bit 0x1 and requests a rebind. executeBindings then clears the
 * mask and passes the URL to DataBindingAdapter.bindUrl2ImageView. Nothing is observed, so the
 * image changes only when setPicUrl is called again or the binding is invalidated.
 */
package com.evvitia.notch.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.evvitia.notch.R;
import com.evvitia.notch.utilities.DataBindingAdapter;

public class ListItemPostContentArticleBindingImpl extends ListItemPostContentArticleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No view is referenced by id alone, so mapBindings needs no id map and fills a 2-slot
        // array with the card root and the image.
        sViewsWithIds = null;
    }
    /**
     * 0x1 means the URL was set and 0x2 a full invalidation; the constructor replaces the initial
     * -1 with 0x2.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final CardView mboundView0;

    public ListItemPostContentArticleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ListItemPostContentArticleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no local fields are observed, which matches the empty switch in
        // onFieldChange.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            );
        this.ivImage.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 14 goes to setPicUrl and any other id returns false; a non-String value under id 14
        // throws ClassCastException at the cast.
        if (14 == variableId) {
            setPicUrl((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPicUrl(@Nullable String PicUrl) {
        this.mPicUrl = PicUrl;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed local fields, every field change reports false and never triggers a
        // rebind.
        switch (localFieldId) {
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
        String picUrl = mPicUrl;

        // Either bit rebinds the image. A null URL is still passed on, together with the
        // placeholder and a null Drawable as the last argument.
        if ((dirtyFlags & 0x3L) != 0) {

            DataBindingAdapter.bindUrl2ImageView(this.ivImage, picUrl, getDrawableFromResource(this.ivImage, R.drawable.ic_placeholder_post), (Drawable) null);
        }
    }
}
