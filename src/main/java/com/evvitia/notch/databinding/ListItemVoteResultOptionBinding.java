/*
 * Inflates or binds the list_item_vote_result_option layout and holds the VoteOption it shows.
 * Each inflate and bind overload without a component forwards to its deprecated twin with
 * DataBindingUtil's default component. Those twins pass the layout id to ViewDataBinding, which
 * builds the concrete binding. Callers then hand over the option through setOption, which the
 * concrete class implements; getOption only reads the field back.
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

import com.evvitia.notch.R;
import com.evvitia.notch.api.VoteOption;

/**
 * Base for one row of a vote result. Its views have no ids, so only the option is exposed.
 */
public abstract class ListItemVoteResultOptionBinding extends ViewDataBinding {
    /**
     * Set only by the subclass's setOption; getOption returns whatever was last set there, null
     * included.
     */
    @Bindable
    protected VoteOption mOption;

    protected ListItemVoteResultOptionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setOption(@Nullable VoteOption option);

    @Nullable
    public VoteOption getOption() {
        return mOption;
    }

    @NonNull
    public static ListItemVoteResultOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Keeps the caller's parent and attach flag; only the binding component is filled in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListItemVoteResultOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ListItemVoteResultOptionBinding>inflateInternal(inflater, R.layout.list_item_vote_result_option, root, attachToRoot, component);
    }

    @NonNull
    public static ListItemVoteResultOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListItemVoteResultOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent the row is inflated detached, so the caller must add it to a view group
        // itself.
        return ViewDataBinding.<ListItemVoteResultOptionBinding>inflateInternal(inflater, R.layout.list_item_vote_result_option, null, false, component);
    }

    public static ListItemVoteResultOptionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemVoteResultOptionBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from this layout instead of inflating a new one.
        return (ListItemVoteResultOptionBinding) bind(component, view, R.layout.list_item_vote_result_option);
    }
}
