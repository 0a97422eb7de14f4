/*
 * Holds typed references to the homepage layout's app bar and refreshable post list, and provides
 * static methods to inflate or bind that layout. Overloads without a component use
 * DataBindingUtil's default component and call ViewDataBinding with R.layout.fragment_homepage,
 * casting the result to this type. The class declares no variables, so nothing is bound from a
 * model.
 */
package com.evvitia.notch.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvitia.notch.R;

public abstract class FragmentHomepageBinding extends ViewDataBinding {
    // views
    @NonNull
    public final com.evvitia.notch.widget.CommonAppBar appBar;
    @NonNull
    public final com.evvitia.notch.widget.recyclerview.BaseRefreshRecyclerView rvPost;

    /**
     * The subclass passes both views, taken from its mapped view array.
     */
    protected FragmentHomepageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.evvitia.notch.widget.CommonAppBar appBar
        , com.evvitia.notch.widget.recyclerview.BaseRefreshRecyclerView rvPost
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.rvPost = rvPost;
    }

    @NonNull
    public static FragmentHomepageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated layout is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentHomepageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentHomepageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_homepage, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentHomepageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentHomepageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the caller must attach the returned root view.
        return (FragmentHomepageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_homepage, null, false, component);
    }
    public static FragmentHomepageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentHomepageBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from this layout instead of inflating a new one.
        return (FragmentHomepageBinding)bind(component, view, R.layout.fragment_homepage);
    }
}
