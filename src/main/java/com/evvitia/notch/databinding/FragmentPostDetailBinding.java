/*
 * Declares the binding for the fragment_post_detail layout. It holds final references to the app
 * bar, bottom bar, root FrameLayout and recycler view, plus a bindable PostDetailViewModel field
 * that a subclass sets through the abstract setViewModel. Static inflate and bind helpers create
 * instances. Those without a component argument use DataBindingUtil's default component and
 * forward to the deprecated overloads, which call inflateInternal or bind with
 * R.layout.fragment_post_detail.
 */
package com.evvitia.notch.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;

import com.evvitia.notch.widget.CommonAppBar;
import com.evvitia.notch.widget.PostBottomBar;
import com.evvitia.notch.widget.recyclerview.BaseRefreshRecyclerView;

public abstract class FragmentPostDetailBinding extends ViewDataBinding {
    @NonNull
    public final CommonAppBar appBar;
    @NonNull
    public final PostBottomBar bottomBar;
    @NonNull
    public final FrameLayout postdetail;
    @NonNull
    public final BaseRefreshRecyclerView recyclerView;
    // variables
    @Bindable
    protected com.evvitia.notch.ui.postdetail.PostDetailViewModel mViewModel;

    /**
     * localFieldCount is passed to ViewDataBinding, and the four views are stored unchanged for
     * the lifetime of the binding.
     */
    protected FragmentPostDetailBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull CommonAppBar appBar
        , @NonNull PostBottomBar bottomBar
        , @NonNull FrameLayout postdetail
        , @NonNull BaseRefreshRecyclerView recyclerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.bottomBar = bottomBar;
        this.postdetail = postdetail;
        this.recyclerView = recyclerView;
    }
    /**
     * The implementation stores the value in mViewModel. getViewModel returns that value, or null
     * until one has been set.
     */
    public abstract void setViewModel(@Nullable com.evvitia.notch.ui.postdetail.PostDetailViewModel ViewModel);
    @Nullable
    public com.evvitia.notch.ui.postdetail.PostDetailViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * With attachToRoot false, root only supplies layout parameters and the view is not added to
     * it.
     */
    @NonNull
    public static FragmentPostDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentPostDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentPostDetailBinding) ViewDataBinding.inflateInternal(inflater, com.evvitia.notch.R.layout.fragment_post_detail, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and without attaching.
     */
    @NonNull
    public static FragmentPostDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentPostDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentPostDetailBinding) ViewDataBinding.inflateInternal(inflater, com.evvitia.notch.R.layout.fragment_post_detail, null, false, bindingComponent);
    }
    /**
     * Wraps a view of this layout that already exists instead of inflating a new one.
     */
    public static FragmentPostDetailBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentPostDetailBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (FragmentPostDetailBinding) bind(bindingComponent, view, com.evvitia.notch.R.layout.fragment_post_detail);
    }
}
