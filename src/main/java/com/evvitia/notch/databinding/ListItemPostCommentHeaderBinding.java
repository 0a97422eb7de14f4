/*
 * Declares the divider and title views and the bindable listener of the comment header row laid
 * out by list_item_post_comment_header, together with static factories that inflate or bind that
 * layout. Each overload without a component passes DataBindingUtil's default component to the
 * Object-typed variant, which inflates or binds the layout and casts the result. Subclasses must
 * supply setListener.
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
import android.widget.TextView;

import com.evvitia.notch.R;
import com.evvitia.notch.ui.postbase.PostBaseViewModel;

public abstract class ListItemPostCommentHeaderBinding extends ViewDataBinding {
  @NonNull
  public final View divider;
  @NonNull
  public final TextView title;
  /**
   * mListener is written only by a subclass's setListener, which also has to schedule the rebind
   * that reads from it.
   */
  @Bindable
  protected PostBaseViewModel mListener;

  /**
   * _localFieldCount tells the base class how many observable fields this binding tracks.
   */
  protected ListItemPostCommentHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.title = title;
  }
  public abstract void setListener(@Nullable PostBaseViewModel Listener);
  @Nullable
  public PostBaseViewModel getListener() {
    return mListener;
  }
  @NonNull
  public static ListItemPostCommentHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The view is added to root only when attachToRoot is true; when it is not attached, root
    // still supplies the layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ListItemPostCommentHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ListItemPostCommentHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_item_post_comment_header, root, attachToRoot, component);
  }
  @NonNull
  public static ListItemPostCommentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ListItemPostCommentHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the returned root is neither attached nor given layout
    // parameters from a parent.
    return (ListItemPostCommentHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_item_post_comment_header, null, false, component);
  }
  public static ListItemPostCommentHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ListItemPostCommentHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view of this layout that is already inflated, instead of inflating a new one.
    return (ListItemPostCommentHeaderBinding)bind(component, view, R.layout.list_item_post_comment_header);
  }
}
