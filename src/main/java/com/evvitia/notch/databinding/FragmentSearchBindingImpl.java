/*
 * Builds the search binding from a 15-slot array of views and wires its one click listener.
 * mapBindings fills the slots from the tagged views and the sViewsWithIds table. The private
 * constructor casts each slot into the parameter order of the base class, then calls
 * invalidateAll, whose 0x2 flag makes the first executeBindings attach mCallback66 to ivClear.
 * Clicks come back through _internalCallbackOnClick, which reads the view model at click time.
 * mDirtyFlags is read and written under this object's lock.
 */
package com.evvitia.notch.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvitia.notch.R;
import com.evvitia.notch.generated.callback.OnClickListener;

/**
 * Binds the search layout. ivClear (callback 1) calls viewModel.clearHistory(); everything else is
 * driven by SearchFragment through the view fields.
 */
public class FragmentSearchBindingImpl extends FragmentSearchBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    /**
     * All bits are set until invalidateAll in the constructor resets the flags to 0x2.
     */
    private long mDirtyFlags = -1L;

    static {
        // The root and ivClear are tagged and fill slots 0 and 1. The rest are found by id in
        // slots 2 to 14.
        sViewsWithIds.put(R.id.etSearch, 2);
        sViewsWithIds.put(R.id.tvSearch, 3);
        sViewsWithIds.put(R.id.clHistory, 4);
        sViewsWithIds.put(R.id.tvHistory, 5);
        sViewsWithIds.put(R.id.rvHistory, 6);
        sViewsWithIds.put(R.id.clResult, 7);
        sViewsWithIds.put(R.id.tvContent, 8);
        sViewsWithIds.put(R.id.lineContent, 9);
        sViewsWithIds.put(R.id.tvTag, 10);
        sViewsWithIds.put(R.id.lineTag, 11);
        sViewsWithIds.put(R.id.tvAuthor, 12);
        sViewsWithIds.put(R.id.lineAuthor, 13);
        sViewsWithIds.put(R.id.vpResult, 14);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Routes clicks to this binding with source id 1; _internalCallbackOnClick ignores the id, as
     * this is its only callback.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback66;

    public FragmentSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length of 15 must be more than the highest slot in sViewsWithIds, which is 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private FragmentSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, not slot order: clHistory is
        // slot 4, clResult slot 7, etSearch slot 2 and ivClear slot 1.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[4]
                , (ConstraintLayout) bindings[7]
                , (EditText) bindings[2]
                , (ImageView) bindings[1]
                , (View) bindings[13]
                , (View) bindings[9]
                , (View) bindings[11]
                , (RecyclerView) bindings[6]
                , (TextView) bindings[12]
                , (TextView) bindings[8]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[10]
                , (ViewPager) bindings[14]
        );
        // Clears the tags used to map ivClear and the root; setRootTag then records this binding
        // on the root view.
        this.ivClear.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback66 = new com.evvitia.notch.generated.callback.OnClickListener(this, 1);
        // Must run after mCallback66 is created, because the rebind it schedules attaches that
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the flags rather than OR-ing them, so the initial -1 is replaced before any
            // executeBindings runs.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from the time a flag is set until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 16 is the variable id for the view model; any other id returns false, so the caller can
        // tell the variable was not set.
        if (16 == variableId) {
            setViewModel((com.evvitia.notch.ui.search.SearchViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evvitia.notch.ui.search.SearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // The click case reads the view model at click time, so 0x1 causes no view updates.
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 16 are notified before the rebind is scheduled.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no field change ever marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so a setViewModel call during binding
        // sets a flag for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener is attached once per full rebind.
        if ((dirtyFlags & 0x2L) != 0) {

            com.evvitia.notch.utilities.DataBindingAdapter.bindOnClickListener2View(this.ivClear, mCallback66);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // viewModel
        com.evvitia.notch.ui.search.SearchViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // The view model is read into a local once, so a later setViewModel(null) cannot change it
        // between the check and the call.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.clearHistory();
        }
    }
}
