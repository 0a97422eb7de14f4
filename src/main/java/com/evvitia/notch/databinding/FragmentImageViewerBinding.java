/*
 * Holds typed references to the image viewer layout's background view, download and share icons,
 * page counter and image pager, and provides static methods to inflate or bind that layout.
 * Overloads without a component use DataBindingUtil's default component and pass
 * R.layout.fragment_image_viewer to ViewDataBinding, casting the result to this type. No variables
 * are declared, so the fields give direct access to views only.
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

public abstract class FragmentImageViewerBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.view.View background;
    @NonNull
    public final android.widget.ImageView ivDownload;
    @NonNull
    public final android.widget.ImageView ivShare;
    @NonNull
    public final android.widget.TextView tvPages;
    @NonNull
    public final com.evvitia.notch.ui.imageviewer.ImageViewerViewPager vpImages;

    /**
     * The subclass passes the five views in this parameter order from its mapped array.
     */
    protected FragmentImageViewerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View background
        , android.widget.ImageView ivDownload
        , android.widget.ImageView ivShare
        , android.widget.TextView tvPages
        , com.evvitia.notch.ui.imageviewer.ImageViewerViewPager vpImages
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.background = background;
        this.ivDownload = ivDownload;
        this.ivShare = ivShare;
        this.tvPages = tvPages;
        this.vpImages = vpImages;
    }

    @NonNull
    public static FragmentImageViewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated layout is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentImageViewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentImageViewerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_image_viewer, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentImageViewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the caller must attach the returned root view.
        return (FragmentImageViewerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_image_viewer, null, false, component);
    }
    public static FragmentImageViewerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentImageViewerBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from this layout rather than inflating a new one.
        return (FragmentImageViewerBinding)bind(component, view, R.layout.fragment_image_viewer);
    }
}
