/*
 * Base type for the picture-post list item: it exposes the layout's single PostImageLayout and the
 * static ways to obtain a binding. Each inflate overload without a component passes
 * DataBindingUtil's default component to the matching deprecated overload. That overload inflates
 * R.layout.list_item_post_content_picture through ViewDataBinding.inflateInternal. bind wraps a
 * view already inflated from the same layout. Every result is cast to this type.
 */
package com.evvitia.notch.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvitia.notch.R;
import com.evvitia.notch.widget.PostImageLayout;

public abstract class ListItemPostContentPictureBinding extends ViewDataBinding {

   @NonNull
    public final PostImageLayout mobImageLayout;
     protected ListItemPostContentPictureBinding(Object _bindingComponent, View _root, int _localFieldCount
        , PostImageLayout mobImageLayout
        ) {
        // _localFieldCount passes straight to ViewDataBinding; the subclass passes 0 because
        // nothing is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.mobImageLayout = mobImageLayout;
    }
        @NonNull
        public static ListItemPostContentPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
            return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
        }
        @Deprecated()
        @NonNull
        public static ListItemPostContentPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
            // With attachToRoot true the inflated view is added to root; with false, root only
            // supplies layout parameters.
            return (ListItemPostContentPictureBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_post_content_picture, root, attachToRoot, bindingComponent);
        }
        @NonNull
        public static ListItemPostContentPictureBinding inflate(@NonNull LayoutInflater inflater) {
            return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
        }
        @Deprecated()
        @NonNull
        public static ListItemPostContentPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
            // No parent is given, so the view is neither attached nor given layout parameters from
            // a parent.
            return (ListItemPostContentPictureBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_post_content_picture, null, false, bindingComponent);
        }
        public static ListItemPostContentPictureBinding bind(@NonNull View view)  {
            return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
        }
        @Deprecated()
        public static ListItemPostContentPictureBinding bind(@NonNull View view, @Nullable Object bindingComponent)  {
            // This calls ViewDataBinding's static bind for this layout id; the result is cast to
            // this type.
            return (ListItemPostContentPictureBinding)bind(bindingComponent, view, R.layout.list_item_post_content_picture);
        }
}
