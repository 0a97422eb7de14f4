/*
 * Declares typed handles for the six views of the fragment_set_description layout and the
 * SetDescriptionViewModel variable. Static factories inflate or bind that layout and cast the
 * result to this type. A subclass fills the view fields once through the constructor and supplies
 * setViewModel, which stores into mViewModel for getViewModel to read back.
 */
package com.evvitia.notch.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * The view fields are final, so callers can keep references to them for the life of the binding.
 */
public abstract class FragmentSetDescriptionBinding extends ViewDataBinding {
    // views
    @NonNull
    public final com.evvitia.notch.widget.CommonAppBar appBar;
    @NonNull
    public final android.widget.Button btnSubmit;
    @NonNull
    public final android.widget.EditText etContent;
    @NonNull
    public final android.view.View line;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.widget.TextView tvCount;
    // variables
    @Bindable
    protected com.evvitia.notch.ui.usercenter.setdescription.SetDescriptionViewModel mViewModel;

    /**
     * Takes the views the subclass has already located; _localFieldCount is the number of
     * observed-field slots the base class reserves.
     */
    protected FragmentSetDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.evvitia.notch.widget.CommonAppBar appBar
        , android.widget.Button btnSubmit
        , android.widget.EditText etContent
        , android.view.View line
        , android.widget.TextView title
        , android.widget.TextView tvCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.btnSubmit = btnSubmit;
        this.etContent = etContent;
        this.line = line;
        this.title = title;
        this.tvCount = tvCount;
    }
    /**
     * Each implementation stores the model and decides whether to schedule a rebind.
     */
    public abstract void setViewModel(@Nullable com.evvitia.notch.ui.usercenter.setdescription.SetDescriptionViewModel ViewModel);
    @Nullable
    public com.evvitia.notch.ui.usercenter.setdescription.SetDescriptionViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * Uses the default binding component; when attachToRoot is false, root only supplies layout
     * parameters.
     */
    @NonNull
    public static FragmentSetDescriptionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentSetDescriptionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object bindingComponent) {
        // The cast holds only if the layout resolves to a binding of this type.
        return (FragmentSetDescriptionBinding) ViewDataBinding.inflateInternal(inflater, com.evvitia.notch.R.layout.fragment_set_description, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentSetDescriptionBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentSetDescriptionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object bindingComponent) {
        return (FragmentSetDescriptionBinding) ViewDataBinding.inflateInternal(inflater, com.evvitia.notch.R.layout.fragment_set_description, null, false, bindingComponent);
    }
    /**
     * Binds a hierarchy already inflated from fragment_set_description instead of inflating a new
     * one.
     */
    public static FragmentSetDescriptionBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSetDescriptionBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object bindingComponent) {
        return (FragmentSetDescriptionBinding)bind(bindingComponent, view, com.evvitia.notch.R.layout.fragment_set_description);
    }
}
