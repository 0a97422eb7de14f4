/*
 * Declares the typed handle for the fragment_photo layout. It holds an app bar, a PostBottomBar, a
 * FrameLayout named postdetail, a BaseRefreshRecyclerView, and one bindable PhotoViewModel slot.
 * Every inflate and bind overload ends in the ViewDataBinding helpers with
 * R.layout.fragment_photo. The caller then supplies the model through the abstract setViewModel.
 * The views are fixed at construction, and only the model changes afterward.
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
import com.evvitia.notch.ui.photo.PhotoViewModel;
import com.evvitia.notch.widget.CommonAppBar;
import com.evvitia.notch.widget.PostBottomBar;
import com.evvitia.notch.widget.recyclerview.BaseRefreshRecyclerView;

public abstract class FragmentPhotoBinding extends ViewDataBinding {
  @NonNull
  public final CommonAppBar appBar;

  @NonNull
  public final PostBottomBar bottomBar;

  @NonNull
  public final FrameLayout postdetail;

  @NonNull
  public final BaseRefreshRecyclerView recyclerView;

  @Bindable
  protected PhotoViewModel mViewModel;

  /**
   * Receives the four views already located and keeps them in final fields. _localFieldCount goes
   * straight to the base class.
   */
  protected FragmentPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonAppBar appBar, PostBottomBar bottomBar, FrameLayout postdetail,
      BaseRefreshRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.bottomBar = bottomBar;
    this.postdetail = postdetail;
    this.recyclerView = recyclerView;
  }

  /**
   * A concrete subclass stores the model and schedules a rebind. Null is accepted.
   */
  public abstract void setViewModel(@Nullable PhotoViewModel viewModel);

  @Nullable
  public PhotoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast holds because inflateInternal creates the binding class registered for this layout
    // id.
    return (FragmentPhotoBinding)inflateInternal(inflater, R.layout.fragment_photo, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and no attach, so the caller adds the returned root to a container.
    return (FragmentPhotoBinding)inflateInternal(inflater, R.layout.fragment_photo, null, false, bindingComponent);
  }

  /**
   * Binds a view already inflated from fragment_photo rather than inflating a new one.
   */
  public static FragmentPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPhotoBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (FragmentPhotoBinding)bind(bindingComponent, view, R.layout.fragment_photo);
  }
}
