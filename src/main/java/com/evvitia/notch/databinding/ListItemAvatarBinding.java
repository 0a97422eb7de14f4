/*
 * Declares the binding for the list_item_avatar layout. It exposes the layout's CardView and
 * ImageView and holds two bindable variables, a TopicBaseViewModel listener and a Picture. How
 * each variable is applied is left to a subclass, and the getters return the stored values
 * unchanged. The inflate and bind helpers create the layout or attach to an existing one through
 * ViewDataBinding, and they use the default component when none is passed.
 */
package com.evvitia.notch.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evvitia.notch.R;
import com.evvitia.notch.model.Picture;
import com.evvitia.notch.ui.topicbase.TopicBaseViewModel;

public abstract class ListItemAvatarBinding extends ViewDataBinding  {

    /**
     * The view model last given to setListener, or null; getListener returns it.
     */
    @Bindable
    protected TopicBaseViewModel mListener;
    /**
     * The Picture last given to setPicture, or null until one is set.
     */
    @Bindable
    protected Picture mPicture;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ImageView textView;

    /**
     * Receives the CardView and the ImageView held in textView, in that order, from the subclass
     * that maps the layout.
     */
    protected ListItemAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CardView cardView, ImageView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.textView = textView;
    }

    /**
     * Both setters are abstract here, so the effect of setting either variable on the views
     * depends on the implementing subclass.
     */
    public abstract void setListener(@Nullable TopicBaseViewModel listener);

    public abstract void setPicture(@Nullable Picture Picture);

    @Nullable
    public Picture getPicture() {
        return mPicture;
    }

    @Nullable
    public TopicBaseViewModel getListener() {
        return mListener;
    }

    @NonNull
    public static ListItemAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; with attachToRoot true the card is added to root, otherwise
        // root only guides inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListItemAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ListItemAvatarBinding>inflateInternal(inflater, R.layout.list_item_avatar, root, attachToRoot, component);
    }

    @NonNull
    public static ListItemAvatarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListItemAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller adds the returned root
        // view.
        return ViewDataBinding.<ListItemAvatarBinding>inflateInternal(inflater, R.layout.list_item_avatar, null, false, component);
    }

    public static ListItemAvatarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemAvatarBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the generic bind result for a view already inflated from list_item_avatar.
        return (ListItemAvatarBinding) bind(component, view, R.layout.list_item_avatar);
    }
}
