/*
 * Declares the header row's date TextView, an unbound View and a bindable Topic, along with static
 * factories that inflate R.layout.list_item_decoration_header_main or attach to a view already
 * inflated from it. Overloads without a binding component pass
 * DataBindingUtil.getDefaultComponent(). setTopic is abstract;
 * ListItemDecorationHeaderMainBindingImpl stores the topic and shows its publish time. getTopic
 * returns the last topic set, or null.
 */
package com.evvitia.notch.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvitia.notch.R;

public abstract class ListItemDecorationHeaderMainBinding extends ViewDataBinding {
    @NonNull
    public final TextView textView2;
    /**
     * No expression writes to this view; the Impl class finds it by its id.
     */
    @NonNull
    public final View view;
    @Bindable
    protected com.evvitia.notch.model.Topic mTopic;

    /**
     * _localFieldCount is the number of observable fields to track; the Impl class passes 0.
     */
    protected ListItemDecorationHeaderMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView textView2
        , View view
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView2 = textView2;
        this.view = view;
    }
    public abstract void setTopic(@Nullable com.evvitia.notch.model.Topic topic);
    @Nullable
    public com.evvitia.notch.model.Topic getTopic() {
        return mTopic;
    }
    @NonNull
    public static ListItemDecorationHeaderMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ListItemDecorationHeaderMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ListItemDecorationHeaderMainBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_decoration_header_main, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ListItemDecorationHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ListItemDecorationHeaderMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates detached, so the caller must attach the root view.
        return (ListItemDecorationHeaderMainBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_decoration_header_main, null, false, bindingComponent);
    }
    /**
     * view must be the root of a list_item_decoration_header_main layout.
     */
    public static ListItemDecorationHeaderMainBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListItemDecorationHeaderMainBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ListItemDecorationHeaderMainBinding)bind(bindingComponent, view, R.layout.list_item_decoration_header_main);
    }
}
