/*
 * Declares the typed view handles and the bindable V3Post for the mob header row, along with
 * static helpers that inflate R.layout.list_item_mob_header or bind an existing view of it. setMob
 * is abstract and implemented by a subclass. The inflate and bind helpers hand off to
 * ViewDataBinding and DataBindingUtil, which return the binding instance for that layout.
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
import com.evvitia.notch.model.V3Post;
import com.evvitia.notch.widget.VoteHeaderRecordCountView;

public abstract class ListItemMobHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final VoteHeaderRecordCountView recordCount;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvTitle;

  /**
   * Set through setMob; getMob returns the value last stored, which is null before any call.
   */
  @Bindable
  protected V3Post mMob;

  protected ListItemMobHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImage, VoteHeaderRecordCountView recordCount, TextView tvDes, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.recordCount = recordCount;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
  }

  public abstract void setMob(@Nullable V3Post Mob);

  @Nullable
  public V3Post getMob() {
    return mMob;
  }

  @NonNull
  public static ListItemMobHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component; the four-argument overload takes one
    // explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemMobHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ListItemMobHeaderBinding>inflateInternal(inflater, R.layout.list_item_mob_header, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ListItemMobHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemMobHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // hierarchy itself.
    return ViewDataBinding.<ListItemMobHeaderBinding>inflateInternal(inflater, R.layout.list_item_mob_header, null, false, bindingComponent);
  }

  public static ListItemMobHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemMobHeaderBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of a list_item_mob_header layout, or the cast to this type fails.
    return (ListItemMobHeaderBinding)bind(bindingComponent, view, R.layout.list_item_mob_header);
  }
}
