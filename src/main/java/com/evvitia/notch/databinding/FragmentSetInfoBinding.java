/*
 * Declares typed handles for the six views of the fragment_set_info layout and the
 * SetInfoViewModel variable. Static factories inflate or bind that layout and cast the result to
 * this type. A subclass passes the located views to the constructor once and supplies
 * setViewModel, and getViewModel returns whatever that stored in mViewModel.
 */
package com.evvitia.notch.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class FragmentSetInfoBinding extends ViewDataBinding {
    // views
    @NonNull
    public final com.evvitia.notch.widget.CommonAppBar appBar;
    @NonNull
    public final android.widget.EditText etName;
    @NonNull
    public final android.widget.ImageView ivAvatar;
    @NonNull
    public final android.view.View lineName;
    @NonNull
    public final android.widget.TextView tvFinish;
    @NonNull
    public final android.widget.TextView tvTitle;
    // variables
    @Bindable
    protected com.evvitia.notch.ui.userlogin.setinfo.SetInfoViewModel mViewModel;

    /**
     * Takes views the subclass has already located; _localFieldCount sets how many observed-field
     * slots the base class keeps.
     */
    protected FragmentSetInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.evvitia.notch.widget.CommonAppBar appBar
        , android.widget.EditText etName
        , android.widget.ImageView ivAvatar
        , android.view.View lineName
        , android.widget.TextView tvFinish
        , android.widget.TextView tvTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.etName = etName;
        this.ivAvatar = ivAvatar;
        this.lineName = lineName;
        this.tvFinish = tvFinish;
        this.tvTitle = tvTitle;
    }
    /**
     * Each implementation decides whether storing a model also schedules a rebind.
     */
    public abstract void setViewModel(@Nullable com.evvitia.notch.ui.userlogin.setinfo.SetInfoViewModel ViewModel);
    @Nullable
    public com.evvitia.notch.ui.userlogin.setinfo.SetInfoViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * Uses the default binding component; with attachToRoot false, root only supplies layout
     * parameters.
     */
    @NonNull
    public static FragmentSetInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentSetInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object bindingComponent) {
        // The cast holds only if the layout resolves to a binding of this type.
        return (FragmentSetInfoBinding) ViewDataBinding.inflateInternal(inflater, com.evvitia.notch.R.layout.fragment_set_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentSetInfoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentSetInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object bindingComponent) {
        return (FragmentSetInfoBinding) ViewDataBinding.inflateInternal(inflater, com.evvitia.notch.R.layout.fragment_set_info, null, false, bindingComponent);
    }
    /**
     * Binds a hierarchy already inflated from fragment_set_info instead of inflating a new one.
     */
    public static FragmentSetInfoBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSetInfoBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object bindingComponent) {
        return (FragmentSetInfoBinding)bind(bindingComponent, view, com.evvitia.notch.R.layout.fragment_set_info);
    }
}
