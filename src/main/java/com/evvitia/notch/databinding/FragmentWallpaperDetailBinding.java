/*
 * Declares the typed view handles and the view-model slot for the wallpaper detail layout, plus
 * static helpers that inflate that layout or attach to a view already inflated from it. A subclass
 * such as FragmentWallpaperDetailBindingImpl implements setViewModel and binds a
 * WallpaperDetailViewModel's adapters, mask visibility and light state to these views. Callers
 * reach the views through the public final fields.
 */
package com.evvitia.notch.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.evvitia.notch.R;
import com.evvitia.notch.ui.wallpaperdetail.WallpaperDetailViewModel;
import com.evvitia.notch.widget.FlexibleSeekBar;
import com.evvitia.notch.widget.PreviewMaskView;

public abstract class FragmentWallpaperDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout controlPanel;

  @NonNull
  public final RecyclerView detailRecyclerView;

  /**
   * The subclass binds nothing to gallery, save, seekBar, controlPanel or screenshotView; they are
   * found only by their ids.
   */
  @NonNull
  public final Button gallery;

  @NonNull
  public final RecyclerView notchRecyclerView;

  /**
   * The subclass sets this mask's visibility from the view model's previewMaskVisible value.
   */
  @NonNull
  public final PreviewMaskView previewMask;

  @NonNull
  public final Button save;

  @NonNull
  public final FrameLayout screenshotView;

  @NonNull
  public final FlexibleSeekBar seekBar;

  @Bindable
  protected WallpaperDetailViewModel mViewModel;

  protected FragmentWallpaperDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout controlPanel, RecyclerView detailRecyclerView,
      Button gallery, RecyclerView notchRecyclerView, PreviewMaskView previewMask, Button save,
      FrameLayout screenshotView, FlexibleSeekBar seekBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.controlPanel = controlPanel;
    this.detailRecyclerView = detailRecyclerView;
    this.gallery = gallery;
    this.notchRecyclerView = notchRecyclerView;
    this.previewMask = previewMask;
    this.save = save;
    this.screenshotView = screenshotView;
    this.seekBar = seekBar;
  }

  /**
   * The subclass stores the view model and marks its bindings dirty, so adapters, mask and light
   * state are refreshed on the next rebind.
   */
  public abstract void setViewModel(@Nullable WallpaperDetailViewModel viewModel);

  @Nullable
  public WallpaperDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentWallpaperDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWallpaperDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentWallpaperDetailBinding>inflateInternal(inflater, R.layout.fragment_wallpaper_detail, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentWallpaperDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the new view stays unattached and its root layout params are not
    // resolved against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWallpaperDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentWallpaperDetailBinding>inflateInternal(inflater, R.layout.fragment_wallpaper_detail, null, false, bindingComponent);
  }

  public static FragmentWallpaperDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWallpaperDetailBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the view was inflated from fragment_wallpaper_detail; passing that layout
    // id lets the lookup match this layout.
    return (FragmentWallpaperDetailBinding)bind(bindingComponent, view, R.layout.fragment_wallpaper_detail);
  }
}
