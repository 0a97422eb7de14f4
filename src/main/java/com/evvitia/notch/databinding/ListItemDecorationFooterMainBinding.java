/*
 * Declares the footer row's title TextView and its bindable Topic, along with static factories
 * that inflate R.layout.list_item_decoration_footer_main or attach to a view already inflated from
 * it. Overloads without a binding component pass DataBindingUtil.getDefaultComponent(). setTopic
 * is abstract; ListItemDecorationFooterMainBindingImpl stores the topic and shows its title and
 * description. getTopic returns the last topic set, or null.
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

public abstract class ListItemDecorationFooterMainBinding extends ViewDataBinding {
    @NonNull
    public final TextView textView3;
    @Bindable
    protected com.evvitia.notch.model.Topic mTopic;

    /**
     * _localFieldCount is the number of observable fields to track; the Impl class passes 0.
     */
    protected ListItemDecorationFooterMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView textView3
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView3 = textView3;
    }
    public abstract void setTopic(@Nullable com.evvitia.notch.model.Topic topic);
    @Nullable
    public com.evvitia.notch.model.Topic getTopic() {
        return mTopic;
    }
    @NonNull
    public static ListItemDecorationFooterMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ListItemDecorationFooterMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ListItemDecorationFooterMainBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_decoration_footer_main, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ListItemDecorationFooterMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ListItemDecorationFooterMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates detached, so the caller adds the root view to its container.
        return (ListItemDecorationFooterMainBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_decoration_footer_main, null, false, bindingComponent);
    }
    /**
     * view must be the root of a list_item_decoration_footer_main layout.
     */
    public static ListItemDecorationFooterMainBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListItemDecorationFooterMainBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ListItemDecorationFooterMainBinding)bind(bindingComponent, view, R.layout.list_item_decoration_footer_main);
    }
}
