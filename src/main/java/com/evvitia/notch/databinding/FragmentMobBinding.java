/*
 * Exposes the views of the fragment_mob layout as an abstract ViewDataBinding: an app bar, a
 * bottom bar, praise and share icons, praise count text, a refreshable list and a text prompt. It
 * also holds the MobViewModel these views display. The view model sits in a bindable field that
 * only subclasses write, through setViewModel; getViewModel returns it and gives null before it is
 * set. Instances come from inflate, which inflates the layout, or from bind, which wraps an
 * existing view. The overloads without a component forward DataBindingUtil.getDefaultComponent().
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
import android.widget.ImageView;
import android.widget.TextView;

import com.evvitia.notch.R;
import com.evvitia.notch.ui.mob.MobViewModel;
import com.evvitia.notch.widget.CommonAppBar;
import com.evvitia.notch.widget.recyclerview.BaseRefreshRecyclerView;

public abstract class FragmentMobBinding extends ViewDataBinding {
  @NonNull
  public final CommonAppBar appBar;

  @NonNull
  public final ConstraintLayout bottomBarLayout;

  @NonNull
  public final ImageView ivPraise;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final BaseRefreshRecyclerView rvSpeak;

  @NonNull
  public final TextView tvPraise;

  @NonNull
  public final TextView tvSpeakSomething;

  @Bindable
  protected MobViewModel mViewModel;

  protected FragmentMobBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonAppBar appBar, ConstraintLayout bottomBarLayout, ImageView ivPraise, ImageView ivShare,
      BaseRefreshRecyclerView rvSpeak, TextView tvPraise, TextView tvSpeakSomething) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.bottomBarLayout = bottomBarLayout;
    this.ivPraise = ivPraise;
    this.ivShare = ivShare;
    this.rvSpeak = rvSpeak;
    this.tvPraise = tvPraise;
    this.tvSpeakSomething = tvSpeakSomething;
  }

  /**
   * Passing null is allowed; the implementation then binds empty or default values and ignores
   * clicks.
   */
  public abstract void setViewModel(@Nullable MobViewModel viewModel);

  @Nullable
  public MobViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The returned binding has no view model yet; until setViewModel is called, the title is empty
    // and clicks do nothing.
    return ViewDataBinding.<FragmentMobBinding>inflateInternal(inflater, R.layout.fragment_mob, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMobBinding>inflateInternal(inflater, R.layout.fragment_mob, null, false, component);
  }

  public static FragmentMobBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMobBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMobBinding)bind(component, view, R.layout.fragment_mob);
  }
}
