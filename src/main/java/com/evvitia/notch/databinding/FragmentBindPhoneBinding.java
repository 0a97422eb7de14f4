/*
 * Declares typed fields for each view of the bind-phone layout and a holder for its
 * BindPhoneViewModel. It also provides static factories that either inflate
 * R.layout.fragment_bind_phone or bind a view that already exists. A subclass receives the views
 * through the constructor and implements setViewModel. The factories without a component argument
 * pass DataBindingUtil's default component.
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
import android.widget.EditText;
import android.widget.TextView;

import com.evvitia.notch.R;
import com.evvitia.notch.ui.userlogin.bindphone.BindPhoneViewModel;
import com.evvitia.notch.widget.CommonAppBar;

/**
 * Callers use the static inflate and bind methods rather than the protected constructor.
 */
public abstract class FragmentBindPhoneBinding extends ViewDataBinding {
  @NonNull
  public final CommonAppBar appBar;

  @NonNull
  public final EditText code;

  @NonNull
  public final View codeLine;

  @NonNull
  public final TextView country;

  @NonNull
  public final View countryLine;

  @NonNull
  public final ConstraintLayout frameLayout;

  @NonNull
  public final TextView getCode;

  @NonNull
  public final View linePhone;

  @NonNull
  public final EditText phone;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView title;

  /**
   * Written only by the subclass's setViewModel and read back through getViewModel.
   */
  @Bindable
  protected BindPhoneViewModel mViewModel;

  /**
   * Stores each view once; the parameter order must match the order in which a subclass casts its
   * bindings array.
   */
  protected FragmentBindPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonAppBar appBar, EditText code, View codeLine, TextView country, View countryLine,
      ConstraintLayout frameLayout, TextView getCode, View linePhone, EditText phone,
      TextView submit, TextView tips, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.code = code;
    this.codeLine = codeLine;
    this.country = country;
    this.countryLine = countryLine;
    this.frameLayout = frameLayout;
    this.getCode = getCode;
    this.linePhone = linePhone;
    this.phone = phone;
    this.submit = submit;
    this.tips = tips;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable BindPhoneViewModel viewModel);

  @Nullable
  public BindPhoneViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching it when attachToRoot is true, and
    // returns its binding.
    return ViewDataBinding.<FragmentBindPhoneBinding>inflateInternal(inflater, R.layout.fragment_bind_phone, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and leaves the view unattached.
    return ViewDataBinding.<FragmentBindPhoneBinding>inflateInternal(inflater, R.layout.fragment_bind_phone, null, false, component);
  }

  public static FragmentBindPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBindPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated from this layout and casts the result to this type.
    return (FragmentBindPhoneBinding)bind(component, view, R.layout.fragment_bind_phone);
  }
}
