/*
 * Typed binding for the item_exploraton_video layout. It holds the layout's image view and title
 * view and a bindable Feed, and the subclass implements the Feed's setter by scheduling a rebind.
 * The inflate and bind overloads all go through ViewDataBinding, and they supply DataBindingUtil's
 * default component when the caller passes none.
 */
package com.evvitia.notch.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvitia.notch.model.Feed;

public abstract class ItemExploratonVideoBinding extends android.databinding.ViewDataBinding  {

    /**
     * The Feed last given to setFeed, or null before any call; getFeed hands it back unchanged.
     */
    @Bindable
    protected Feed mFeed;
    @NonNull
    public final ImageView ivImage;
    @NonNull
    public final TextView tvName;

    /**
     * The subclass resolves ivImage and tvName from the layout and passes them here in that order.
     */
    protected ItemExploratonVideoBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , ImageView ivImage, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImage = ivImage;
        this.tvName = tvName;
    }
    /**
     * Storing the Feed does not touch the views; the implementation marks the binding dirty and
     * asks for a later rebind.
     */
    public abstract void setFeed(@Nullable Feed Feed);
    @Nullable
    public Feed getFeed() {
        return mFeed;
    }
    @NonNull
    public static ItemExploratonVideoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component; with attachToRoot true the new view is added to root,
        // otherwise root only informs inflation.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemExploratonVideoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return android.databinding.ViewDataBinding.<ItemExploratonVideoBinding>inflateInternal(inflater, com.evvitia.notch.R.layout.item_exploraton_video, root, attachToRoot, component);
    }
    @NonNull
    public static ItemExploratonVideoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemExploratonVideoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the caller must add the returned root
        // view itself.
        return android.databinding.ViewDataBinding.<ItemExploratonVideoBinding>inflateInternal(inflater, com.evvitia.notch.R.layout.item_exploraton_video, null, false, component);
    }
    public static ItemExploratonVideoBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemExploratonVideoBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Builds the binding for a view already inflated from item_exploraton_video, casting the
        // generic bind result.
        return (ItemExploratonVideoBinding)bind(component, view, com.evvitia.notch.R.layout.item_exploraton_video);
    }
}
