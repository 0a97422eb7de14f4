/*
 * Declares the binding for the list_item_wallpaper_detail layout. It exposes the notch overlay
 * views and a PhotoView, plus three bindable inputs: a Picture, a LiveData holding the selected
 * Notch, and a WallpaperDetailListAdapter listener, all with setters a subclass supplies. Static
 * inflate and bind overloads create or attach an instance for that layout id, and the shorter
 * forms pass DataBindingUtil.getDefaultComponent().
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

import com.evvitia.notch.model.Notch;
import com.evvitia.notch.model.Picture;
import com.evvitia.notch.ui.wallpaperdetail.WallpaperDetailListAdapter;

public abstract class ListItemWallpaperDetailBinding extends android.databinding.ViewDataBinding {

    /**
     * Target of taps on the photo; written only through the abstract setListener.
     */
    @Bindable
    protected WallpaperDetailListAdapter mListener;
    @NonNull
    public final android.view.View notchExtraView;
    @NonNull
    public final android.widget.ImageView notchView;
    @NonNull
    public final com.github.chrisbanes.photoview.PhotoView photoView;
    @Bindable
    protected Picture mPicture;
    /**
     * Kept as LiveData rather than a plain Notch so the subclass can observe it and redraw when
     * its value changes. Updates arrive only while a lifecycle owner is set on the binding.
     */
    @Bindable
    protected android.arch.lifecycle.LiveData<Notch> mSelectedNotch;

    /**
     * The subclass locates the three views and passes them in. _localFieldCount reserves
     * observed-field slots in ViewDataBinding, which the subclass uses for the selected-notch
     * LiveData.
     */
    protected ListItemWallpaperDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View notchExtraView, android.widget.ImageView notchView, com.github.chrisbanes.photoview.PhotoView photoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.notchExtraView = notchExtraView;
        this.notchView = notchView;
        this.photoView = photoView;
    }

    public abstract void setPicture(@Nullable Picture picture);

    @Nullable
    public Picture getPicture() {
        return mPicture;
    }

    /**
     * An implementation must move its observation to the new LiveData; passing null leaves nothing
     * observed.
     */
    public abstract void setSelectedNotch(@Nullable android.arch.lifecycle.LiveData<Notch> selectedNotch);

    @Nullable
    public android.arch.lifecycle.LiveData<Notch> getSelectedNotch() {
        return mSelectedNotch;
    }

    public abstract void setListener(@Nullable WallpaperDetailListAdapter listener);

    @Nullable
    public WallpaperDetailListAdapter getListener() {
        return mListener;
    }

    @NonNull
    public static ListItemWallpaperDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemWallpaperDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ListItemWallpaperDetailBinding)ViewDataBinding.inflateInternal(inflater, com.evvitia.notch.R.layout.list_item_wallpaper_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ListItemWallpaperDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemWallpaperDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ListItemWallpaperDetailBinding)ViewDataBinding.inflateInternal(inflater, com.evvitia.notch.R.layout.list_item_wallpaper_detail, null, false, bindingComponent);
    }
    /**
     * Attaches to a view already inflated from list_item_wallpaper_detail.
     */
    public static ListItemWallpaperDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListItemWallpaperDetailBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ListItemWallpaperDetailBinding)bind(bindingComponent, view, com.evvitia.notch.R.layout.list_item_wallpaper_detail);
    }
}
