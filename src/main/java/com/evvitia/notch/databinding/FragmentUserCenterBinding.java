/*
 * Declares the view fields and the view-model slot for the user center layout, and leaves
 * setViewModel to a subclass. The static inflate methods create an instance by inflating layout
 * fragment_user_center, and the bind methods create one by attaching to an existing view tree. The
 * deprecated overloads take an explicit binding component, while the others pass the default one.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.evvitia.notch.R;
import com.evvitia.notch.ui.usercenter.UserCenterViewModel;
import com.evvitia.notch.widget.CommonAppBar;

/**
 * Each view field is final and set once by the constructor, so code reads the views directly
 * without looking them up.
 */
public abstract class FragmentUserCenterBinding extends ViewDataBinding {

    @NonNull
    public final CommonAppBar appBar;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final TextView des;

    @NonNull
    public final ImageView icDes;

    @NonNull
    public final ImageView icNick;

    @NonNull
    public final ImageView icPhone;

    @NonNull
    public final ImageView icQQ;

    @NonNull
    public final ImageView icWechat;

    @NonNull
    public final ImageView icWeibo;

    @NonNull
    public final View lineDes;

    @NonNull
    public final View lineNick;

    @NonNull
    public final View linePhone;

    @NonNull
    public final View lineQQ;

    @NonNull
    public final View lineWechat;

    @NonNull
    public final View lineWeibo;

    @NonNull
    public final TextView login;

    @NonNull
    public final TextView nick;

    @NonNull
    public final TextView phone;

    @NonNull
    public final TextView qq;

    @NonNull
    public final TextView subtitleSocial;

    @NonNull
    public final TextView titleDes;

    @NonNull
    public final TextView titleNick;

    @NonNull
    public final TextView titlePhone;

    @NonNull
    public final TextView titleQQ;

    @NonNull
    public final TextView titleWechat;

    @NonNull
    public final TextView titleWeibo;

    @NonNull
    public final TextView wechat;

    @NonNull
    public final TextView weibo;

    @Bindable
    protected UserCenterViewModel mViewModel;

    protected FragmentUserCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CommonAppBar appBar, ImageView avatar, TextView des, ImageView icDes, ImageView icNick,
        ImageView icPhone, ImageView icQQ, ImageView icWechat, ImageView icWeibo, View lineDes,
        View lineNick, View linePhone, View lineQQ, View lineWechat, View lineWeibo, TextView login,
        TextView nick, TextView phone, TextView qq, TextView subtitleSocial, TextView titleDes,
        TextView titleNick, TextView titlePhone, TextView titleQQ, TextView titleWechat,
        TextView titleWeibo, TextView wechat, TextView weibo) {
        // _localFieldCount tells the base class how many observable fields the subclass tracks.
        // After that call, each view argument is stored in the field of the same name.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.avatar = avatar;
        this.des = des;
        this.icDes = icDes;
        this.icNick = icNick;
        this.icPhone = icPhone;
        this.icQQ = icQQ;
        this.icWechat = icWechat;
        this.icWeibo = icWeibo;
        this.lineDes = lineDes;
        this.lineNick = lineNick;
        this.linePhone = linePhone;
        this.lineQQ = lineQQ;
        this.lineWechat = lineWechat;
        this.lineWeibo = lineWeibo;
        this.login = login;
        this.nick = nick;
        this.phone = phone;
        this.qq = qq;
        this.subtitleSocial = subtitleSocial;
        this.titleDes = titleDes;
        this.titleNick = titleNick;
        this.titlePhone = titlePhone;
        this.titleQQ = titleQQ;
        this.titleWechat = titleWechat;
        this.titleWeibo = titleWeibo;
        this.wechat = wechat;
        this.weibo = weibo;
    }

    /**
     * The concrete binding implements this, and callers set the view model only through it.
     */
    public abstract void setViewModel(@Nullable UserCenterViewModel viewModel);

    @Nullable
    public UserCenterViewModel getViewModel() {
        // This is null until a view model has been set.
        return mViewModel;
    }

    @NonNull
    public static FragmentUserCenterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, so any component set app-wide through
        // DataBindingUtil applies.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentUserCenterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout under root, attaching it when attachToRoot is true,
        // and returns the binding created for it, cast to this type.
        return ((FragmentUserCenterBinding)ViewDataBinding.<FragmentUserCenterBinding>inflateInternal(inflater, R.layout.fragment_user_center, root, attachToRoot, component));
    }

    @NonNull
    public static FragmentUserCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentUserCenterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent with false inflates the view detached, so the caller must add the returned
        // root view itself.
        return ((FragmentUserCenterBinding)ViewDataBinding.<FragmentUserCenterBinding>inflateInternal(inflater, R.layout.fragment_user_center, null, false, component));
    }

    public static FragmentUserCenterBinding bind(@NonNull View view) {
        // Binds to a view tree already inflated from this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentUserCenterBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the base class which binding to create for the view.
        return (FragmentUserCenterBinding)bind(component, view, R.layout.fragment_user_center);
    }
}
