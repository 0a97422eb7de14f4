/*
 * Concrete binding for the search result layout, with no variables and no observed fields. The
 * public constructor maps the tree once through mapBindings, using sViewsWithIds, and hands slots
 * 2 and 1 to the base as emptyView and rvResult. It then marks the single constant bit dirty. The
 * executeBindings pass that follows only resets mDirtyFlags, so hasPendingBindings turns false
 * after that one pass.
 */
package com.evvitia.notch.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binds fragment_search_result with no variables. Its only work is mapping views by id into the
 * base fields.
 */
public class FragmentSearchResultBindingImpl extends FragmentSearchResultBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Both views are found by id rather than by binding tag; each number is the slot in the
        // bindings array that mapBindings fills, and slot 0 stays reserved for the root.
        sViewsWithIds.put(com.evvitia.notch.R.id.rvResult, 1);
        sViewsWithIds.put(com.evvitia.notch.R.id.emptyView, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // dirty bit 0x1: constant bindings
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentSearchResultBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 the root FrameLayout, 1 rvResult, 2 emptyView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentSearchResultBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero local field count reserves no observed-field slot, because nothing in this
        // layout is watched.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (com.evvitia.notch.widget.recyclerview.BaseRefreshRecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing the tag frees the root's view tag; setRootTag then records this binding on root
        // so DataBindingUtil can find it from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll sets the dirty bit and requests a rebind, so executeBindings runs once
        // after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment, not an OR, so the all-ones start value is replaced by the
                // single constant bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags are read under the same lock the writers hold, so a half-finished update
            // is never seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Nothing is bound here. The pass only clears the flags.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
