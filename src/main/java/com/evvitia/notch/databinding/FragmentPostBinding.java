/*
 * Declares the binding for the fragment_post layout. It holds final references to the layout's two
 * image views, three plain views, two text views and its ViewPager, each set once by the
 * constructor. It also offers static helpers that inflate or bind that layout. The helpers without
 * a component argument fetch DataBindingUtil's default component and forward to the deprecated
 * overloads, which call inflateInternal or bind with R.layout.fragment_post and cast the result.
 */
package com.evvitia.notch.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Has no variables, so beyond its view references it adds nothing to ViewDataBinding.
 */
public abstract class FragmentPostBinding extends ViewDataBinding {
    @NonNull
    public final ImageView left;
    @NonNull
    public final View line;
    @NonNull
    public final View lineFollow;
    @NonNull
    public final View lineRecommendation;
    @NonNull
    public final ImageView right;
    @NonNull
    public final TextView tvFollow;
    @NonNull
    public final TextView tvRecommendation;
    @NonNull
    public final ViewPager vpPost;

    /**
     * localFieldCount goes straight to ViewDataBinding and sets how many observable slots a
     * subclass may register. The view arguments are stored exactly as given.
     */
    protected FragmentPostBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull ImageView left
        , @NonNull View line
        , @NonNull View lineFollow
        , @NonNull View lineRecommendation
        , @NonNull ImageView right
        , @NonNull TextView tvFollow
        , @NonNull TextView tvRecommendation
        , @NonNull ViewPager vpPost
    ) {
        super(bindingComponent, root, localFieldCount);
        this.left = left;
        this.line = line;
        this.lineFollow = lineFollow;
        this.lineRecommendation = lineRecommendation;
        this.right = right;
        this.tvFollow = tvFollow;
        this.tvRecommendation = tvRecommendation;
        this.vpPost = vpPost;
    }
    /**
     * With attachToRoot false, the new view is not added to root, which then only supplies layout
     * parameters.
     */
    @NonNull
    public static FragmentPostBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentPostBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentPostBinding) ViewDataBinding.inflateInternal(inflater, com.evvitia.notch.R.layout.fragment_post, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and without attaching.
     */
    @NonNull
    public static FragmentPostBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentPostBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentPostBinding) ViewDataBinding.inflateInternal(inflater, com.evvitia.notch.R.layout.fragment_post, null, false, bindingComponent);
    }
    /**
     * Binds a view of this layout that already exists instead of inflating a new one.
     */
    public static FragmentPostBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentPostBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (FragmentPostBinding) bind(bindingComponent, view, com.evvitia.notch.R.layout.fragment_post);
    }
}
