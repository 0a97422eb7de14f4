/*
 * Gives typed access to the views of the fragment_post_wallpaper layout (app bar, bottom bar, root
 * frame and refreshable list) and to its PostWallpaperViewModel. Every inflate and bind overload
 * without a component uses DataBindingUtil's default component and forwards to the overload that
 * takes one, which passes the layout id to ViewDataBinding and casts the result. The subclass
 * implements setViewModel and the view updates.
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
import android.widget.FrameLayout;

import com.evvitia.notch.R;
import com.evvitia.notch.ui.postwallpaper.PostWallpaperViewModel;
import com.evvitia.notch.widget.CommonAppBar;
import com.evvitia.notch.widget.PostBottomBar;
import com.evvitia.notch.widget.recyclerview.BaseRefreshRecyclerView;

public abstract class FragmentPostWallpaperBinding extends ViewDataBinding {

    @NonNull
    public final CommonAppBar appBar;

    @NonNull
    public final PostBottomBar bottomBar;

    @NonNull
    public final FrameLayout postdetail;

    @NonNull
    public final BaseRefreshRecyclerView recyclerView;

    @Bindable
    protected PostWallpaperViewModel mViewModel;

    /**
     * _localFieldCount tells ViewDataBinding how many observed fields to track. Each view is
     * stored as given.
     */
    protected FragmentPostWallpaperBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           CommonAppBar appBar, PostBottomBar bottomBar, FrameLayout postdetail, BaseRefreshRecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.bottomBar = bottomBar;
        this.postdetail = postdetail;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(@Nullable PostWallpaperViewModel viewModel);

    @Nullable
    public PostWallpaperViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentPostWallpaperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // If attachToRoot is false, root only supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPostWallpaperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentPostWallpaperBinding)ViewDataBinding.<FragmentPostWallpaperBinding>inflateInternal(inflater, R.layout.fragment_post_wallpaper, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPostWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPostWallpaperBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and no attach, the inflated root gets no parent layout params.
        return (FragmentPostWallpaperBinding)ViewDataBinding.<FragmentPostWallpaperBinding>inflateInternal(inflater, R.layout.fragment_post_wallpaper, null, false, component);
    }

    public static FragmentPostWallpaperBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPostWallpaperBinding bind(@NonNull View view, @Nullable Object component) {
        // Uses the inherited bind with this layout's id and casts to this type.
        return (FragmentPostWallpaperBinding)bind(component, view, R.layout.fragment_post_wallpaper);
    }
}
