/*
 * Declares the view handles and the two bindable inputs for the mob image row, a MobOption and a
 * MobViewModel. It also offers static ways to inflate R.layout.list_item_mob_image or bind an
 * existing view of it. The setters are abstract, so a subclass stores mOption and mViewModel and
 * refreshes the views. The getters here return whatever those setters last stored.
 */
package com.evvitia.notch.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvitia.notch.R;
import com.evvitia.notch.model.MobOption;
import com.evvitia.notch.ui.mob.MobViewModel;

public abstract class ListItemMobImageBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBackground;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llBackground;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPraise;

  /**
   * Null until setOption is called; getOption returns the value last stored.
   */
  @Bindable
  protected MobOption mOption;

  /**
   * Null until setViewModel is called; getViewModel returns the value last stored.
   */
  @Bindable
  protected MobViewModel mViewModel;

  protected ListItemMobImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBackground, ImageView ivAvatar, ImageView ivImage,
      LinearLayout llBackground, TextView tvContent, TextView tvName, TextView tvPraise) {
    // The view fields are final and assigned once here, so a binding always refers to the views of
    // the one layout it was created for.
    super(_bindingComponent, _root, _localFieldCount);
    this.clBackground = clBackground;
    this.ivAvatar = ivAvatar;
    this.ivImage = ivImage;
    this.llBackground = llBackground;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvPraise = tvPraise;
  }

  public abstract void setOption(@Nullable MobOption Option);

  @Nullable
  public MobOption getOption() {
    return mOption;
  }

  public abstract void setViewModel(@Nullable MobViewModel ViewModel);

  @Nullable
  public MobViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ListItemMobImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component; the four-argument overload takes one
    // explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemMobImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ListItemMobImageBinding>inflateInternal(inflater, R.layout.list_item_mob_image, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ListItemMobImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemMobImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // hierarchy itself.
    return ViewDataBinding.<ListItemMobImageBinding>inflateInternal(inflater, R.layout.list_item_mob_image, null, false, bindingComponent);
  }

  public static ListItemMobImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemMobImageBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of a list_item_mob_image layout, or the cast to this type fails.
    return (ListItemMobImageBinding)bind(bindingComponent, view, R.layout.list_item_mob_image);
  }
}
