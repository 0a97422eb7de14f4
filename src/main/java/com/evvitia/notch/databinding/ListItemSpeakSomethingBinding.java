/*
 * Base type for the list item of R.layout.list_item_speak_something. It holds a bindable, nullable
 * MobViewModel and exposes the FrameLayout named flBackground. setViewModel is abstract so the
 * implementation can store the model and schedule a rebind. getViewModel returns the stored field
 * directly. The static inflate and bind methods mirror those of the other item bindings and cast
 * their result to this type.
 */
package com.evvitia.notch.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvitia.notch.R;
import com.evvitia.notch.ui.mob.MobViewModel;

public abstract class ListItemSpeakSomethingBinding extends ViewDataBinding {
 @Nullable
@Bindable
 protected MobViewModel mViewModel;
   @NonNull
    public final android.widget.FrameLayout flBackground;
     protected ListItemSpeakSomethingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout flBackground
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flBackground = flBackground;
    }
    /**
     * The implementation decides how a new model is stored and when the views refresh.
     */
    public abstract void setViewModel(@Nullable MobViewModel viewModel);
    @Nullable
    public MobViewModel getViewModel() {
        // Returns null until setViewModel has been called.
        return mViewModel;
    }
        @NonNull
        public static ListItemSpeakSomethingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
            return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
        }
        @Deprecated()
        @NonNull
        public static ListItemSpeakSomethingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
            // With attachToRoot true the view is added to root; the result is cast to this type.
            return (ListItemSpeakSomethingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_speak_something, root, attachToRoot, bindingComponent);
        }
        @NonNull
        public static ListItemSpeakSomethingBinding inflate(@NonNull LayoutInflater inflater) {
            return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
        }
        @Deprecated()
        @NonNull
        public static ListItemSpeakSomethingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
            // Inflates with no parent, so no parent layout parameters are applied.
            return (ListItemSpeakSomethingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_speak_something, null, false, bindingComponent);
        }
        public static ListItemSpeakSomethingBinding bind(@NonNull View view)  {
            return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
        }
        @Deprecated()
        public static ListItemSpeakSomethingBinding bind(@NonNull View view, @Nullable Object bindingComponent)  {
            // Wraps an existing view of this layout; the result is cast to this type.
            return (ListItemSpeakSomethingBinding)bind(bindingComponent, view, R.layout.list_item_speak_something);
        }
}
