/*
 * Fills the mob header row from a single V3Post: title, description, cover image and a record
 * count widget. setMob stores the post, sets dirty bit 0x1 and requests a rebind. executeBindings
 * clears the bits and, if either the mob bit or the full-rebind bit is set, pushes the post's
 * fields into the views. No view is looked up by id alone and nothing is observed, so the post
 * reference is the only input.
 */
package com.evvitia.notch.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.evvitia.notch.R;

public class ListItemMobHeaderBindingImpl extends ListItemMobHeaderBinding {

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
    // 0x1 mob, 0x2 full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ListItemMobHeaderBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, 0 to 4: the root LinearLayout plus the four views handed to the parent
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListItemMobHeaderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.evvitia.notch.widget.VoteHeaderRecordCountView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.ivImage.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recordCount.setTag(null);
        this.tvDes.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit 0x2 so the first pass updates every view even before setMob is
        // called.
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (1 == variableId) {
            setMob((com.evvitia.notch.model.V3Post) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMob(@Nullable com.evvitia.notch.model.V3Post Mob) {
        this.mMob = Mob;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
        java.lang.String tvTitleMobTitle = null;
        java.lang.String tvDesMobDescription = null;
        com.evvitia.notch.model.V3Post mob = mMob;
        java.lang.String mobIndexInfoIndexPic = null;
        com.evvitia.notch.model.IndexInfo mobIndexInfo = null;

        // Mask 0x3 covers both bits, so a new mob and a full rebind take the same path. A null mob
        // or a missing indexInfo leaves the corresponding strings null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (mob != null) {
                    // read mob.indexInfo
                    mobIndexInfo = mob.getIndexInfo();
                    // read mob.title
                    tvTitleMobTitle = mob.getTitle();
                    // read mob.description
                    tvDesMobDescription = mob.getDescription();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(mobIndexInfo != null) {
                    // read mob.indexInfo.indexPic
                    mobIndexInfoIndexPic = mobIndexInfo.getIndexPic();
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The content description reuses the title and is set only when getBuildSdkInt reports
            // 4 or higher.
            if(getBuildSdkInt() >= 4) {
                this.ivImage.setContentDescription(tvTitleMobTitle);
            }
            // Loads indexPic into the image, with ic_placeholder_post passed as the fallback
            // drawable.
            com.evvitia.notch.utilities.DataBindingAdapter.bindUrl2ImageView(this.ivImage, mobIndexInfoIndexPic, getDrawableFromResource(ivImage, R.drawable.ic_placeholder_post), null);
            // The widget receives the whole post, including null.
            this.recordCount.setInfo(mob);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDes, tvDesMobDescription);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, tvTitleMobTitle);
        }
    }
}
