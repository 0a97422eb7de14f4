/*
 * Declares the binding for the list_item_wallpaper layout. It holds the card and image views found
 * in that layout and two bindable inputs, a Picture and a WallpaperViewModel listener, whose
 * setters a subclass must supply. The static inflate and bind methods create or attach an instance
 * for that layout id through ViewDataBinding. Every overload without a component argument passes
 * DataBindingUtil.getDefaultComponent().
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

import com.evvitia.notch.model.Picture;
import com.evvitia.notch.ui.wallpaper.WallpaperViewModel;

public abstract class ListItemWallpaperBinding extends android.databinding.ViewDataBinding {

    /**
     * Listener that a row click is forwarded to. It is stored here and read through getListener,
     * but only the abstract setListener writes it.
     */
    @Bindable
    protected WallpaperViewModel mListener;
    @NonNull
    public final android.support.v7.widget.CardView cardView;
    @Bindable
    protected Picture mPicture;
    @NonNull
    public final android.widget.ImageView textView;

    /**
     * The subclass locates the views and passes them in. _localFieldCount is the number of
     * observed fields the subclass tracks, handed straight to ViewDataBinding.
     */
    protected ListItemWallpaperBinding(Object _bindingComponent, View _root, int _localFieldCount, android.support.v7.widget.CardView cardView, android.widget.ImageView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.textView = textView;
    }

    /**
     * An implementation must store the value, mark it changed and request a rebind; the getter
     * below only reads the stored field.
     */
    public abstract void setPicture(@Nullable Picture picture);

    @Nullable
    public Picture getPicture() {
        return mPicture;
    }

    /**
     * Same contract as setPicture: store the listener, flag it and request a rebind.
     */
    public abstract void setListener(@Nullable WallpaperViewModel listener);

    @Nullable
    public WallpaperViewModel getListener() {
        return mListener;
    }

    @NonNull
    public static ListItemWallpaperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemWallpaperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ListItemWallpaperBinding)ViewDataBinding.inflateInternal(inflater, com.evvitia.notch.R.layout.list_item_wallpaper, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ListItemWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemWallpaperBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ListItemWallpaperBinding)ViewDataBinding.inflateInternal(inflater, com.evvitia.notch.R.layout.list_item_wallpaper, null, false, bindingComponent);
    }
    /**
     * Attaches to a view already inflated from list_item_wallpaper instead of inflating a new one.
     */
    public static ListItemWallpaperBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListItemWallpaperBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ListItemWallpaperBinding)bind(bindingComponent, view, com.evvitia.notch.R.layout.list_item_wallpaper);
    }
}
