/*
 * Typed view holder for the search result screen, exposing emptyView and rvResult as final fields.
 * Each inflate overload passes R.layout.fragment_search_result to ViewDataBinding.inflateInternal,
 * and each bind overload hands the same layout to the base bind. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent(), while the deprecated ones carry an explicit
 * component through unchanged.
 */
package com.evvitia.notch.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvitia.notch.R;
import com.evvitia.notch.widget.recyclerview.BaseRefreshRecyclerView;

/**
 * Holds the views of fragment_search_result: the result list and the text shown when it is empty.
 * It declares no variables.
 */
public abstract class FragmentSearchResultBinding extends ViewDataBinding {
    @NonNull
    public final TextView emptyView;
    @NonNull
    public final BaseRefreshRecyclerView rvResult;

    /**
     * Receives views already found in the inflated tree; the subclass picks the array slot for
     * each parameter by position, so emptyView and rvResult must stay in this order to match that
     * call.
     */
    protected FragmentSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView emptyView
            , BaseRefreshRecyclerView rvResult
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.rvResult = rvResult;
    }

    @NonNull
    public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot works as in LayoutInflater.inflate: when true, the inflated tree is added
        // to root right away.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentSearchResultBinding>inflateInternal(inflater, R.layout.fragment_search_result, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false returns a detached tree that the caller must add
        // to a parent itself.
        return ViewDataBinding.<FragmentSearchResultBinding>inflateInternal(inflater, R.layout.fragment_search_result, null, false, component);
    }

    public static FragmentSearchResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSearchResultBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from fragment_search_result.
        return (FragmentSearchResultBinding) bind(component, view, R.layout.fragment_search_result);
    }
}
