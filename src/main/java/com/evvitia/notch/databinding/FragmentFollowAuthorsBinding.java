/*
 * Declares the typed view fields for the fragment_follow_authors layout and the slot for its
 * FollowAuthorsViewModel, leaving dirty tracking and rebinding to the subclass. Static inflate and
 * bind methods produce an instance either by inflating the layout or by wrapping a view already
 * inflated from it. The overloads without a component argument fall back to DataBindingUtil's
 * default component.
 */
package com.evvitia.notch.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvitia.notch.R;
import com.evvitia.notch.ui.usercenter.followauthors.FollowAuthorsViewModel;
import com.evvitia.notch.widget.CommonAppBar;
import com.evvitia.notch.widget.LoadingIndicatorView;
import com.evvitia.notch.widget.recyclerview.BaseRefreshRecyclerView;

public abstract class FragmentFollowAuthorsBinding extends ViewDataBinding {
    @NonNull
    public final CommonAppBar appBar;
    @NonNull
    public final ImageView emptyView;
    @NonNull
    public final TextView errorView;
    @NonNull
    public final LoadingIndicatorView loadingView;
    @NonNull
    public final BaseRefreshRecyclerView rvFollow;
    /**
     * Holds the model that getViewModel returns. It stays null until setViewModel is called.
     */
    @Bindable
    protected FollowAuthorsViewModel mViewModel;

    /**
     * The views arrive already resolved and cast by the subclass. The local field count is passed
     * straight through to ViewDataBinding.
     */
    protected FragmentFollowAuthorsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CommonAppBar appBar
            , ImageView emptyView
            , TextView errorView
            , LoadingIndicatorView loadingView
            , BaseRefreshRecyclerView rvFollow
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.emptyView = emptyView;
        this.errorView = errorView;
        this.loadingView = loadingView;
        this.rvFollow = rvFollow;
    }

    /**
     * This method is abstract so the implementation can mark itself dirty and schedule a rebind
     * along with storing the model.
     */
    public abstract void setViewModel(@Nullable FollowAuthorsViewModel viewModel);

    @Nullable
    public FollowAuthorsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentFollowAuthorsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentFollowAuthorsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.fragment_follow_authors into root and returns its
        // binding. attachToRoot decides whether the new view is added to root.
        return ViewDataBinding.<FragmentFollowAuthorsBinding>inflateInternal(inflater, R.layout.fragment_follow_authors, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentFollowAuthorsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentFollowAuthorsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // This inflates with no parent and no attach, so the caller places the returned root view
        // itself.
        return ViewDataBinding.<FragmentFollowAuthorsBinding>inflateInternal(inflater, R.layout.fragment_follow_authors, null, false, component);
    }

    public static FragmentFollowAuthorsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFollowAuthorsBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from fragment_follow_authors. The cast assumes the view
        // came from that layout.
        return (FragmentFollowAuthorsBinding) bind(component, view, R.layout.fragment_follow_authors);
    }
}
