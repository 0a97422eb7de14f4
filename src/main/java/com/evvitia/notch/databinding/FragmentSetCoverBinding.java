/*
 * Typed holder for the set-cover screen, whose four final fields point at the app bar, submit
 * button, cover image and title. The inflate overloads pass R.layout.fragment_set_cover to
 * ViewDataBinding.inflateInternal, and the bind overloads hand the same layout to the base bind.
 * mViewModel is @Bindable but is only read here, through getViewModel. Writing it is left to the
 * abstract setViewModel, so nothing in this class requests a rebind on its own.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvitia.notch.R;
import com.evvitia.notch.ui.usercenter.setcover.SetCoverViewModel;
import com.evvitia.notch.widget.CommonAppBar;

/**
 * Holds the views of fragment_set_cover: the app bar, the cover picture, its submit button and the
 * page title. Subclasses store the view model and schedule rebinding in setViewModel.
 */
public abstract class FragmentSetCoverBinding extends ViewDataBinding {
    @NonNull
    public final CommonAppBar appBar;
    @NonNull
    public final Button btnSubmit;
    @NonNull
    public final ImageView ivImage;
    @NonNull
    public final TextView title;
    @Bindable
    protected SetCoverViewModel mViewModel;

    /**
     * Parameter order must match the subclass constructor call, because each view is cast from its
     * own slot.
     */
    protected FragmentSetCoverBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CommonAppBar appBar
            , Button btnSubmit
            , ImageView ivImage
            , TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.btnSubmit = btnSubmit;
        this.ivImage = ivImage;
        this.title = title;
    }

    /**
     * Abstract because this class holds no dirty flags, so how a new model reaches the views is up
     * to the subclass.
     */
    public abstract void setViewModel(@Nullable SetCoverViewModel viewModel);

    @Nullable
    public SetCoverViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentSetCoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated tree to root immediately, as with
        // LayoutInflater.inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSetCoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentSetCoverBinding>inflateInternal(inflater, R.layout.fragment_set_cover, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSetCoverBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSetCoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false returns a detached tree that the caller must
        // attach.
        return ViewDataBinding.<FragmentSetCoverBinding>inflateInternal(inflater, R.layout.fragment_set_cover, null, false, component);
    }

    public static FragmentSetCoverBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSetCoverBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from fragment_set_cover.
        return (FragmentSetCoverBinding) bind(component, view, R.layout.fragment_set_cover);
    }
}
