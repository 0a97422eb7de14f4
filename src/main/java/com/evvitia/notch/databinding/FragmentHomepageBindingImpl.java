/*
 * Applies fixed settings to the homepage app bar and post list, with no view model involved. The
 * constructor maps three views, clears their tags and calls invalidateAll, which sets the single
 * flag bit 0x1. executeBindings then sets the app bar's background alpha to 0, gives it white left
 * and share icons, and turns on load-more while turning off refresh for rvPost. No other code sets
 * a flag, so these settings run again only after another invalidateAll.
 */
package com.evvitia.notch.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.evvitia.notch.R;

public class FragmentHomepageBindingImpl extends FragmentHomepageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id-only views; every view that is mapped is referenced by the binding itself.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public FragmentHomepageBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has three slots: root ConstraintLayout at 0, rvPost at 1, appBar at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentHomepageBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.evvitia.notch.widget.CommonAppBar) bindings[2]
            , (com.evvitia.notch.widget.recyclerview.BaseRefreshRecyclerView) bindings[1]
            );
        this.appBar.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvPost.setTag(null);
        setRootTag(root);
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
     * The layout has no variables, so the id and value are ignored whatever they are.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Do nothing, just return true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock keeps flags set during binding for the next
            // pass.
            mDirtyFlags = 0;
        }
        // Individually set the immutable values.
        // Set those not referenced in any expression.
        if ((dirtyFlags & 0x1L) != 0) {
            this.appBar.setBackgroundAlpha(0.0f);
            this.appBar.setLeftIcon(getDrawableFromResource(appBar, R.drawable.ic_left_white));
            this.appBar.setRightIcon(getDrawableFromResource(appBar, R.drawable.ic_share_white));
            this.rvPost.setLoadMoreEnabled(true);
            this.rvPost.setRefreshEnabled(false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
