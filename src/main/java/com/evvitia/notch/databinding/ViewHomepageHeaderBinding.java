/*
 * Declares the binding for the view_homepage_header layout. It holds nine views: a follow button,
 * two image views, two plain views, a frame and three text views. There are no bindable variables,
 * so the public fields are the way to reach those views. Static inflate and bind overloads create
 * or attach an instance for that layout id, with the shorter forms passing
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

public abstract class ViewHomepageHeaderBinding extends android.databinding.ViewDataBinding {

    // views
    @NonNull
    public final android.widget.Button btnFollow;
    @NonNull
    public final android.widget.ImageView emptyView;
    @NonNull
    public final android.widget.ImageView ivImage;
    @NonNull
    public final android.view.View line;
    @NonNull
    public final android.view.View mask;
    @NonNull
    public final android.widget.FrameLayout tagIcon;
    @NonNull
    public final android.widget.TextView tvDes;
    @NonNull
    public final android.widget.TextView tvFollowNum;
    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * Receives all nine views in the order listed and stores each unchanged; _localFieldCount goes
     * straight to ViewDataBinding.
     */
    protected ViewHomepageHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button btnFollow, android.widget.ImageView emptyView, android.widget.ImageView ivImage, android.view.View line, android.view.View mask, android.widget.FrameLayout tagIcon, android.widget.TextView tvDes, android.widget.TextView tvFollowNum, android.widget.TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnFollow = btnFollow;
        this.emptyView = emptyView;
        this.ivImage = ivImage;
        this.line = line;
        this.mask = mask;
        this.tagIcon = tagIcon;
        this.tvDes = tvDes;
        this.tvFollowNum = tvFollowNum;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ViewHomepageHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewHomepageHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ViewHomepageHeaderBinding)ViewDataBinding.inflateInternal(inflater, com.evvitia.notch.R.layout.view_homepage_header, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewHomepageHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewHomepageHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ViewHomepageHeaderBinding)ViewDataBinding.inflateInternal(inflater, com.evvitia.notch.R.layout.view_homepage_header, null, false, bindingComponent);
    }
    /**
     * Attaches to a view already inflated from view_homepage_header instead of inflating a new
     * one.
     */
    public static ViewHomepageHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewHomepageHeaderBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ViewHomepageHeaderBinding)bind(bindingComponent, view, com.evvitia.notch.R.layout.view_homepage_header);
    }
}
