/*
 * Typed holder for list_item_state, which names no views and declares no variables, so callers
 * reach only getRoot() and the binding lifecycle. Each inflate overload passes
 * R.layout.list_item_state to inflateInternal. The two overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The bind overloads wrap an already inflated view of this
 * layout.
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

/**
 * Holds list_item_state, the footer row of the old list adapters: only its root, no variables.
 */
public abstract class ListItemStateBinding extends ViewDataBinding {
    /**
     * Takes no view parameters because the layout exposes none; the local field count is passed to
     * the base unchanged.
     */
    protected ListItemStateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ListItemStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListItemStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component is handed through as given, and null is accepted.
        return ViewDataBinding.<ListItemStateBinding>inflateInternal(inflater, R.layout.list_item_state, root, attachToRoot, component);
    }

    @NonNull
    public static ListItemStateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListItemStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false returns a root with no parent, which the caller
        // attaches.
        return ViewDataBinding.<ListItemStateBinding>inflateInternal(inflater, R.layout.list_item_state, null, false, component);
    }

    public static ListItemStateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemStateBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from list_item_state.
        return (ListItemStateBinding) bind(component, view, R.layout.list_item_state);
    }
}
