/*
 * Declares the binding for the item_feedback layout. It exposes two image views, three text views
 * and two linear layouts, and it holds a bindable FeedBackEntity. The subclass implements
 * setFeedback to store the entity and schedule a refresh. The static helpers either inflate
 * item_feedback or attach to a view already built from it, and they use DataBindingUtil's default
 * component when none is supplied.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvitia.notch.R;
import com.evvitia.notch.model.FeedBackEntity;

public abstract class ItemFeedbackBinding extends ViewDataBinding  {

    /**
     * The entity last set through setFeedback, or null; getFeedback returns it unchanged.
     */
    @Bindable
    protected FeedBackEntity mFeedback;
    @NonNull
    public final ImageView serviceImage;
    @NonNull
    public final LinearLayout serviceLayout;
    @NonNull
    public final TextView serviceTv;
    @NonNull
    public final TextView timestamp;
    @NonNull
    public final ImageView userImage;
    @NonNull
    public final LinearLayout userLayout;
    @NonNull
    public final TextView userTv;

    /**
     * The argument order matters. The subclass passes views in exactly this order, and swapping
     * two views of the same type would still compile but wire the wrong view to each field.
     */
    protected ItemFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView serviceImage, LinearLayout serviceLayout, TextView serviceTv, TextView timestamp
            , ImageView userImage, LinearLayout userLayout, TextView userTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.serviceImage = serviceImage;
        this.serviceLayout = serviceLayout;
        this.serviceTv = serviceTv;
        this.timestamp = timestamp;
        this.userImage = userImage;
        this.userLayout = userLayout;
        this.userTv = userTv;
    }

    /**
     * The implementation stores the entity and requests a rebind rather than updating the views
     * directly.
     */
    public abstract void setFeedback(@Nullable FeedBackEntity Feedback);

    @Nullable
    public FeedBackEntity getFeedback() {
        return mFeedback;
    }

    @NonNull
    public static ItemFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component; when attachToRoot is true the inflated row is added
        // to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemFeedbackBinding>inflateInternal(inflater, R.layout.item_feedback, root, attachToRoot, component);
    }

    @NonNull
    public static ItemFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, with no parent, so the caller is responsible for adding the returned
        // root.
        return ViewDataBinding.<ItemFeedbackBinding>inflateInternal(inflater, R.layout.item_feedback, null, false, component);
    }

    public static ItemFeedbackBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing item_feedback view; the cast expects the binding that
        // ViewDataBinding.bind creates for that layout.
        return (ItemFeedbackBinding) bind(component, view, R.layout.item_feedback);
    }
}
