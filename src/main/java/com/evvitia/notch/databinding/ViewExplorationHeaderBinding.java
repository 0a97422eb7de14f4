/*
 * Declares the binding for the view_exploration_header layout, which exposes a single BGABanner
 * view and has no bindable variables. Static inflate and bind overloads create or attach an
 * instance for that layout id. The forms without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.evvitia.notch.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewExplorationHeaderBinding extends android.databinding.ViewDataBinding {

    // views
    @NonNull
    public final com.evvitia.notch.widget.banner.BGABanner banner;

    /**
     * The banner arrives already located by the subclass; _localFieldCount is handed unchanged to
     * ViewDataBinding.
     */
    protected ViewExplorationHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, com.evvitia.notch.widget.banner.BGABanner banner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
    }

    @NonNull
    public static ViewExplorationHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewExplorationHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ViewExplorationHeaderBinding)ViewDataBinding.inflateInternal(inflater, com.evvitia.notch.R.layout.view_exploration_header, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewExplorationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewExplorationHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ViewExplorationHeaderBinding)ViewDataBinding.inflateInternal(inflater, com.evvitia.notch.R.layout.view_exploration_header, null, false, bindingComponent);
    }
    /**
     * Attaches to a view already inflated from view_exploration_header instead of inflating a new
     * one.
     */
    public static ViewExplorationHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewExplorationHeaderBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ViewExplorationHeaderBinding)bind(bindingComponent, view, com.evvitia.notch.R.layout.view_exploration_header);
    }
}
