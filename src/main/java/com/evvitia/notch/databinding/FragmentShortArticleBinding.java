/*
 * Declares typed handles for the fragment_short_article layout's app bar, post bottom bar, frame
 * container and refreshable recycler view, together with the ShortArticleViewModel variable. The
 * static inflate and bind methods all resolve to that one layout and cast to this type. A subclass
 * maps the views, passes them to the constructor and supplies setViewModel.
 */
package com.evvitia.notch.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class FragmentShortArticleBinding extends ViewDataBinding {
    // views
    @NonNull
    public final com.evvitia.notch.widget.CommonAppBar appBar;
    @NonNull
    public final com.evvitia.notch.widget.PostBottomBar bottomBar;
    @NonNull
    public final android.widget.FrameLayout postdetail;
    @NonNull
    public final com.evvitia.notch.widget.recyclerview.BaseRefreshRecyclerView recyclerView;
    // variables
    @Bindable
    protected com.evvitia.notch.ui.shortarticle.ShortArticleViewModel mViewModel;

    /**
     * Takes views the subclass has already located and forwards _localFieldCount, the number of
     * observed-field slots, to the base class.
     */
    protected FragmentShortArticleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.evvitia.notch.widget.CommonAppBar appBar
        , com.evvitia.notch.widget.PostBottomBar bottomBar
        , android.widget.FrameLayout postdetail
        , com.evvitia.notch.widget.recyclerview.BaseRefreshRecyclerView recyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.bottomBar = bottomBar;
        this.postdetail = postdetail;
        this.recyclerView = recyclerView;
    }
    /**
     * Each implementation stores the model and decides whether to schedule a rebind.
     */
    public abstract void setViewModel(@Nullable com.evvitia.notch.ui.shortarticle.ShortArticleViewModel ViewModel);
    @Nullable
    public com.evvitia.notch.ui.shortarticle.ShortArticleViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * Uses the default binding component; with attachToRoot false, root only supplies layout
     * parameters.
     */
    @NonNull
    public static FragmentShortArticleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentShortArticleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object bindingComponent) {
        // The cast holds only if the layout resolves to a binding of this type.
        return (FragmentShortArticleBinding) ViewDataBinding.inflateInternal(inflater, com.evvitia.notch.R.layout.fragment_short_article, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentShortArticleBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentShortArticleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object bindingComponent) {
        return (FragmentShortArticleBinding) ViewDataBinding.inflateInternal(inflater, com.evvitia.notch.R.layout.fragment_short_article, null, false, bindingComponent);
    }
    /**
     * Binds a hierarchy already inflated from fragment_short_article instead of inflating a new
     * one.
     */
    public static FragmentShortArticleBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentShortArticleBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object bindingComponent) {
        return (FragmentShortArticleBinding)bind(bindingComponent, view, com.evvitia.notch.R.layout.fragment_short_article);
    }
}
