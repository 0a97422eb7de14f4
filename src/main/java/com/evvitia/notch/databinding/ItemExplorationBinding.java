/*
 * Declares the holder for the item_exploration layout. It exposes four views and one bindable
 * TagInfo: a right image, a RecyclerView of posts, description text and title text. Each inflate
 * and bind factory passes R.layout.item_exploration to a ViewDataBinding helper, which returns the
 * concrete subclass. The TagInfo drives only the two text views. ivRight and rvPost are exposed
 * but receive no values from the binding.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.evvitia.notch.R;
import com.evvitia.notch.model.TagInfo;

public abstract class ItemExplorationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivRight;

  /**
   * Nothing is bound into this list from the TagInfo. Any adapter or items must be set through
   * this field.
   */
  @NonNull
  public final RecyclerView rvPost;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvTitle;

  /**
   * Last TagInfo given to setTag. getTag returns it as stored, null included.
   */
  @Bindable
  protected TagInfo mTag;

  protected ItemExplorationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivRight, RecyclerView rvPost, TextView tvDes, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRight = ivRight;
    this.rvPost = rvPost;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations store the tag and schedule a rebind of title and description. Null is
   * accepted.
   */
  public abstract void setTag(@Nullable TagInfo tag);

  @Nullable
  public TagInfo getTag() {
    return mTag;
  }

  @NonNull
  public static ItemExplorationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemExplorationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null but attachToRoot is false, root only supplies layout params.
    return ViewDataBinding.<ItemExplorationBinding>inflateInternal(inflater, R.layout.item_exploration, root, attachToRoot, component);
  }

  @NonNull
  public static ItemExplorationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemExplorationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach, so the root view comes back detached.
    return ViewDataBinding.<ItemExplorationBinding>inflateInternal(inflater, R.layout.item_exploration, null, false, component);
  }

  public static ItemExplorationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemExplorationBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from item_exploration. The result is cast to this type without a
    // further check.
    return (ItemExplorationBinding)bind(component, view, R.layout.item_exploration);
  }
}
