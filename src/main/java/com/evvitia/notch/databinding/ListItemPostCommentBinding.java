/*
 * Gives typed access to the views of the list_item_post_comment layout and holds the Comment it
 * shows and the PostBaseViewModel used as its listener. The nine view references, two of them
 * Space views, are fixed in the constructor from the same inflated layout as the root. The two
 * variables are stored by setters that a subclass implements and are read back through the
 * getters. Instances come from inflate, for a new view with or without a parent, or from bind, for
 * a view already inflated from that layout; each path casts the library's lookup result for
 * R.layout.list_item_post_comment.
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
import android.widget.Space;
import android.widget.TextView;

import com.evvitia.notch.R;
import com.evvitia.notch.model.Comment;
import com.evvitia.notch.ui.postbase.PostBaseViewModel;

public abstract class ListItemPostCommentBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final ImageView avatar;
  @NonNull
  public final View background;
  @NonNull
  public final TextView comment;
  @NonNull
  public final Space guidingSpace1;
  @NonNull
  public final Space guidingSpace2;
  @NonNull
  public final ImageView like;
  @NonNull
  public final TextView likeNum;
  @NonNull
  public final TextView name;
  @NonNull
  public final TextView time;
  @Bindable
  protected Comment mCommentModel;
  @Bindable
  protected PostBaseViewModel mListener;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots to keep for change tracking;
   * every view argument is kept as a final field.
   */
  protected ListItemPostCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar, View background, TextView comment, Space guidingSpace1, Space guidingSpace2,
      ImageView like, TextView likeNum, TextView name, TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.background = background;
    this.comment = comment;
    this.guidingSpace1 = guidingSpace1;
    this.guidingSpace2 = guidingSpace2;
    this.like = like;
    this.likeNum = likeNum;
    this.name = name;
    this.time = time;
  }

  public abstract void setListener(@Nullable PostBaseViewModel listener);

  @Nullable
  public PostBaseViewModel getListener() {
    return mListener;
  }

  public abstract void setCommentModel(@Nullable Comment commentModel);

  @Nullable
  public Comment getCommentModel() {
    return mCommentModel;
  }

  @NonNull
  public static ListItemPostCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default binding component, as do the other overloads without a
    // bindingComponent argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemPostCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ListItemPostCommentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_post_comment, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ListItemPostCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemPostCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ListItemPostCommentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_post_comment, null, false, bindingComponent);
  }

  public static ListItemPostCommentBinding bind(@NonNull View view) {
    // Wraps an existing view instead of inflating one, so the view keeps its current parent.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemPostCommentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ListItemPostCommentBinding)bind(bindingComponent, view, R.layout.list_item_post_comment);
  }
}
