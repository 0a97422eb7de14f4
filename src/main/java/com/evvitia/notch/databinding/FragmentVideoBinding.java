/*
 * Holds typed references to the four views of the fragment_video layout and to a VideoViewModel
 * variable. Its static factories either inflate that layout or attach to a view already inflated
 * from it. Every factory ends in the data binding library's inflateInternal or bind with
 * R.layout.fragment_video, so the object returned is the concrete subclass that carries the
 * binding logic. The overloads without a component pass DataBindingUtil.getDefaultComponent().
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
import android.widget.FrameLayout;

import com.evvitia.notch.R;
import com.evvitia.notch.ui.video.VideoViewModel;
import com.evvitia.notch.widget.CommonAppBar;
import com.evvitia.notch.widget.PostBottomBar;
import com.evvitia.notch.widget.recyclerview.BaseRefreshRecyclerView;

public abstract class FragmentVideoBinding extends ViewDataBinding {
  @NonNull
  public final CommonAppBar appBar;

  @NonNull
  public final PostBottomBar bottomBar;

  @NonNull
  public final FrameLayout postdetail;

  @NonNull
  public final BaseRefreshRecyclerView recyclerView;

  /**
   * Stays null until setViewModel is called; the subclass writes it there and then schedules a
   * rebind.
   */
  @Bindable
  protected VideoViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers; the implementation
   * passes 2, one for each LiveData it watches.
   */
  protected FragmentVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonAppBar appBar, PostBottomBar bottomBar, FrameLayout postdetail,
      BaseRefreshRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.bottomBar = bottomBar;
    this.postdetail = postdetail;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable VideoViewModel viewModel);

  @Nullable
  public VideoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot false the returned root is not added to root, so the caller must add it to
    // a parent itself.
    return (FragmentVideoBinding)ViewDataBinding.<FragmentVideoBinding>inflateInternal(inflater, R.layout.fragment_video, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent means the root element's layout_ attributes get no LayoutParams here, so
    // whoever later adds the view must supply them.
    return (FragmentVideoBinding)ViewDataBinding.<FragmentVideoBinding>inflateInternal(inflater, R.layout.fragment_video, null, false, bindingComponent);
  }

  public static FragmentVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of an inflated fragment_video layout, because the library looks up
    // the binding class by that layout id.
    return (FragmentVideoBinding)bind(bindingComponent, view, R.layout.fragment_video);
  }
}
