/*
 * Declares the view fields and the three bound values of the left-hand GIF list row. It also
 * offers static helpers that inflate the list_item_gif_left layout or bind an existing view to it.
 * The setters are abstract and must be implemented by a subclass, while the getters here simply
 * return mPicture, mAdapter and mListener. Each inflate or bind overload without a component
 * passes DataBindingUtil's default component to its deprecated twin, which casts the shared
 * inflate or bind result to this type.
 */
package com.evvitia.notch.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ListItemGifLeftBinding extends ViewDataBinding {

    /**
     * Every view field is final and holds exactly the view passed to the constructor for it.
     */
    @NonNull
    public final CardView cvGif;
    @NonNull
    public final View dateLine;
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView ivDownload;
    @NonNull
    public final ImageView ivGif;
    @NonNull
    public final ConstraintLayout llContent;
    @NonNull
    public final LinearLayout llTitle;
    @NonNull
    public final TextView tvDay;
    @NonNull
    public final TextView tvDes;
    @NonNull
    public final TextView tvMonthYear;
    @NonNull
    public final TextView tvTitle;

    // Bound data
  @Nullable
    @Bindable
    protected com.evvitia.notch.model.Picture mPicture;
    /**
     * The subclass reads mAdapter to decide divider and header visibility for the current picture.
     */
    @Nullable
    @Bindable
    protected com.evvitia.notch.ui.gif.GifAdapter mAdapter;
    /**
     * The subclass reads mListener only when a row is tapped, not while binding.
     */
    @Nullable
    @Bindable
    protected com.evvitia.notch.ui.gif.GifViewModel mListener;

    /**
     * _localFieldCount goes straight to ViewDataBinding; the view arguments are stored unchanged,
     * so the caller decides which layout view fills each field.
     */
    protected ListItemGifLeftBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView cvGif
        , View dateLine
        , View divider
        , ImageView ivDownload
        , ImageView ivGif
        , ConstraintLayout llContent
        , LinearLayout llTitle
        , TextView tvDay
        , TextView tvDes
        , TextView tvMonthYear
        , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cvGif = cvGif;
        this.dateLine = dateLine;
        this.divider = divider;
        this.ivDownload = ivDownload;
        this.ivGif = ivGif;
        this.llContent = llContent;
        this.llTitle = llTitle;
        this.tvDay = tvDay;
        this.tvDes = tvDes;
        this.tvMonthYear = tvMonthYear;
        this.tvTitle = tvTitle;
    }
    public abstract void setPicture(@Nullable com.evvitia.notch.model.Picture Picture);
    @Nullable
    public com.evvitia.notch.model.Picture getPicture() {
        return mPicture;
    }
    public abstract void setAdapter(@Nullable com.evvitia.notch.ui.gif.GifAdapter Adapter);
    @Nullable
    public com.evvitia.notch.ui.gif.GifAdapter getAdapter() {
        return mAdapter;
    }
    public abstract void setListener(@Nullable com.evvitia.notch.ui.gif.GifViewModel Listener);
    @Nullable
    public com.evvitia.notch.ui.gif.GifViewModel getListener() {
        return mListener;
    }

    @NonNull
    public static ListItemGifLeftBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params and the row is not added to
        // it.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemGifLeftBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The result of inflateInternal is cast to this type, so the layout read here must be
        // list_item_gif_left.
        return (ListItemGifLeftBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, com.evvitia.notch.R.layout.list_item_gif_left, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ListItemGifLeftBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemGifLeftBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return (ListItemGifLeftBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, com.evvitia.notch.R.layout.list_item_gif_left, null, false, bindingComponent);
    }
    public static ListItemGifLeftBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListItemGifLeftBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // For a view already inflated from list_item_gif_left; the layout id selects which binding
        // is built for it.
        return (ListItemGifLeftBinding)bind(bindingComponent, view, com.evvitia.notch.R.layout.list_item_gif_left);
    }
}
