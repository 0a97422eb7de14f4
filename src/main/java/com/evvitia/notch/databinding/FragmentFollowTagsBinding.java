/*
 * Declares the typed view fields for fragment_follow_tags and the FollowTagsViewModel slot: an app
 * bar, an empty image, an error text, a loading indicator and a list. Dirty tracking and rebinding
 * belong to the subclass. Static inflate methods build the view tree from the layout, while bind
 * wraps a view already inflated from it. The overloads without a component argument use
 * DataBindingUtil's default.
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
import com.evvitia.notch.ui.usercenter.followtags.FollowTagsViewModel;
import com.evvitia.notch.widget.CommonAppBar;
import com.evvitia.notch.widget.LoadingIndicatorView;
import com.evvitia.notch.widget.recyclerview.BaseRefreshRecyclerView;

public abstract class FragmentFollowTagsBinding extends ViewDataBinding {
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
     * Holds the model that getViewModel returns. It may be null before one is set.
     */
    @Bindable
    protected FollowTagsViewModel mViewModel;

    /**
     * All views are passed in already cast. The superclass receives only the component, the root
     * and the field count.
     */
    protected FragmentFollowTagsBinding(Object _bindingComponent, View _root, int _localFieldCount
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
     * This is abstract, so the concrete binding decides how storing a model triggers an update.
     */
    public abstract void setViewModel(@Nullable FollowTagsViewModel viewModel);

    @Nullable
    public FollowTagsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentFollowTagsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentFollowTagsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.fragment_follow_tags into root, attaching only if
        // attachToRoot is true, and returns the binding.
        return ViewDataBinding.<FragmentFollowTagsBinding>inflateInternal(inflater, R.layout.fragment_follow_tags, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentFollowTagsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentFollowTagsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // This is a parentless inflate, so the caller attaches the returned root.
        return ViewDataBinding.<FragmentFollowTagsBinding>inflateInternal(inflater, R.layout.fragment_follow_tags, null, false, component);
    }

    public static FragmentFollowTagsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFollowTagsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from fragment_follow_tags.
        return (FragmentFollowTagsBinding) bind(component, view, R.layout.fragment_follow_tags);
    }
}
