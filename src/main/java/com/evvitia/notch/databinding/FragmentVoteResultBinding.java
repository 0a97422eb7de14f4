/*
 * Declares the typed view handles and the view-model slot for the vote result layout, plus static
 * helpers that inflate that layout or attach to a view already inflated from it. A subclass such
 * as FragmentVoteResultBindingImpl implements setViewModel and pushes a VoteResultViewModel's post
 * data into the app bar and bottom bar. Callers reach the views through the public final fields.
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
import com.evvitia.notch.ui.vote.VoteResultViewModel;
import com.evvitia.notch.widget.CommonAppBar;
import com.evvitia.notch.widget.PostBottomBar;
import com.evvitia.notch.widget.recyclerview.BaseRefreshRecyclerView;

public abstract class FragmentVoteResultBinding extends ViewDataBinding {
  @NonNull
  public final CommonAppBar appBar;

  @NonNull
  public final PostBottomBar bottomBar;

  /**
   * postdetail is the layout's root ConstraintLayout; FragmentVoteResultBindingImpl passes
   * bindings[0] here.
   */
  @NonNull
  public final ConstraintLayout postdetail;

  @NonNull
  public final BaseRefreshRecyclerView recyclerView;

  @Bindable
  protected VoteResultViewModel mViewModel;

  protected FragmentVoteResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonAppBar appBar, PostBottomBar bottomBar, ConstraintLayout postdetail,
      BaseRefreshRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.bottomBar = bottomBar;
    this.postdetail = postdetail;
    this.recyclerView = recyclerView;
  }

  /**
   * The subclass stores the view model and marks its bindings dirty, so the new data reaches the
   * views on the next rebind.
   */
  public abstract void setViewModel(@Nullable VoteResultViewModel viewModel);

  @Nullable
  public VoteResultViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentVoteResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVoteResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentVoteResultBinding>inflateInternal(inflater, R.layout.fragment_vote_result, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentVoteResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the new view stays unattached and its root layout params are not
    // resolved against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVoteResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentVoteResultBinding>inflateInternal(inflater, R.layout.fragment_vote_result, null, false, bindingComponent);
  }

  public static FragmentVoteResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVoteResultBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast assumes the view was inflated from fragment_vote_result; passing that layout id
    // lets the lookup match this layout.
    return (FragmentVoteResultBinding)bind(bindingComponent, view, R.layout.fragment_vote_result);
  }
}
