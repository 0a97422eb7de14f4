/*
 * Declares the typed binding for the fragment_user layout. It holds 18 view references (images,
 * divider views, a mask and text labels) and a bindable UserViewModel. Its static inflate and bind
 * overloads resolve to ViewDataBinding.inflateInternal or bind with the fragment_user layout id.
 * The overloads without a component pass DataBindingUtil.getDefaultComponent(). A concrete
 * subclass supplies setViewModel and binding logic.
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
import com.evvitia.notch.ui.main.user.UserViewModel;

public abstract class FragmentUserBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivFeedbackUnread;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivImageIcon;

  /**
   * The line fields are typed as plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View lineAgreement;

  @NonNull
  public final View lineAuthor;

  @NonNull
  public final View lineFeedback;

  @NonNull
  public final View linePraise;

  @NonNull
  public final View linePublish;

  @NonNull
  public final View lineTag;

  /**
   * mask is likewise a plain View.
   */
  @NonNull
  public final View mask;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPraise;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final TextView tvTag;

  /**
   * Stays null until setViewModel stores a model; getViewModel returns it as is.
   */
  @Bindable
  protected UserViewModel mViewModel;

  /**
   * Many parameters share a type, so the subclass's argument order must match this list exactly.
   * Swapped ImageView, View or TextView arguments would still compile but bind the wrong views.
   */
  protected FragmentUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvatar, ImageView ivFeedbackUnread, ImageView ivImage, ImageView ivImageIcon,
      View lineAgreement, View lineAuthor, View lineFeedback, View linePraise, View linePublish,
      View lineTag, View mask, TextView tvAgreement, TextView tvAuthor, TextView tvFeedback,
      TextView tvName, TextView tvPraise, TextView tvPublish, TextView tvTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.ivFeedbackUnread = ivFeedbackUnread;
    this.ivImage = ivImage;
    this.ivImageIcon = ivImageIcon;
    this.lineAgreement = lineAgreement;
    this.lineAuthor = lineAuthor;
    this.lineFeedback = lineFeedback;
    this.linePraise = linePraise;
    this.linePublish = linePublish;
    this.lineTag = lineTag;
    this.mask = mask;
    this.tvAgreement = tvAgreement;
    this.tvAuthor = tvAuthor;
    this.tvFeedback = tvFeedback;
    this.tvName = tvName;
    this.tvPraise = tvPraise;
    this.tvPublish = tvPublish;
    this.tvTag = tvTag;
  }

  public abstract void setViewModel(@Nullable UserViewModel viewModel);

  @Nullable
  public UserViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_user. root and attachToRoot follow LayoutInflater semantics.
    return ViewDataBinding.<FragmentUserBinding>inflateInternal(inflater, R.layout.fragment_user, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the caller adds the root view to a hierarchy.
    return ViewDataBinding.<FragmentUserBinding>inflateInternal(inflater, R.layout.fragment_user, null, false, component);
  }

  public static FragmentUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for the root view of an inflated fragment_user layout.
    return (FragmentUserBinding)bind(component, view, R.layout.fragment_user);
  }
}
