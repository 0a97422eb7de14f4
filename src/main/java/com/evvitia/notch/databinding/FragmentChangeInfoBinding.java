/*
 * Holds the change-info layout's views, namely the app bar, a divider line, a login text, a title
 * and a username input, together with a ChangeInfoViewModel. Static factories either inflate
 * R.layout.fragment_change_info or bind an existing view of it. A subclass passes in the views and
 * implements setViewModel.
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
import android.widget.EditText;
import android.widget.TextView;

import com.evvitia.notch.R;
import com.evvitia.notch.ui.usercenter.changeinfo.ChangeInfoViewModel;
import com.evvitia.notch.widget.CommonAppBar;

public abstract class FragmentChangeInfoBinding extends ViewDataBinding {
  @NonNull
  public final CommonAppBar appBar;

  @NonNull
  public final View linePhone;

  @NonNull
  public final TextView login;

  @NonNull
  public final TextView title;

  @NonNull
  public final EditText username;

  /**
   * Written only through the subclass's setViewModel and read back through getViewModel.
   */
  @Bindable
  protected ChangeInfoViewModel mViewModel;

  /**
   * Each view is stored once; the parameter order must match the subclass's casts.
   */
  protected FragmentChangeInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonAppBar appBar, View linePhone, TextView login, TextView title, EditText username) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.linePhone = linePhone;
    this.login = login;
    this.title = title;
    this.username = username;
  }

  public abstract void setViewModel(@Nullable ChangeInfoViewModel viewModel);

  @Nullable
  public ChangeInfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentChangeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component argument supply DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChangeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChangeInfoBinding>inflateInternal(inflater, R.layout.fragment_change_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChangeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChangeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the root view
    // itself.
    return ViewDataBinding.<FragmentChangeInfoBinding>inflateInternal(inflater, R.layout.fragment_change_info, null, false, component);
  }

  public static FragmentChangeInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChangeInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout and casts the result to this type.
    return (FragmentChangeInfoBinding)bind(component, view, R.layout.fragment_change_info);
  }
}
