/*
 * Concrete binding for fragment_my_praise. It locates four views, sets up the app bar once, and
 * sends left-button clicks to the view model's finish. The constructor fills a four-slot array,
 * passes appBar, emptyView and rvPost to the parent, creates one click listener with source id 1,
 * and calls invalidateAll to set dirty bit 0x2. The next executeBindings pass takes and clears the
 * flags under the object lock. If 0x2 is set, it installs the listener, hides the right button and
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

public class FragmentMyPraiseBindingImpl extends FragmentMyPraiseBinding implements com.evvitia.notch.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot indexes for rvPost and emptyView only. The root (slot 0) and appBar (slot 1) are absent
     * from this table.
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
    private final android.view.View.OnClickListener mCallback69;

    public FragmentMyPraiseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root, appBar, rvPost and emptyView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentMyPraiseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts pick slots by index, so emptyView comes from slot 3 although it is the second view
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
        mCallback69 = new com.evvitia.notch.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending 0x1 bit. Only 0x2 drives executeBindings here.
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
        // Accepts only id 16, the id also passed to notifyPropertyChanged. Other ids return false.
        if (16 == variableId) {
            setViewModel((com.evvitia.notch.ui.mypirase.MyPraiseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evvitia.notch.ui.mypirase.MyPraiseViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks 0x1, which executeBindings does not test, so a new model does not rerun the
            // app bar setup. Clicks still reach the new model because the handler reads mViewModel
            // each time.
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
        // Snapshot and reset under the lock, so flags raised during the pass survive for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evvitia.notch.ui.mypirase.MyPraiseViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x2L) != 0) {

            this.appBar.setLeftClickListener(mCallback69);
            // The right button is hidden, and no right-hand listener is installed for this screen.
            this.appBar.setRightVisible(false);
            this.appBar.setTitle(appBar.getResources().getString(R.string.content_i_liked));
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.evvitia.notch.ui.mypirase.MyPraiseViewModel viewModel = mViewModel;



        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click before any model is set does nothing instead of throwing.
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
