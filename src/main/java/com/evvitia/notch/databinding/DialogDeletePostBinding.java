/*
 * Binds the dialog_delete_post layout. It exposes a delete card, a cancel card and a text view,
 * and it carries a bindable DeletePostDialog listener. Callers set the listener through the
 * abstract setListener, which the subclass implements, and read it back with getListener. The
 * static methods inflate or bind the layout through ViewDataBinding using
 * R.layout.dialog_delete_post, with DataBindingUtil's default component in the short forms.
 */
package com.evvitia.notch.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvitia.notch.R;
import com.evvitia.notch.widget.DeletePostDialog;

public abstract class DialogDeletePostBinding extends ViewDataBinding {
    @NonNull
    public final CardView cancelBtn;
    @NonNull
    public final CardView deleteBtn;
    @NonNull
    public final TextView deleteTv;
    @Bindable
    protected DeletePostDialog mListener;

    /**
     * The views arrive from the subclass already cast and in this parameter order, which differs
     * from their slot order in the mapped array.
     */
    protected DialogDeletePostBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CardView cancelBtn, CardView deleteBtn, TextView deleteTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelBtn = cancelBtn;
        this.deleteBtn = deleteBtn;
        this.deleteTv = deleteTv;
    }

    /**
     * The subclass stores the value, marks it dirty, announces the change and requests a rebind.
     */
    public abstract void setListener(@Nullable DeletePostDialog listener);
    @Nullable
    public DeletePostDialog getListener() {
        // Returns the last value set, or null if setListener has not been called.
        return mListener;
    }

    @NonNull
    public static DialogDeletePostBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component. root supplies layout parameters even when
        // attachToRoot is false.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogDeletePostBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (DialogDeletePostBinding)android.databinding.ViewDataBinding.<DialogDeletePostBinding>inflateInternal(inflater, R.layout.dialog_delete_post, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogDeletePostBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogDeletePostBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // The root view is returned without a parent.
        return (DialogDeletePostBinding)android.databinding.ViewDataBinding.<DialogDeletePostBinding>inflateInternal(inflater, R.layout.dialog_delete_post, null, false, bindingComponent);
    }

    public static DialogDeletePostBinding bind(@NonNull View view) {
        // For a view already inflated from dialog_delete_post. The layout id selects the binding
        // class.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogDeletePostBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        return (DialogDeletePostBinding)android.databinding.ViewDataBinding.<DialogDeletePostBinding>bind(bindingComponent, view, R.layout.dialog_delete_post);
    }
}
