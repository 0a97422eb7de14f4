/*
 * Declares the typed view references and the AvatarDetailViewModel variable for the
 * fragment_avatar_detail layout, plus the static factories that inflate that layout or bind an
 * existing view and cast the result to this type. A concrete subclass receives the views through
 * the constructor and implements setViewModel, and getViewModel returns whatever was last stored.
 */
package com.evvitia.notch.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvitia.notch.R;
import com.evvitia.notch.ui.avatardetail.AvatarDetailViewModel;

public abstract class FragmentAvatarDetailBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clContent;
    @NonNull
    public final CardView cvPic;
    @NonNull
    public final FrameLayout flBackground;
    @NonNull
    public final ImageView ivDownload;
    @NonNull
    public final ImageView ivPic;
    @NonNull
    public final TextView tvDes;
    @NonNull
    public final TextView tvQQ;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvWechat;
    @Bindable
    protected AvatarDetailViewModel mViewModel;

    /**
     * Every view reference is final and assigned only here, so callers must pass views already
     * found in the inflated layout.
     */
    protected FragmentAvatarDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout clContent
        , CardView cvPic
        , FrameLayout flBackground
        , ImageView ivDownload
        , ImageView ivPic
        , TextView tvDes
        , TextView tvQQ
        , TextView tvTitle
        , TextView tvWechat
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clContent = clContent;
        this.cvPic = cvPic;
        this.flBackground = flBackground;
        this.ivDownload = ivDownload;
        this.ivPic = ivPic;
        this.tvDes = tvDes;
        this.tvQQ = tvQQ;
        this.tvTitle = tvTitle;
        this.tvWechat = tvWechat;
    }

    //[variable] name: viewModel
    //[variable] type: com.evvitia.notch.ui.avatardetail.AvatarDetailViewModel
    public abstract void setViewModel(@Nullable AvatarDetailViewModel ViewModel);
    /**
     * Returns null until a view model has been set.
     */
    @Nullable
    public AvatarDetailViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentAvatarDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component; when attachToRoot is false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAvatarDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentAvatarDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_avatar_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentAvatarDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and false, so the inflated view is not attached to any
        // container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAvatarDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentAvatarDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_avatar_detail, null, false, bindingComponent);
    }

    public static FragmentAvatarDetailBinding bind(@NonNull View view) {
        // The view must come from fragment_avatar_detail, because the binding created for that
        // layout id is cast to this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAvatarDetailBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentAvatarDetailBinding)bind(bindingComponent, view, R.layout.fragment_avatar_detail);
    }
}
