/*
 * Gives typed access to the views of the list_item_mob_text layout and holds the MobOption and
 * MobViewModel that the row displays. Callers get an instance from inflate, which builds the
 * layout, or from bind, which wraps a view that already has that layout. Both paths cast the data
 * binding library's lookup result for R.layout.list_item_mob_text. The view fields are fixed in
 * the constructor, while the two variables are stored by setters that a subclass implements, so
 * the getters return null until a setter has run.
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
import android.widget.TextView;

import com.evvitia.notch.R;
import com.evvitia.notch.model.MobOption;
import com.evvitia.notch.ui.mob.MobViewModel;

public abstract class ListItemMobTextBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBackground;
  @NonNull
  public final ImageView ivAvatar;
  @NonNull
  public final TextView tvContent;
  @NonNull
  public final TextView tvName;
  @NonNull
  public final TextView tvPraise;
  @Bindable
  protected MobOption mOption;
  @Bindable
  protected MobViewModel mViewModel;

  /**
   * Passes the root and the observable slot count to ViewDataBinding and keeps each view reference
   * as a final field, so they stay fixed for the life of the binding.
   */
  protected ListItemMobTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBackground, ImageView ivAvatar, TextView tvContent, TextView tvName,
      TextView tvPraise) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBackground = clBackground;
    this.ivAvatar = ivAvatar;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvPraise = tvPraise;
  }

  public abstract void setOption(@Nullable MobOption option);

  @Nullable
  public MobOption getOption() {
    return mOption;
  }

  public abstract void setViewModel(@Nullable MobViewModel viewModel);

  @Nullable
  public MobViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ListItemMobTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component held by DataBindingUtil; with attachToRoot false the
    // caller must add the returned root to a parent itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemMobTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ListItemMobTextBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_mob_text, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ListItemMobTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemMobTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ListItemMobTextBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_mob_text, null, false, bindingComponent);
  }

  public static ListItemMobTextBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating a new one, again with the default
    // binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemMobTextBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ListItemMobTextBinding)bind(bindingComponent, view, R.layout.list_item_mob_text);
  }
}
