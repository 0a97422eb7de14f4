/*
 * Declares the typed binding for the fragment_topic_base layout: the four views as final fields
 * plus a bindable TopicBaseViewModel. The static inflate and bind factories all funnel into
 * ViewDataBinding.inflateInternal or bind with that layout id. The overloads without a component
 * pass DataBindingUtil.getDefaultComponent(). Change tracking and setViewModel are left to the
 * concrete subclass.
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
import android.widget.TextView;

import com.evvitia.notch.R;
import com.evvitia.notch.ui.topicbase.TopicBaseViewModel;
import com.evvitia.notch.widget.CommonAppBar;
import com.evvitia.notch.widget.LoadingIndicatorView;
import com.evvitia.notch.widget.recyclerview.BaseRefreshRecyclerView;

public abstract class FragmentTopicBaseBinding extends ViewDataBinding {
  @NonNull
  public final BaseRefreshRecyclerView baseRefreshRecyclerView;

  @NonNull
  public final CommonAppBar commonAppBar;

  @NonNull
  public final TextView errorView;

  @NonNull
  public final LoadingIndicatorView loadingView;

  /**
   * Stays null until the subclass's setViewModel stores a model, so getViewModel can return null.
   */
  @Bindable
  protected TopicBaseViewModel mViewModel;

  protected FragmentTopicBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseRefreshRecyclerView baseRefreshRecyclerView, CommonAppBar commonAppBar,
      TextView errorView, LoadingIndicatorView loadingView) {
    // _localFieldCount is how many observables the subclass tracks; it is 0 in the topic-base
    // implementation.
    super(_bindingComponent, _root, _localFieldCount);
    this.baseRefreshRecyclerView = baseRefreshRecyclerView;
    this.commonAppBar = commonAppBar;
    this.errorView = errorView;
    this.loadingView = loadingView;
  }

  public abstract void setViewModel(@Nullable TopicBaseViewModel viewModel);

  @Nullable
  public TopicBaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTopicBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTopicBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which XML is inflated. root and attachToRoot behave as in
    // LayoutInflater.inflate.
    return ViewDataBinding.<FragmentTopicBaseBinding>inflateInternal(inflater, R.layout.fragment_topic_base, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTopicBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTopicBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attach false, so the caller must add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<FragmentTopicBaseBinding>inflateInternal(inflater, R.layout.fragment_topic_base, null, false, component);
  }

  public static FragmentTopicBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTopicBaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of an inflated fragment_topic_base layout.
    return (FragmentTopicBaseBinding)bind(component, view, R.layout.fragment_topic_base);
  }
}
