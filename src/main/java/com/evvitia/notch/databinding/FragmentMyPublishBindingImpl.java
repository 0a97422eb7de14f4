/*
 * Concrete binding for fragment_my_publish. It finds four views, configures the app bar once, and
 * forwards left-button clicks to the view model's finish. The constructor fills a four-slot array,
 * passes appBar, emptyView and rvPost up, creates a single click listener with source id 1, and
 * calls invalidateAll to set dirty bit 0x2. The next executeBindings pass copies and clears the
 * flags under the object lock. If 0x2 is set, it wires the listener, hides the right button and
 * sets the title.
 */
package com.evvitia.notch.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import com.evvitia.notch.R;

public class FragmentMyPublishBindingImpl extends FragmentMyPublishBinding implements com.evvitia.notch.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Holds slots for rvPost (2) and emptyView (3). The root and appBar fill slots 0 and 1 without
     * entries here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rvPost, 2);
        sViewsWithIds.put(R.id.emptyView, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback32;

    public FragmentMyPublishBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root, appBar, rvPost and emptyView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentMyPublishBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are chosen by index, not argument position: rvPost is slot 2 but the last view
        // argument.
        super(bindingComponent, root, 0
            , (com.evvitia.notch.widget.CommonAppBar) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (com.evvitia.notch.widget.recyclerview.BaseRefreshRecyclerView) bindings[2]
            );
        this.appBar.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback32 = new com.evvitia.notch.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending 0x1 bit. executeBindings acts only on 0x2.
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
        // Only id 16, the id also used in notifyPropertyChanged, is handled. Other ids give false.
        if (16 == variableId) {
            setViewModel((com.evvitia.notch.ui.mypublish.MyPublishViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evvitia.notch.ui.mypublish.MyPublishViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets 0x1, which executeBindings never checks, so replacing the model leaves the app
            // bar as it is. The handler reads mViewModel on each click, so the new model is still
            // used.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taken and cleared under the lock, so flags set during the pass are kept for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evvitia.notch.ui.mypublish.MyPublishViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x2L) != 0) {

            this.appBar.setLeftClickListener(mCallback32);
            // The right button is hidden, and no right-hand listener is installed here.
            this.appBar.setRightVisible(false);
            this.appBar.setTitle(appBar.getResources().getString(R.string.content_i_published));
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.evvitia.notch.ui.mypublish.MyPublishViewModel viewModel = mViewModel;



        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Clicks arriving before setViewModel do nothing instead of throwing.
        if (viewModelJavaLangObjectNull) {


            viewModel.finish(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
