/*
 * Connects the follow feed's views to a FollowViewModel. The constructor gathers the layout into a
 * five-slot array, passes four views to FragmentFollowBinding, keeps the FrameLayout root from
 * slot 0, creates two click callbacks, and requests a first pass. mDirtyFlags holds pending work
 * under a lock on this object, with 0x1 for a new model and 0x2 for a full refresh. On a full
 * refresh, emptyView and errorView receive the callbacks. _internalCallbackOnClick then routes
 * each click by its source id to login or refresh on the view model present at click time.
 */
package com.evvitia.notch.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvitia.notch.R;
import com.evvitia.notch.generated.callback.OnClickListener;
import com.evvitia.notch.widget.LoadingIndicatorView;
import com.evvitia.notch.widget.recyclerview.BaseRefreshRecyclerView;

public class FragmentFollowBindingImpl extends FragmentFollowBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    /**
     * With every bit set, the binding counts as pending until invalidateAll narrows the mask to
     * 0x2.
     */
    private long mDirtyFlags = -1L;

    static {
        // Only slots 3 and 4 come from view ids. Slots 0 to 2 are handled in the constructor.
        sViewsWithIds.put(R.id.rvFollow, 3);
        sViewsWithIds.put(R.id.loadingView, 4);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Source id 1, attached to emptyView. A click on it ends in FollowViewModel.login.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Source id 2, attached to errorView. A click on it ends in FollowViewModel.refresh.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public FragmentFollowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 5 fits slots 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentFollowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (LoadingIndicatorView) bindings[4]
                , (BaseRefreshRecyclerView) bindings[3]
        );
        this.emptyView.setTag(null);
        this.errorView.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.evvitia.notch.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.evvitia.notch.generated.callback.OnClickListener(this, 2);
        // This comes after both callbacks exist, because the first full pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Only id 16 is handled. Any other id leaves the binding unchanged and returns false.
        if (16 == variableId) {
            setViewModel((com.evvitia.notch.ui.main.post.follow.FollowViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evvitia.notch.ui.main.post.follow.FollowViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // The OR keeps any pending full refresh requested by the constructor.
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
        synchronized (this) {
            // The flags are read and reset together under the lock, so flags raised mid-pass are
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evvitia.notch.ui.main.post.follow.FollowViewModel viewModel = mViewModel;
        // Example: a new view model alone gives 0x1, and 0x1 & 0x2 is 0, so the listeners are not
        // reattached. They do not need to be, because the click handler reads mViewModel each
        // time.
        if ((dirtyFlags & 0x2L) != 0) {

            com.evvitia.notch.utilities.DataBindingAdapter.bindOnClickListener2View(this.emptyView, mCallback1);
            com.evvitia.notch.utilities.DataBindingAdapter.bindOnClickListener2View(this.errorView, mCallback2);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // viewModel
        com.evvitia.notch.ui.main.post.follow.FollowViewModel viewModel = mViewModel;
        // Example: tapping emptyView arrives with sourceId 1 and passes the tapped view to login,
        // while tapping errorView arrives with 2 and calls refresh. Any other id does nothing.
        switch (sourceId) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                // With no view model set, the click is dropped.
                if (viewModelJavaLangObjectNull) {


                    viewModel.login(callbackArg_0);
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                // Each case checks for null on its own, so a missing model drops a refresh click
                // just as it drops a login click.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.refresh();
                }
                break;
            }
        }
    }
}
