/*
 * Holds typed references to the follow-author list item's avatar, follow button, name and
 * description views, plus the AuthorInfo bound into it. The static inflate and bind methods give
 * R.layout.list_item_follow_authors to the data-binding runtime and return the concrete subclass
 * it creates. The constructor stores each view once, the subclass implements setAuthor, and
 * getAuthor returns the last value given.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.evvitia.notch.R;
import com.evvitia.notch.model.AuthorInfo;

public abstract class ListItemFollowAuthorsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final Button btnFollow;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  /**
   * Null until setAuthor is first called. While it is null the subclass binds null into every
   * author view.
   */
  @Bindable
  protected AuthorInfo mAuthor;

  /**
   * Views arrive from the subclass in this parameter order, and the subclass passes 0 as the
   * observable field count.
   */
  protected ListItemFollowAuthorsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView avatar, Button btnFollow, TextView tvDesc,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.btnFollow = btnFollow;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }

  public abstract void setAuthor(@Nullable AuthorInfo author);

  @Nullable
  public AuthorInfo getAuthor() {
    return mAuthor;
  }

  @NonNull
  public static ListItemFollowAuthorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, then delegates to the four-argument overload. root is a
    // parent only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemFollowAuthorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates list_item_follow_authors and returns the binding the runtime creates for it.
    return ViewDataBinding.<ListItemFollowAuthorsBinding>inflateInternal(inflater, R.layout.list_item_follow_authors, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemFollowAuthorsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemFollowAuthorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemFollowAuthorsBinding>inflateInternal(inflater, R.layout.list_item_follow_authors, null, false, component);
  }

  public static ListItemFollowAuthorsBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemFollowAuthorsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from list_item_follow_authors.
    return (ListItemFollowAuthorsBinding)bind(component, view, R.layout.list_item_follow_authors);
  }
}
