/*
 * Declares the typed view fields and the view model variable for the gif detail layout, together
 * with static methods that inflate or bind that layout. Each overload without a component forwards
 * to the matching one that takes DataBindingUtil's default component. That overload hands
 * R.layout.fragment_gif_detail to ViewDataBinding and casts the result to this type. Subclasses
 * supply setViewModel, and getViewModel returns the field they store.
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

public abstract class FragmentGifDetailBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.support.constraint.ConstraintLayout clContent;
    @NonNull
    public final android.support.v7.widget.CardView cvGif;
    @NonNull
    public final android.widget.FrameLayout flParent;
    @NonNull
    public final android.widget.ImageView ivDownload;
    @NonNull
    public final android.widget.ImageView ivGif;
    @NonNull
    public final android.widget.TextView tvQQ;
    @NonNull
    public final android.widget.TextView tvWechat;
    // variables
    @Bindable
    protected com.evvitia.notch.ui.gifdetail.GifDetailViewModel mViewModel;

    /**
     * The view arguments arrive in the order declared here; _localFieldCount goes unchanged to
     * ViewDataBinding.
     */
    protected FragmentGifDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.support.constraint.ConstraintLayout clContent
        , android.support.v7.widget.CardView cvGif
        , android.widget.FrameLayout flParent
        , android.widget.ImageView ivDownload
        , android.widget.ImageView ivGif
        , android.widget.TextView tvQQ
        , android.widget.TextView tvWechat
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clContent = clContent;
        this.cvGif = cvGif;
        this.flParent = flParent;
        this.ivDownload = ivDownload;
        this.ivGif = ivGif;
        this.tvQQ = tvQQ;
        this.tvWechat = tvWechat;
    }
    public abstract void setViewModel(@Nullable com.evvitia.notch.ui.gifdetail.GifDetailViewModel ViewModel);
    @Nullable
    public com.evvitia.notch.ui.gifdetail.GifDetailViewModel getViewModel() {
        // Returns whatever setViewModel last stored, which may be null.
        return mViewModel;
    }
    @NonNull
    public static FragmentGifDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated layout is added to root; with false, root is used
        // only for layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentGifDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentGifDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_gif_detail, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentGifDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentGifDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the inflated view is not attached anywhere and the
        // caller must add it.
        return (FragmentGifDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_gif_detail, null, false, component);
    }
    public static FragmentGifDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentGifDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated from this layout, instead of inflating a new one.
        return (FragmentGifDetailBinding)bind(component, view, R.layout.fragment_gif_detail);
    }
}
