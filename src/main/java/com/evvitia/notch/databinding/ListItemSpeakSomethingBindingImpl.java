/*
 * Concrete binding for the speak-something card, with one variable, a MobViewModel, and one click
 * callback. The constructor maps two tagged views, stores flBackground in the base and creates
 * mCallback96 with source id 1. It then calls invalidateAll, which sets the full-rebind bit 0x2.
 * executeBindings attaches the callback only while 0x2 is set, whereas setViewModel adds only 0x1,
 * which a pass consumes without touching any view.
 */
package com.evvitia.notch.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binds the "speak something" header of the mob list. flBackground (callback 1) calls
 * viewModel.speakSomething with the clicked view.
 */
public class ListItemSpeakSomethingBindingImpl extends ListItemSpeakSomethingBinding implements com.evvitia.notch.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view is found by id alone; every view this binding keeps carries a binding
     * tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // dirty bits: 0x1 viewModel, 0x2 full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final android.support.v7.widget.CardView mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback96;

    public ListItemSpeakSomethingBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Both slots are tagged: 0 the root card, 1 flBackground.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ListItemSpeakSomethingBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            );
        // Setting the tag to null clears the marker mapBindings matched on, leaving the view tag
        // free.
        this.flBackground.setTag(null);
        this.mboundView0 = (android.support.v7.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback96 = new com.evvitia.notch.generated.callback.OnClickListener(this, 1);
        // mCallback96 is final and assigned just above, so the scheduled first pass always finds
        // it non-null when attaching it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is set, with no 0x1, because a full rebind already covers everything;
                // the all-ones start value is dropped.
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
        // 16 is the variable id handled here, the same id passed to notifyPropertyChanged in
        // setViewModel; any other id returns false, so the caller sees the variable was not taken.
        if (16 == variableId) {
            // The cast throws ClassCastException when the object is not a MobViewModel.
            setViewModel((com.evvitia.notch.ui.mob.MobViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evvitia.notch.ui.mob.MobViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The click reads the view model at click time, so 0x1 causes no view updates.
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged(16) tells listeners on this binding that viewModel changed, using
        // the id that setVariable matches.
        notifyPropertyChanged(16);
        // A pass is scheduled even though only 0x1 is set; that pass clears the flags and changes
        // no view.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A pass with only 0x1 set skips this block and just leaves mDirtyFlags at zero.
        if ((dirtyFlags & 0x2L) != 0) {

            // The callback object never changes, so it is attached only on a full rebind.
            com.evvitia.notch.utilities.DataBindingAdapter.bindOnClickListener2View(this.flBackground, mCallback96);
        }
    }
    /**
     * sourceId is not checked because the only callback uses id 1; callbackArg_0 is the tapped
     * view, which is passed on to speakSomething.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.evvitia.notch.ui.mob.MobViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // If no view model has been set, the tap is dropped without error.
        if (viewModelJavaLangObjectNull) {



            viewModel.speakSomething(callbackArg_0);
        }
    }
}
