/*
 * A concrete binding for fragment_post that only locates views: it has no variables and observes
 * nothing, so it has no expressions to bind. The public constructor lets mapBindings fill a
 * nine-slot array. Slot 0 is the root ConstraintLayout and slots 1 to 8 are the views listed in
 * sViewsWithIds, which the private constructor hands to the base class.
 */
package com.evvitia.notch.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class FragmentPostBindingImpl extends FragmentPostBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Lists every named view with its slot. The slot order differs from the constructor's
        // argument order: left, for example, is slot 2 but the first view argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evvitia.notch.R.id.line, 1);
        sViewsWithIds.put(com.evvitia.notch.R.id.left, 2);
        sViewsWithIds.put(com.evvitia.notch.R.id.right, 3);
        sViewsWithIds.put(com.evvitia.notch.R.id.tvRecommendation, 4);
        sViewsWithIds.put(com.evvitia.notch.R.id.lineRecommendation, 5);
        sViewsWithIds.put(com.evvitia.notch.R.id.tvFollow, 6);
        sViewsWithIds.put(com.evvitia.notch.R.id.lineFollow, 7);
        sViewsWithIds.put(com.evvitia.notch.R.id.vpPost, 8);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    // dirty bit 0x1: constant bindings
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentPostBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentPostBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which matches the empty switch in onFieldChange.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.support.v4.view.ViewPager) bindings[8]
            );
        // The root is kept in its own field because the base class holds no reference to it.
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts the single bind pass, which only clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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

    /**
     * Reports true for any id without storing the value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Only clears the dirty bits. With no views to update, hasPendingBindings turns false after
     * the first pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
