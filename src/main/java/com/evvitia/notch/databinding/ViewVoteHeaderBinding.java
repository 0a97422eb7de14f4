/*
 * Declares the view references and view-model slot for the vote header layout, plus static
 * factories that inflate or bind that layout. Each inflate or bind overload without a component
 * fills in DataBindingUtil's default component and delegates to the overload that takes one. That
 * overload hands R.layout.view_vote_header to ViewDataBinding. The concrete subclass supplies
 * setViewModel and the binding logic; this class only stores what the constructor receives and
 * returns mViewModel.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvitia.notch.R;
import com.evvitia.notch.ui.vote.VoteDetailViewModel;
import com.evvitia.notch.widget.VoteHeaderRecordCountView;

public abstract class ViewVoteHeaderBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.TextView confirm;
  @NonNull
  public final android.widget.TextView description;
  @NonNull
  public final android.widget.ImageView image;
  @NonNull
  public final android.widget.LinearLayout optionContainer;
  @NonNull
  public final com.evvitia.notch.widget.VoteHeaderRecordCountView recordCount;
  @NonNull
  public final android.widget.TextView title;

  /**
   * Set only through the subclass's setViewModel, which also flags the views for rebinding.
   * getViewModel returns it as is, and it is null until set.
   */
  @Bindable
  protected VoteDetailViewModel mViewModel;

  /**
   * The views arrive already located in the inflated layout. _localFieldCount is how many
   * observable slots the subclass will register with the base class.
   */
  protected ViewVoteHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView confirm, TextView description, ImageView image, LinearLayout optionContainer,
      VoteHeaderRecordCountView recordCount, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirm = confirm;
    this.description = description;
    this.image = image;
    this.optionContainer = optionContainer;
    this.recordCount = recordCount;
    this.title = title;
  }

  @Nullable
  public com.evvitia.notch.ui.vote.VoteDetailViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable com.evvitia.notch.ui.vote.VoteDetailViewModel viewModel);

  @NonNull
  public static ViewVoteHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot has the usual LayoutInflater meaning: when true, the inflated layout is added
    // to root at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewVoteHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewVoteHeaderBinding>inflateInternal(inflater, R.layout.view_vote_header, root, attachToRoot, component);
  }

  @NonNull
  public static ViewVoteHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewVoteHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned binding's
    // root view to a hierarchy itself.
    return ViewDataBinding.<ViewVoteHeaderBinding>inflateInternal(inflater, R.layout.view_vote_header, null, false, component);
  }

  public static ViewVoteHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewVoteHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from R.layout.view_vote_header rather than inflating a new
    // one. The cast assumes that layout.
    return (ViewVoteHeaderBinding)bind(component, view, R.layout.view_vote_header);
  }
}
