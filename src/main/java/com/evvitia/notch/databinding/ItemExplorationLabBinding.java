/*
 * Declares the holder for the item_exploration_lab layout, exposing its image and name views and a
 * bindable Feed. The static inflate and bind factories all pass R.layout.item_exploration_lab to
 * ViewDataBinding helpers, which produce the concrete subclass. Callers set a Feed afterwards; the
 * subclass fills the image, the name and a vote header view that this class does not expose.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.evvitia.notch.R;
import com.evvitia.notch.model.Feed;

public abstract class ItemExplorationLabBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvName;

  /**
   * Last Feed passed to setFeed, readable through getFeed; it may be null.
   */
  @Bindable
  protected Feed mFeed;

  protected ItemExplorationLabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImage, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.tvName = tvName;
  }

  /**
   * Implementations store the feed and request a rebind. A null feed binds null values into every
   * view.
   */
  public abstract void setFeed(@Nullable Feed feed);

  @Nullable
  public Feed getFeed() {
    return mFeed;
  }

  @NonNull
  public static ItemExplorationLabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemExplorationLabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout params.
    return ViewDataBinding.<ItemExplorationLabBinding>inflateInternal(inflater, R.layout.item_exploration_lab, root, attachToRoot, component);
  }

  @NonNull
  public static ItemExplorationLabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemExplorationLabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result is detached and lacks parent layout params.
    return ViewDataBinding.<ItemExplorationLabBinding>inflateInternal(inflater, R.layout.item_exploration_lab, null, false, component);
  }

  public static ItemExplorationLabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemExplorationLabBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_exploration_lab. The lookup result is cast to this type.
    return (ItemExplorationLabBinding)bind(component, view, R.layout.item_exploration_lab);
  }
}
