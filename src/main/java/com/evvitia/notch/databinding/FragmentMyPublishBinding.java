/*
 * Declares the typed handle for the fragment_my_publish layout. It holds an app bar, an image
 * named emptyView, a BaseRefreshRecyclerView named rvPost, and one bindable MyPublishViewModel
 * slot. Every static inflate or bind method ends in the ViewDataBinding helpers with
 * R.layout.fragment_my_publish. The caller then hands over the model through setViewModel, which a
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
import com.evvitia.notch.ui.mypublish.MyPublishViewModel;
import com.evvitia.notch.widget.CommonAppBar;
import com.evvitia.notch.widget.recyclerview.BaseRefreshRecyclerView;

public abstract class FragmentMyPublishBinding extends ViewDataBinding {
  @NonNull
  public final CommonAppBar appBar;

  @NonNull
  public final ImageView emptyView;

  @NonNull
  public final BaseRefreshRecyclerView rvPost;

  @Bindable
  protected MyPublishViewModel mViewModel;

  /**
   * Stores the located views in final fields. _localFieldCount is passed unchanged to the base
   * class.
   */
  protected FragmentMyPublishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonAppBar appBar, ImageView emptyView, BaseRefreshRecyclerView rvPost) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.emptyView = emptyView;
    this.rvPost = rvPost;
  }

  /**
   * The implementation stores the model and requests a rebind. Null is allowed.
   */
  public abstract void setViewModel(@Nullable MyPublishViewModel viewModel);

  @Nullable
  public MyPublishViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMyPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component so the caller need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (FragmentMyPublishBinding)inflateInternal(inflater, R.layout.fragment_my_publish, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentMyPublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent and no attach, so the caller places the returned root in a container.
    return (FragmentMyPublishBinding)inflateInternal(inflater, R.layout.fragment_my_publish, null, false, bindingComponent);
  }

  /**
   * Binds a view already inflated from fragment_my_publish without inflating it again.
   */
  public static FragmentMyPublishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyPublishBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (FragmentMyPublishBinding)bind(bindingComponent, view, R.layout.fragment_my_publish);
  }
}
