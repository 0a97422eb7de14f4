/*
 * Binds the dialog_share layout. It exposes thirteen views: six icons, six texts named after them
 * and a close text. It also holds a bindable ShareDialog listener, which a subclass sets through
 * the abstract setListener and getListener reads back. The static methods inflate the layout or
 * wrap an existing view through ViewDataBinding using R.layout.dialog_share, and the short forms
 * supply DataBindingUtil's default component.
 */
package com.evvitia.notch.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvitia.notch.R;
import com.evvitia.notch.widget.ShareDialog;

public abstract class DialogShareBinding extends ViewDataBinding {
    @NonNull
    public final TextView close;
    @NonNull
    public final ImageView copy;
    @NonNull
    public final ImageView more;
    @NonNull
    public final ImageView qq;
    @NonNull
    public final TextView textCopy;
    @NonNull
    public final TextView textMore;
    @NonNull
    public final TextView textQq;
    @NonNull
    public final TextView textWechat;
    @NonNull
    public final TextView textWechatTimeline;
    @NonNull
    public final TextView textWeibo;
    @NonNull
    public final ImageView wechat;
    @NonNull
    public final ImageView wechatTimeline;
    @NonNull
    public final ImageView weibo;
    @Bindable
    protected ShareDialog mListener;

    /**
     * Parameters are ordered by field name and are assigned one for one. Several share a type, so
     * a swapped argument in the subclass's call would still compile but would wire the wrong view.
     */
    protected DialogShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView close, ImageView copy, ImageView more, ImageView qq, TextView textCopy,
        TextView textMore, TextView textQq, TextView textWechat, TextView textWechatTimeline,
        TextView textWeibo, ImageView wechat, ImageView wechatTimeline, ImageView weibo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.close = close;
        this.copy = copy;
        this.more = more;
        this.qq = qq;
        this.textCopy = textCopy;
        this.textMore = textMore;
        this.textQq = textQq;
        this.textWechat = textWechat;
        this.textWechatTimeline = textWechatTimeline;
        this.textWeibo = textWeibo;
        this.wechat = wechat;
        this.wechatTimeline = wechatTimeline;
        this.weibo = weibo;
    }

    /**
     * The subclass is expected to store the listener and schedule a rebind.
     */
    public abstract void setListener(@Nullable ShareDialog listener);
    @Nullable
    public ShareDialog getListener() {
        // Returns null until setListener has stored a value.
        return mListener;
    }

    @NonNull
    public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. When attachToRoot is false, root only shapes layout
        // parameters.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (DialogShareBinding)android.databinding.ViewDataBinding.<DialogShareBinding>inflateInternal(inflater, R.layout.dialog_share, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // Inflates without a parent; the caller must attach the returned root.
        return (DialogShareBinding)android.databinding.ViewDataBinding.<DialogShareBinding>inflateInternal(inflater, R.layout.dialog_share, null, false, bindingComponent);
    }

    public static DialogShareBinding bind(@NonNull View view) {
        // For a view tree already inflated from dialog_share. The layout id picks the binding
        // class.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogShareBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Passes the component and the layout id to the library, which returns a binding for view.
        return (DialogShareBinding)android.databinding.ViewDataBinding.<DialogShareBinding>bind(bindingComponent, view, R.layout.dialog_share);
    }
}
