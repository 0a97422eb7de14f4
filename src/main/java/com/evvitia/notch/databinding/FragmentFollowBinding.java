/*
 * Declares the typed views of fragment_follow and the FollowViewModel slot: an empty-state image,
 * an error text, a loading indicator and a refreshable list, with no app bar field. Static inflate
 * methods build the view tree from the layout, and bind wraps an existing view. Both default to
 * DataBindingUtil's default component when none is passed.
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
import com.evvitia.notch.ui.main.post.follow.FollowViewModel;
import com.evvitia.notch.widget.LoadingIndicatorView;
import com.evvitia.notch.widget.recyclerview.BaseRefreshRecyclerView;

public abstract class FragmentFollowBinding extends ViewDataBinding {
    @NonNull
    public final ImageView emptyView;
    @NonNull
    public final TextView errorView;
    @NonNull
    public final LoadingIndicatorView loadingView;
    @NonNull
    public final BaseRefreshRecyclerView rvFollow;
    /**
     * Holds the model that getViewModel returns. The implementation's setViewModel writes it and
     * then schedules a rebind.
     */
    @Bindable
    protected FollowViewModel mViewModel;

    /**
     * The views arrive already cast by the subclass. The field count passes straight to
     * ViewDataBinding.
     */
    protected FragmentFollowBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView emptyView
            , TextView errorView
            , LoadingIndicatorView loadingView
            , BaseRefreshRecyclerView rvFollow
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.errorView = errorView;
        this.loadingView = loadingView;
        this.rvFollow = rvFollow;
    }

    /**
     * This is abstract because storing the model must also update dirty flags that only the
     * implementation holds.
     */
    public abstract void setViewModel(@Nullable FollowViewModel viewModel);

    @Nullable
    public FollowViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.fragment_follow under root and attaches the result only when
        // attachToRoot is true.
        return ViewDataBinding.<FragmentFollowBinding>inflateInternal(inflater, R.layout.fragment_follow, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentFollowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so placing the returned view is left to the caller.
        return ViewDataBinding.<FragmentFollowBinding>inflateInternal(inflater, R.layout.fragment_follow, null, false, component);
    }

    public static FragmentFollowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFollowBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from fragment_follow.
        return (FragmentFollowBinding) bind(component, view, R.layout.fragment_follow);
    }
}
