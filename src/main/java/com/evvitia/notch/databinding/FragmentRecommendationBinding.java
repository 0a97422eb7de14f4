/*
 * Gives typed access to the views of the fragment_recommendation layout (error text, container,
 * hint image, loading indicator and refreshable feed list) and to the RecommendationViewModel
 * bound to it. The static inflate and bind overloads without a component fetch DataBindingUtil's
 * default component and forward to the variants that take one. Those variants pass this layout's
 * id to ViewDataBinding and cast the result to this type. A subclass implements setViewModel and
 * applies the bound values to the views.
 */
package com.evvitia.notch.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvitia.notch.R;
import com.evvitia.notch.ui.main.post.recommendation.RecommendationViewModel;
import com.evvitia.notch.widget.LoadingIndicatorView;
import com.evvitia.notch.widget.recyclerview.BaseRefreshRecyclerView;

/**
 * Fields are public and final, so callers use the views directly, and each keeps the instance
 * passed to the constructor.
 */
public abstract class FragmentRecommendationBinding extends ViewDataBinding {

    @NonNull
    public final TextView errorView;

    @NonNull
    public final ConstraintLayout frameLayout2;

    @NonNull
    public final ImageView hint;

    @NonNull
    public final LoadingIndicatorView loadingView;

    @NonNull
    public final BaseRefreshRecyclerView rvFeed;

    @Bindable
    protected RecommendationViewModel mViewModel;

    /**
     * _localFieldCount goes to ViewDataBinding to size its tracking of observed fields. The views
     * are stored as given.
     */
    protected FragmentRecommendationBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            TextView errorView, ConstraintLayout frameLayout2, ImageView hint, LoadingIndicatorView loadingView, BaseRefreshRecyclerView rvFeed) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorView = errorView;
        this.frameLayout2 = frameLayout2;
        this.hint = hint;
        this.loadingView = loadingView;
        this.rvFeed = rvFeed;
    }

    public abstract void setViewModel(@Nullable RecommendationViewModel viewModel);

    @Nullable
    public RecommendationViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentRecommendationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only provides layout params for the inflated view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentRecommendationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on the layout id resolving to a binding of this type.
        return (FragmentRecommendationBinding)ViewDataBinding.<FragmentRecommendationBinding>inflateInternal(inflater, R.layout.fragment_recommendation, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentRecommendationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentRecommendationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and no attach give a detached root with no parent layout params.
        return (FragmentRecommendationBinding)ViewDataBinding.<FragmentRecommendationBinding>inflateInternal(inflater, R.layout.fragment_recommendation, null, false, component);
    }

    public static FragmentRecommendationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentRecommendationBinding bind(@NonNull View view, @Nullable Object component) {
        // Calls the inherited bind with this layout's id and casts the result.
        return (FragmentRecommendationBinding)bind(component, view, R.layout.fragment_recommendation);
    }
}
