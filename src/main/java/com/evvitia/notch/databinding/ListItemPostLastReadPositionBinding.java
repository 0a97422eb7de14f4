/*
 * Base type for a list item layout that declares no variables and exposes no views. It only offers
 * the static ways to get a binding for R.layout.list_item_post_last_read_position. The overloads
 * without a component use DataBindingUtil's default one and go through
 * ViewDataBinding.inflateInternal. bind wraps a view already inflated from that layout.
 */
package com.evvitia.notch.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvitia.notch.R;

public abstract class ListItemPostLastReadPositionBinding extends ViewDataBinding {

     /**
      * There are no fields to set; the arguments go straight to ViewDataBinding.
      */
     protected ListItemPostLastReadPositionBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
        @NonNull
        public static ListItemPostLastReadPositionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
            // Uses the default component and defers to the four-argument overload.
            return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
        }
        @Deprecated()
        @NonNull
        public static ListItemPostLastReadPositionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
            // With attachToRoot true the view is added to root; the result is cast to this type.
            return (ListItemPostLastReadPositionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_post_last_read_position, root, attachToRoot, bindingComponent);
        }
        @NonNull
        public static ListItemPostLastReadPositionBinding inflate(@NonNull LayoutInflater inflater) {
            return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
        }
        @Deprecated()
        @NonNull
        public static ListItemPostLastReadPositionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
            // Inflates with no parent, so the view is unattached and gets no parent layout
            // parameters.
            return (ListItemPostLastReadPositionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_post_last_read_position, null, false, bindingComponent);
        }
        public static ListItemPostLastReadPositionBinding bind(@NonNull View view)  {
            return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
        }
        @Deprecated()
        public static ListItemPostLastReadPositionBinding bind(@NonNull View view, @Nullable Object bindingComponent)  {
            // Wraps an existing view of this layout; the result is cast to this type.
            return (ListItemPostLastReadPositionBinding)bind(bindingComponent, view, R.layout.list_item_post_last_read_position);
        }
}
