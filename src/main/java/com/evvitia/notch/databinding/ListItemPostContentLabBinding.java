/*
 * Declares the image view, the VoteHeaderRecordCountView and the bindable V3Post of the lab
 * content item laid out by list_item_post_content_lab, plus static factories for it. Overloads
 * without a component use DataBindingUtil's default component and delegate to the Object-typed
 * variants, which inflate or bind the layout and cast the result. Subclasses must implement
 * setPost.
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

import com.evvitia.notch.R;
import com.evvitia.notch.model.V3Post;
import com.evvitia.notch.widget.VoteHeaderRecordCountView;

public abstract class ListItemPostContentLabBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;
  @NonNull
  public final VoteHeaderRecordCountView recordCount;
  /**
   * mPost is only read here by getPost; writing it and scheduling any rebind is left to setPost in
   * a subclass.
   */
  @Bindable
  protected V3Post mPost;

  /**
   * The base class keeps the root and the local field count, and both views are stored as public
   * final fields so callers can reach them directly.
   */
  protected ListItemPostContentLabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImage, VoteHeaderRecordCountView recordCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.recordCount = recordCount;
  }
  public abstract void setPost(@Nullable V3Post post);
  @Nullable
  public V3Post getPost() {
    return mPost;
  }
  @NonNull
  public static ListItemPostContentLabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The view is attached to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ListItemPostContentLabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ListItemPostContentLabBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_item_post_content_lab, root, attachToRoot, component);
  }
  @NonNull
  public static ListItemPostContentLabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ListItemPostContentLabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the returned root is unattached.
    return (ListItemPostContentLabBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_item_post_content_lab, null, false, component);
  }
  public static ListItemPostContentLabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ListItemPostContentLabBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view of this layout instead of inflating a new one.
    return (ListItemPostContentLabBinding)bind(component, view, R.layout.list_item_post_content_lab);
  }
}
