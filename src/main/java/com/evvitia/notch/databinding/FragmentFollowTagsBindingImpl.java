/*
 * Connects the follow-tags layout to a FollowTagsViewModel. The constructor maps the inflated
 * views into an array, passes the typed views to the base class, creates one click listener and
 * marks the binding dirty. setViewModel sets bit 0x1 and asks for a rebind. executeBindings later
 * copies and clears the flags under the lock, and when bit 0x2 is set it configures the app bar
 * and attaches the error-view click handler. A click on the error view reaches
 * _internalCallbackOnClick, which calls refresh on whatever view model is current when the click
 * happens.
 */
package com.evvitia.notch.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.evvitia.notch.R;
import com.evvitia.notch.utilities.DataBindingAdapter;

public class FragmentFollowTagsBindingImpl extends FragmentFollowTagsBinding implements com.evvitia.notch.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots 3 to 5, after the
        // expression-bound views in slots 0 to 2, so rvFollow, emptyView and loadingView are
        // looked up by id alone.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rvFollow, 3);
        sViewsWithIds.put(R.id.emptyView, 4);
        sViewsWithIds.put(R.id.loadingView, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback64;

    public FragmentFollowTagsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has six slots: root layout at 0, appBar at 1, errorView at 2, and the three
        // id-only views at 3, 4 and 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentFollowTagsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.evvitia.notch.widget.CommonAppBar) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (com.evvitia.notch.widget.LoadingIndicatorView) bindings[5]
            , (com.evvitia.notch.widget.recyclerview.BaseRefreshRecyclerView) bindings[3]
            );
        // Clears the tags that mapBindings used to locate these views, so those tags no longer
        // hold binding markers.
        this.appBar.setTag(null);
        this.errorView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback64 = new com.evvitia.notch.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so only bit 0x2 (the constant settings) is set;
                // bit 0x1 is left out because executeBindings reads nothing from the view model.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings to run later rather than binding immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a change has been recorded that executeBindings has not yet
            // applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16 is the viewModel variable id, the same one sent by notifyPropertyChanged(16) in
        // setViewModel; any other id is rejected with false.
        if (16 == variableId) {
            setViewModel((com.evvitia.notch.ui.usercenter.followtags.FollowTagsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evvitia.notch.ui.usercenter.followtags.FollowTagsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 records the new view model, but executeBindings tests only 0x2, so no view
            // changes; clicks still pick it up because the callback reads mViewModel on every
            // click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding watches no observable fields (local field count 0), so change notifications
        // never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means flags set by another thread while binding
            // runs are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evvitia.notch.ui.usercenter.followtags.FollowTagsViewModel viewModel = mViewModel;
        // Individually set the immutable values.
        // Set those not referenced in any expression.
        if ((dirtyFlags & 0x2L) != 0) {
            this.appBar.setLeftVisible(true);
            this.appBar.setLineVisible(true);
            this.appBar.setRightVisible(false);
            this.appBar.setTitle(appBar.getResources().getString(R.string.my_subscribed_tag));
            this.appBar.setTitleVisible(true);
            DataBindingAdapter.bindOnClickListener2View(this.errorView, mCallback64);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View v) {
        com.evvitia.notch.ui.usercenter.followtags.FollowTagsViewModel viewModel = mViewModel;
        // A click that arrives before setViewModel, or after the view model is set to null, does
        // nothing.
        boolean viewModelTrue = viewModel != null;
        if (viewModelTrue) {
            viewModel.refresh();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
