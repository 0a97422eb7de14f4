/*
 * Declares the view references and view-model slot for the vote result header layout, with static
 * factories that inflate or bind R.layout.view_vote_result_header. Overloads without a component
 * pass DataBindingUtil's default one to the overload that takes a component, which calls into
 * ViewDataBinding. The concrete subclass implements setViewModel and the binding itself.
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
import com.evvitia.notch.ui.vote.VoteResultViewModel;

public abstract class ViewVoteResultHeaderBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.TextView description;
  @NonNull
  public final android.widget.ImageView image;
  @NonNull
  public final android.widget.LinearLayout optionContainer;
  @NonNull
  public final android.widget.TextView title;

  /**
   * Holds the VoteResultViewModel most recently given to the subclass's setViewModel. It is null
   * until then and is returned unchanged by getViewModel.
   */
  @Bindable
  protected VoteResultViewModel mViewModel;

  /**
   * Stores the four views located in the inflated layout. _localFieldCount tells the base class
   * how many observable slots the subclass uses.
   */
  protected ViewVoteResultHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView description, ImageView image, LinearLayout optionContainer, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.image = image;
    this.optionContainer = optionContainer;
    this.title = title;
  }

  @Nullable
  public com.evvitia.notch.ui.vote.VoteResultViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable com.evvitia.notch.ui.vote.VoteResultViewModel viewModel);

  @NonNull
  public static ViewVoteResultHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewVoteResultHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows the usual LayoutInflater meaning: when true, the layout is added to
    // root at once.
    return ViewDataBinding.<ViewVoteResultHeaderBinding>inflateInternal(inflater, R.layout.view_vote_result_header, root, attachToRoot, component);
  }

  @NonNull
  public static ViewVoteResultHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewVoteResultHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the caller adds the returned root view to a hierarchy.
    return ViewDataBinding.<ViewVoteResultHeaderBinding>inflateInternal(inflater, R.layout.view_vote_result_header, null, false, component);
  }

  public static ViewVoteResultHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewVoteResultHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from the vote result header layout.
    return (ViewVoteResultHeaderBinding)bind(component, view, R.layout.view_vote_result_header);
  }
}
