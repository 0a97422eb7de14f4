/*
 * Declares the typed handle for the fragment_my_praise layout. It holds an app bar, an image named
 * emptyView, a BaseRefreshRecyclerView named rvPost, and one bindable slot for a
 * MyPraiseViewModel. Every static inflate or bind method passes R.layout.fragment_my_praise to the
 * ViewDataBinding helpers. The caller then supplies the model through setViewModel, which a
 * subclass implements.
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
import com.evvitia.notch.ui.mypirase.MyPraiseViewModel;
import com.evvitia.notch.widget.CommonAppBar;
import com.evvitia.notch.widget.recyclerview.BaseRefreshRecyclerView;

public abstract class FragmentMyPraiseBinding extends ViewDataBinding {
  @NonNull
  public final CommonAppBar appBar;

  @NonNull
  public final ImageView emptyView;

  @NonNull
  public final BaseRefreshRecyclerView rvPost;

  @Bindable
  protected MyPraiseViewModel mViewModel;

  /**
   * Views arrive already located and are stored in final fields, so they cannot be swapped after
   * construction.
   */
  protected FragmentMyPraiseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonAppBar appBar, ImageView emptyView, BaseRefreshRecyclerView rvPost) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.emptyView = emptyView;
    this.rvPost = rvPost;
  }

  /**
   * The implementation stores the model and requests a rebind. Passing null is accepted.
   */
  public abstract void setViewModel(@Nullable MyPraiseViewModel viewModel);

  @Nullable
  public MyPraiseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMyPraiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers without a custom component can use this
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyPraiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (FragmentMyPraiseBinding)inflateInternal(inflater, R.layout.fragment_my_praise, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentMyPraiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyPraiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attach set to false means the returned root is detached, and the caller
    // adds it to a container.
    return (FragmentMyPraiseBinding)inflateInternal(inflater, R.layout.fragment_my_praise, null, false, bindingComponent);
  }

  /**
   * Use this on a view already inflated from fragment_my_praise to get its binding without
   * inflating again.
   */
  public static FragmentMyPraiseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyPraiseBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (FragmentMyPraiseBinding)bind(bindingComponent, view, R.layout.fragment_my_praise);
  }
}
