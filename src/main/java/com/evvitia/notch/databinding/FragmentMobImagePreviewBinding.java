/*
 * Exposes the app bar and photo view of the fragment_mob_image_preview layout as an abstract
 * ViewDataBinding with no variables. Instances come from inflate, which inflates the layout, or
 * from bind, which wraps a view already inflated from it. The overloads without a component
 * forward DataBindingUtil.getDefaultComponent() to the deprecated ones that take one, and those
 * pass the layout id to ViewDataBinding to build the concrete subclass.
 */
package com.evvitia.notch.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.chrisbanes.photoview.PhotoView;
import com.evvitia.notch.R;
import com.evvitia.notch.widget.CommonAppBar;

public abstract class FragmentMobImagePreviewBinding extends ViewDataBinding {
  @NonNull
  public final CommonAppBar appBar;

  @NonNull
  public final PhotoView pvImage;

  /**
   * The subclass supplies both views once it has located them in the inflated tree.
   */
  protected FragmentMobImagePreviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonAppBar appBar, PhotoView pvImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.pvImage = pvImage;
  }

  @NonNull
  public static FragmentMobImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMobImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMobImagePreviewBinding>inflateInternal(inflater, R.layout.fragment_mob_image_preview, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMobImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMobImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMobImagePreviewBinding>inflateInternal(inflater, R.layout.fragment_mob_image_preview, null, false, component);
  }

  public static FragmentMobImagePreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMobImagePreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_mob_image_preview; the cast relies on
    // ViewDataBinding returning the subclass for that layout id.
    return (FragmentMobImagePreviewBinding)bind(component, view, R.layout.fragment_mob_image_preview);
  }
}
