/*
 * Holds typed references to the follow-tag list item's follow button, icon frame, title and
 * description views, together with the TagInfo bound into it. The static inflate and bind methods
 * give R.layout.list_item_follow_tags to the data-binding runtime and return the binding it
 * creates for that layout. The constructor stores each view once, a subclass implements the
 * abstract setTag, and getTag returns the stored value.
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
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evvitia.notch.R;
import com.evvitia.notch.model.TagInfo;

public abstract class ListItemFollowTagsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnFollow;

  @NonNull
  public final FrameLayout tagIcon;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Null until setTag is first called.
   */
  @Bindable
  protected TagInfo mTag;

  /**
   * The subclass supplies the views in this parameter order, along with its observable field
   * count.
   */
  protected ListItemFollowTagsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnFollow, FrameLayout tagIcon, TextView tvDesc, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFollow = btnFollow;
    this.tagIcon = tagIcon;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  /**
   * Takes a TagInfo and accepts null.
   */
  public abstract void setTag(@Nullable TagInfo tag);

  @Nullable
  public TagInfo getTag() {
    return mTag;
  }

  @NonNull
  public static ListItemFollowTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, then delegates to the four-argument overload. root becomes
    // the parent only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemFollowTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates list_item_follow_tags and returns the binding the runtime creates for it.
    return ViewDataBinding.<ListItemFollowTagsBinding>inflateInternal(inflater, R.layout.list_item_follow_tags, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemFollowTagsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemFollowTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemFollowTagsBinding>inflateInternal(inflater, R.layout.list_item_follow_tags, null, false, component);
  }

  public static ListItemFollowTagsBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemFollowTagsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from list_item_follow_tags.
    return (ListItemFollowTagsBinding)bind(component, view, R.layout.list_item_follow_tags);
  }
}
