/*
 * Fills the two text views of one vote-result row from the option set on it. setOption stores the
 * option, marks bit 0x1 dirty and asks for a rebind. The framework later calls executeBindings,
 * which takes and clears the dirty bits under the lock and copies the title and percent into the
 * views. invalidateAll drives the same path with bit 0x2, and hasPendingBindings reports whether
 * any bit is still set.
 */
package com.evvitia.notch.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Shows an option's title and its share of the votes. No click listeners are attached.
 */
public class ListItemVoteResultOptionBindingImpl extends ListItemVoteResultOptionBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // dirty bits: 0x1 option, 0x2 full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ListItemVoteResultOptionBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // All three slots are tagged: 0 root, 1 title, 2 percent.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * The bindings array holds the tagged views in slot order; each tag is cleared once the view
     * is kept, and invalidateAll then schedules the first bind.
     */
    private ListItemVoteResultOptionBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags; 0x2 alone is enough because executeBindings
                // tests the mask 0x3.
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
        // Only the option's variable id is accepted; any other id returns false so the caller
        // knows nothing was set.
        if (20 == variableId) {
            setOption((com.evvitia.notch.api.VoteOption) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOption(@Nullable com.evvitia.notch.api.VoteOption Option) {
        this.mOption = Option;
        synchronized(this) {
            // Set under the lock, so a running executeBindings either takes this bit before
            // clearing or leaves it for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears in one locked step, so a setOption racing this pass leaves its bit
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evvitia.notch.api.VoteOption option = mOption;
        java.lang.String optionTitle = null;
        java.lang.String optionPercent = null;

        // Example: after setOption the flags are 0x1, and 0x1 & 0x3 is non-zero, so both views are
        // rewritten.
        if ((dirtyFlags & 0x3L) != 0) {

            // A null option leaves both strings null, so both views are cleared instead of keeping
            // the previous row's text.
            if (option != null) {
                // read option.title
                optionTitle = option.getTitle();
                // read option.percent
                optionPercent = option.getPercent();
            }
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, optionTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, optionPercent);
        }
    }
}
