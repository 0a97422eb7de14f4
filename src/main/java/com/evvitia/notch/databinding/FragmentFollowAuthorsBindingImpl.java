/*
 * Connects the followed-authors screen to a FollowAuthorsViewModel. The constructor gathers the
 * layout's views into a six-slot array, passes five of them to FragmentFollowAuthorsBinding, keeps
 * the LinearLayout root from slot 0, and requests a first pass. mDirtyFlags records pending work
 * under a lock on this object, with 0x1 for a new view model and 0x2 for a full refresh. Only the
 * full refresh changes views: it configures the app bar and attaches a click callback to
 * errorView. A click then calls refresh on whichever view model is set at that moment.
 */
package com.evvitia.notch.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvitia.notch.R;
import com.evvitia.notch.generated.callback.OnClickListener;
import com.evvitia.notch.widget.CommonAppBar;
import com.evvitia.notch.widget.LoadingIndicatorView;
import com.evvitia.notch.widget.recyclerview.BaseRefreshRecyclerView;

public class FragmentFollowAuthorsBindingImpl extends FragmentFollowAuthorsBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    /**
     * A value of -1 marks every bit dirty until invalidateAll in the constructor replaces it with
     * 0x2.
     */
    private long mDirtyFlags = -1L;

    static {
        // Maps view ids to array slots 3 to 5. Slots 0 to 2 are used by the constructor without
        // entries here.
        sViewsWithIds.put(R.id.rvFollow, 3);
        sViewsWithIds.put(R.id.emptyView, 4);
        sViewsWithIds.put(R.id.loadingView, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback50;

    public FragmentFollowAuthorsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 6 holds slots 0 to 5, up to the highest index in the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentFollowAuthorsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CommonAppBar) bindings[1]
                , (ImageView) bindings[4]
                , (TextView) bindings[2]
                , (LoadingIndicatorView) bindings[5]
                , (BaseRefreshRecyclerView) bindings[3]
        );
        this.appBar.setTag(null);
        this.errorView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback50 = new com.evvitia.notch.generated.callback.OnClickListener(this, 1);
        // This must follow the callback's creation, because the full pass attaches mCallback50.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces any 0x1 bit outright, since the full pass includes that work.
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
        // 16 is the only variable id accepted here, and setViewModel notifies the same id. Any
        // other id returns false, so the caller can tell the value was ignored.
        if (16 == variableId) {
            setViewModel((com.evvitia.notch.ui.usercenter.followauthors.FollowAuthorsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evvitia.notch.ui.usercenter.followauthors.FollowAuthorsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // The OR preserves a pending 0x2, so the initial setup still runs.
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
            // Taking and zeroing the flags in one locked step means a change made during the pass
            // triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evvitia.notch.ui.usercenter.followauthors.FollowAuthorsViewModel viewModel = mViewModel;
        // A view-model change alone skips this block: 0x1 & 0x2 is 0. The click handler needs no
        // rebind, because it reads mViewModel on each click.
        if ((dirtyFlags & 0x2L) != 0) {

            this.appBar.setLeftVisible(true);
            this.appBar.setLineVisible(true);
            this.appBar.setRightVisible(false);
            this.appBar.setTitle(this.appBar.getResources().getString(R.string.my_subscribed_author));
            this.appBar.setTitleVisible(true);
            com.evvitia.notch.utilities.DataBindingAdapter.bindOnClickListener2View(this.errorView, mCallback50);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // viewModel
        com.evvitia.notch.ui.usercenter.followauthors.FollowAuthorsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // Guards against clicks that arrive while no view model is set.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.refresh();
        }
    }
}
