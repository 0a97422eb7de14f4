/*
 * Gives typed access to the views of the fragment_post_publish layout and to the
 * PostPublishViewModel shown in it, plus static ways to inflate that layout or bind to one already
 * inflated. Every overload without a component fetches DataBindingUtil's default component and
 * forwards to the matching overload that takes one. That overload passes this layout's id to
 * ViewDataBinding and casts the result. The subclass supplies setViewModel and the actual view
 * updates, while this class holds the views, set once in the constructor, and the view model
 * field.
 */
package com.evvitia.notch.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvitia.notch.R;
import com.evvitia.notch.ui.postpublish.PostPublishViewModel;
import com.evvitia.notch.widget.CommonAppBar;

public abstract class FragmentPostPublishBinding extends ViewDataBinding {

    @NonNull
    public final CommonAppBar appBar;

    @NonNull
    public final View contentExtra;

    @NonNull
    public final EditText etContent;

    @NonNull
    public final FrameLayout flBottom;

    @NonNull
    public final ImageView openGalleryBtn;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final TextView tvNumber;

    @Bindable
    protected PostPublishViewModel mViewModel;

    /**
     * Each view argument is stored as given. _localFieldCount goes to ViewDataBinding, which sizes
     * its tracking of observed fields from it.
     */
    protected FragmentPostPublishBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         CommonAppBar appBar, View contentExtra, EditText etContent, FrameLayout flBottom, ImageView openGalleryBtn, RecyclerView recycler, TextView tvNumber) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.contentExtra = contentExtra;
        this.etContent = etContent;
        this.flBottom = flBottom;
        this.openGalleryBtn = openGalleryBtn;
        this.recycler = recycler;
        this.tvNumber = tvNumber;
    }

    public abstract void setViewModel(@Nullable PostPublishViewModel viewModel);

    @Nullable
    public PostPublishViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentPostPublishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root still supplies layout params for the inflated view but
        // does not receive it as a child.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPostPublishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentPostPublishBinding)ViewDataBinding.<FragmentPostPublishBinding>inflateInternal(inflater, R.layout.fragment_post_publish, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPostPublishBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPostPublishBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and no attach, the root view is neither attached nor given layout
        // params from a parent.
        return (FragmentPostPublishBinding)ViewDataBinding.<FragmentPostPublishBinding>inflateInternal(inflater, R.layout.fragment_post_publish, null, false, component);
    }

    public static FragmentPostPublishBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPostPublishBinding bind(@NonNull View view, @Nullable Object component) {
        // Calls the inherited bind with this layout's id and casts the result to this type.
        return (FragmentPostPublishBinding)bind(component, view, R.layout.fragment_post_publish);
    }
}
