/*
 * Holds the image view and bindable picture URL of the article content item laid out by
 * list_item_post_content_article, plus static factories that inflate or bind that layout.
 * Overloads without a component pass DataBindingUtil's default component to the Object-typed
 * variants, which do the inflation or binding and cast the result. Subclasses must implement
 * setPicUrl.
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

public abstract class ListItemPostContentArticleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;
  /**
   * mPicUrl is written only by a subclass's setPicUrl, which must also request the rebind that
   * loads it into ivImage.
   */
  @Bindable
  protected String mPicUrl;

  /**
   * The base class keeps the root and the local field count; ivImage is stored as a public final
   * field so callers can reach it directly.
   */
  protected ListItemPostContentArticleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
  }
  /**
   * Implementations must store the URL and request a rebind, while getPicUrl only returns the
   * stored value.
   */
  public abstract void setPicUrl(@Nullable String picUrl);
  @Nullable
  public String getPicUrl() {
    return mPicUrl;
  }
  @NonNull
  public static ListItemPostContentArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The view is attached to root only when attachToRoot is true, and root still supplies the
    // layout parameters otherwise.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ListItemPostContentArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ListItemPostContentArticleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_item_post_content_article, root, attachToRoot, component);
  }
  @NonNull
  public static ListItemPostContentArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ListItemPostContentArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the result is unattached.
    return (ListItemPostContentArticleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_item_post_content_article, null, false, component);
  }
  public static ListItemPostContentArticleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ListItemPostContentArticleBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of this layout instead of creating a new one.
    return (ListItemPostContentArticleBinding)bind(component, view, R.layout.list_item_post_content_article);
  }
}
