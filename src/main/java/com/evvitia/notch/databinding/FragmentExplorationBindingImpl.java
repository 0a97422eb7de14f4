/*
 * Binds the exploration layout to an ExplorationViewModel by routing two clicks to it. The app
 * bar's left action calls search, and the error view's click calls refresh. No view reads the
 * model while binding. Only bit 0x2, set by invalidateAll in the constructor, makes
 * executeBindings set up the app bar and the error-view listener. setViewModel's bit 0x1 triggers
 * a pass that changes nothing. Clicks read mViewModel when they happen, so a model set later takes
 * effect at once.
 */
package com.evvitia.notch.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.evvitia.notch.R;

public class FragmentExplorationBindingImpl extends FragmentExplorationBinding implements com.evvitia.notch.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slots 3 and 4 hold views used by id only. With slots 0 to 2 they fill the size of 5
        // passed to mapBindings.
        sViewsWithIds.put(R.id.rvExploration, 3);
        sViewsWithIds.put(R.id.loadingView, 4);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    public FragmentExplorationBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentExplorationBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor: loadingView from slot 4 comes before
        // rvExploration from slot 3.
        super(bindingComponent, root, 0, (com.evvitia.notch.widget.CommonAppBar) bindings[1], (android.widget.TextView) bindings[2], (com.evvitia.notch.widget.LoadingIndicatorView) bindings[4], (com.evvitia.notch.widget.recyclerview.BaseRefreshRecyclerView) bindings[3]);
        this.appBar.setTag(null);
        this.errorView.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new com.evvitia.notch.generated.callback.OnClickListener(this, 1);
        mCallback18 = new com.evvitia.notch.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending 0x1 bit, which is harmless because executeBindings checks only
            // 0x2.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 16 is accepted. Any other id returns false.
        if (16 == variableId) {
            setViewModel((com.evvitia.notch.ui.main.exploration.ExplorationViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evvitia.notch.ui.main.exploration.ExplorationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // The pass this schedules finds only bit 0x1 and updates no view.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock keeps bits set by a concurrent setter for the
            // next pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        com.evvitia.notch.ui.main.exploration.ExplorationViewModel viewModel = mViewModel;

        // Runs only on a full refresh. It sets the search icon, scaled with CENTER_INSIDE, as the
        // left action and hides the right one.
        if ((dirtyFlags & 0x2L) != 0) {
            this.appBar.setLeftClickListener(mCallback17);
            this.appBar.setLeftIcon(getDrawableFromResource(this.appBar, R.drawable.ic_search));
            this.appBar.setLeftScaleType(android.widget.ImageView.ScaleType.CENTER_INSIDE);
            this.appBar.setLeftVisible(true);
            this.appBar.setRightVisible(false);
            this.appBar.setTitle(appBar.getResources().getString(R.string.exploration));
            // Listener 2 is handed to the error view through the app's binding helper.
            com.evvitia.notch.utilities.DataBindingAdapter.bindOnClickListener2View(this.errorView, mCallback18);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.evvitia.notch.ui.main.exploration.ExplorationViewModel viewModel = mViewModel;


        // Both cases do nothing when no model is set. Case 1 passes the clicked view to search,
        // while case 2 calls refresh with no argument.
        switch (sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.search(callbackArg_0);
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.refresh();
                }
                break;
            }
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
