/*
 * Declares the typed handle for the fragment_mob_publish layout. It holds final references to nine
 * views from that layout and one bindable view model slot. Callers get an instance from a static
 * inflate or bind method, and each of those ends in the ViewDataBinding base helpers with
 * R.layout.fragment_mob_publish. The caller then passes the model to setViewModel, which a
 * concrete subclass implements. The views are fixed at construction, and only the view model
 * changes afterward.
 */
package com.evvitia.notch.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvitia.notch.R;
import com.evvitia.notch.ui.mob.publish.MobPublishViewModel;
import com.evvitia.notch.widget.CommonAppBar;

public abstract class FragmentMobPublishBinding extends ViewDataBinding {
  @NonNull
  public final CommonAppBar appBar;

  @NonNull
  public final CardView cvPreview;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivGallery;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final TextView tvNumber;

  @Bindable
  protected MobPublishViewModel mViewModel;

  /**
   * Takes views that have already been located, in a fixed order, and stores each one once.
   * _localFieldCount goes straight to the base class.
   */
  protected FragmentMobPublishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonAppBar appBar, CardView cvPreview, EditText etContent, FrameLayout flBottom,
      ImageView ivCamera, ImageView ivDel, ImageView ivGallery, ImageView ivPreview,
      TextView tvNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.cvPreview = cvPreview;
    this.etContent = etContent;
    this.flBottom = flBottom;
    this.ivCamera = ivCamera;
    this.ivDel = ivDel;
    this.ivGallery = ivGallery;
    this.ivPreview = ivPreview;
    this.tvNumber = tvNumber;
  }

  /**
   * The implementation stores the model, marks it dirty and requests a rebind. Null is accepted,
   * and click handlers then do nothing.
   */
  public abstract void setViewModel(@Nullable MobPublishViewModel viewModel);

  @Nullable
  public MobPublishViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Supplies the default binding component from DataBindingUtil. root and attachToRoot behave as
   * in LayoutInflater.inflate.
   */
  @NonNull
  public static FragmentMobPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMobPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast holds because inflateInternal builds the binding class registered for this layout
    // id.
    return (FragmentMobPublishBinding)inflateInternal(inflater, R.layout.fragment_mob_publish, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentMobPublishBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is not attached to any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMobPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (FragmentMobPublishBinding)inflateInternal(inflater, R.layout.fragment_mob_publish, null, false, bindingComponent);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static FragmentMobPublishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMobPublishBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Passes the layout id so the base helper can pick the binding class for fragment_mob_publish.
    return (FragmentMobPublishBinding)bind(bindingComponent, view, R.layout.fragment_mob_publish);
  }
}
