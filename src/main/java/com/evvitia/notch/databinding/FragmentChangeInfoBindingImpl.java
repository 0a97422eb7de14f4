/*
 * Binds the change-info screen to a ChangeInfoViewModel and passes its two clicks on to that
 * model. The constructor maps the view tree into a six-slot array and hands the typed views to the
 * base class. It then calls invalidateAll, so the first executeBindings pass sees bit 0x2 and sets
 * up the app bar and both click listeners. setViewModel only stores the model and sets bit 0x1,
 * because the model is read when a click happens, not while binding. mDirtyFlags is shared between
 * setters and binding passes and is only touched under the instance lock.
 */
package com.evvitia.notch.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.evvitia.notch.R;

public class FragmentChangeInfoBindingImpl extends FragmentChangeInfoBinding implements com.evvitia.notch.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Views that have ids but no binding expression get the slots after the bound ones. Slots
        // 3 to 5 here, with 0 to 2, fill the array size of 6 given to mapBindings.
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.username, 4);
        sViewsWithIds.put(R.id.linePhone, 5);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback98;
    @Nullable
    private final android.view.View.OnClickListener mCallback97;

    public FragmentChangeInfoBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentChangeInfoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the base constructor's parameter order, not slot order: slot 5
        // (linePhone) is the plain View and slot 2 is the first TextView. The 0 means no
        // observable fields are tracked.
        super(bindingComponent, root, 0
            , (com.evvitia.notch.widget.CommonAppBar) bindings[1]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[4]
            );
        // Clears the tags the layout used to mark these views for binding.
        this.appBar.setTag(null);
        this.login.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback98 = new com.evvitia.notch.generated.callback.OnClickListener(this, 2);
        mCallback97 = new com.evvitia.notch.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any pending 0x1 bit, which is harmless because
                // executeBindings acts only on 0x2.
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
        // Only variable id 16 is accepted. Any other id leaves the binding unchanged and returns
        // false.
        if (16 == variableId) {
            setViewModel((com.evvitia.notch.ui.usercenter.changeinfo.ChangeInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evvitia.notch.ui.usercenter.changeinfo.ChangeInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // After this, a pass runs with bit 0x1 only, so no view changes.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets
            // new bits for a later pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        com.evvitia.notch.ui.usercenter.changeinfo.ChangeInfoViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x2L) != 0) {
            this.appBar.setLeftClickListener(mCallback97);
            this.appBar.setLineVisible(false);
            this.appBar.setRightVisible(false);
            this.appBar.setTitleVisible(false);
            com.evvitia.notch.utilities.DataBindingAdapter.bindOnClickListener2View(this.login, mCallback98);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.evvitia.notch.ui.usercenter.changeinfo.ChangeInfoViewModel viewModel = mViewModel;



        // If no model is set, or it was set to null, a click does nothing. Case 1 (app bar left)
        // calls finish and case 2 (login) calls onDoneClick, each with the clicked view.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.finish(callbackArg_0);
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onDoneClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
