/*
 * Declares the twenty view references and the view-model slot for the fragment_user_login layout.
 * It also provides static factories that inflate or bind that layout and cast the result to this
 * type. A subclass such as FragmentUserLoginBindingImpl fills the view fields through the
 * protected constructor and supplies setViewModel. Callers then read the views directly and fetch
 * the model with getViewModel.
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

import com.evvitia.notch.R;

public abstract class FragmentUserLoginBinding extends ViewDataBinding {
    @NonNull
    public final com.evvitia.notch.widget.CommonAppBar appBar;
    @NonNull
    public final android.widget.ImageView background;
    @NonNull
    public final android.widget.EditText code;
    @NonNull
    public final android.view.View codeLine;
    @NonNull
    public final android.widget.TextView country;
    @NonNull
    public final android.view.View countryLine;
    @NonNull
    public final android.widget.TextView getCode;
    @NonNull
    public final android.view.View lineLeft;
    @NonNull
    public final android.view.View linePhone;
    @NonNull
    public final android.view.View lineRight;
    @NonNull
    public final android.widget.TextView login;
    @NonNull
    public final android.widget.EditText phone;
    @NonNull
    public final android.widget.ImageView qq;
    @NonNull
    public final android.widget.TextView socialTitle;
    @NonNull
    public final android.widget.TextView textLeft;
    @NonNull
    public final android.widget.TextView textRight;
    @NonNull
    public final android.widget.TextView tip;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.widget.ImageView wechat;
    @NonNull
    public final android.widget.ImageView weibo;
    /**
     * Set only through the abstract setViewModel, and null until then; getViewModel returns it as
     * is.
     */
    @Bindable
    protected com.evvitia.notch.ui.userlogin.UserLoginViewModel mViewModel;

    /**
     * The views arrive in field order and are stored unchanged. _localFieldCount goes to
     * ViewDataBinding and gives the number of observed fields the subclass tracks.
     */
    protected FragmentUserLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.evvitia.notch.widget.CommonAppBar appBar
        , android.widget.ImageView background
        , android.widget.EditText code
        , android.view.View codeLine
        , android.widget.TextView country
        , android.view.View countryLine
        , android.widget.TextView getCode
        , android.view.View lineLeft
        , android.view.View linePhone
        , android.view.View lineRight
        , android.widget.TextView login
        , android.widget.EditText phone
        , android.widget.ImageView qq
        , android.widget.TextView socialTitle
        , android.widget.TextView textLeft
        , android.widget.TextView textRight
        , android.widget.TextView tip
        , android.widget.TextView title
        , android.widget.ImageView wechat
        , android.widget.ImageView weibo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.background = background;
        this.code = code;
        this.codeLine = codeLine;
        this.country = country;
        this.countryLine = countryLine;
        this.getCode = getCode;
        this.lineLeft = lineLeft;
        this.linePhone = linePhone;
        this.lineRight = lineRight;
        this.login = login;
        this.phone = phone;
        this.qq = qq;
        this.socialTitle = socialTitle;
        this.textLeft = textLeft;
        this.textRight = textRight;
        this.tip = tip;
        this.title = title;
        this.wechat = wechat;
        this.weibo = weibo;
    }
    public abstract void setViewModel(@Nullable com.evvitia.notch.ui.userlogin.UserLoginViewModel ViewModel);
    @Nullable
    public com.evvitia.notch.ui.userlogin.UserLoginViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentUserLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component; root and attachToRoot keep their
        // LayoutInflater meaning.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentUserLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates R.layout.fragment_user_login and casts the binding returned for it to this
        // type.
        return (FragmentUserLoginBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user_login, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentUserLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentUserLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent, layout parameters that a parent would supply are not applied to the
        // root.
        return (FragmentUserLoginBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user_login, null, false, bindingComponent);
    }
    public static FragmentUserLoginBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout instead of inflating a new one, using the
        // default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentUserLoginBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The other bind overload delegates here; the binding found for this layout id is cast to
        // this type.
        return (FragmentUserLoginBinding)bind(bindingComponent, view, R.layout.fragment_user_login);
    }
}
