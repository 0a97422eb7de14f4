/*
 * Holds typed references to the four views of the fragment_vote_detail layout, whose root is a
 * ConstraintLayout, and to a VoteDetailViewModel variable. The static factories inflate that
 * layout or attach to a view already inflated from it, and all of them end in the library's
 * inflateInternal or bind with R.layout.fragment_vote_detail, so the object returned is the
 * concrete subclass holding the binding logic. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.evvitia.notch.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvitia.notch.R;
import com.evvitia.notch.ui.vote.VoteDetailViewModel;
import com.evvitia.notch.widget.CommonAppBar;
import com.evvitia.notch.widget.PostBottomBar;
import com.evvitia.notch.widget.recyclerview.BaseRefreshRecyclerView;

public abstract class FragmentVoteDetailBinding extends ViewDataBinding {
  @NonNull
  public final CommonAppBar appBar;

  @NonNull
  public final PostBottomBar bottomBar;

  @NonNull
  public final ConstraintLayout postdetail;

  @NonNull
  public final BaseRefreshRecyclerView recyclerView;

  /**
   * Null until setViewModel runs; the subclass stores the model here before requesting a rebind,
   * so getViewModel returns it right after the setter.
   */
  @Bindable
  protected VoteDetailViewModel mViewModel;

  /**
   * _localFieldCount sizes the base class's table of observed objects; the implementation passes 2
   * for its two LiveData slots.
   */
  protected FragmentVoteDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonAppBar appBar, PostBottomBar bottomBar, ConstraintLayout postdetail,
      BaseRefreshRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.bottomBar = bottomBar;
    this.postdetail = postdetail;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable VoteDetailViewModel viewModel);

  @Nullable
  public VoteDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentVoteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVoteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true the root is added to root during inflation; with false the caller
    // adds it later.
    return (FragmentVoteDetailBinding)ViewDataBinding.<FragmentVoteDetailBinding>inflateInternal(inflater, R.layout.fragment_vote_detail, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentVoteDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVoteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given, so the root element's layout_ attributes produce no LayoutParams until
    // the view is added somewhere.
    return (FragmentVoteDetailBinding)ViewDataBinding.<FragmentVoteDetailBinding>inflateInternal(inflater, R.layout.fragment_vote_detail, null, false, bindingComponent);
  }

  public static FragmentVoteDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVoteDetailBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view has to be the root of a fragment_vote_detail layout, since the binding class is
    // chosen by that layout id.
    return (FragmentVoteDetailBinding)bind(bindingComponent, view, R.layout.fragment_vote_detail);
  }
}
