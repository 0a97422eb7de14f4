/*
 * Declares the typed view fields and the UnFollowDialog listener slot for the dialog_unfollow
 * layout, along with the static ways to obtain a binding. A binding comes either from inflating
 * that layout fresh or from binding a view that already shows it, and in both cases the result is
 * cast to this type. The concrete subclass decides how setListener stores the listener and
 * attaches clicks.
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

import com.evvitia.notch.R;
import com.evvitia.notch.widget.UnFollowDialog;

public abstract class DialogUnfollowBinding extends ViewDataBinding {

    @NonNull
    public final CardView cancelBtn;
    @NonNull
    public final CardView deleteBtn;
    /**
     * Read by getListener and written by setListener in the concrete subclass.
     */
    @Bindable
    protected UnFollowDialog mListener;

    /**
     * _localFieldCount tells the base binding how many observable fields it tracks; the two card
     * views arrive already looked up by the caller.
     */
    protected DialogUnfollowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView cancelBtn
        , CardView deleteBtn
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelBtn = cancelBtn;
        this.deleteBtn = deleteBtn;
    }

    //[variable] name: listener
    //[variable] type: com.evvitia.notch.widget.UnFollowDialog
    public abstract void setListener(@Nullable UnFollowDialog Listener);
    @Nullable
    public UnFollowDialog getListener() {
        return mListener;
    }

    @NonNull
    public static DialogUnfollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; with attachToRoot false, root only supplies layout
        // parameters and the inflated view comes back unattached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogUnfollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (DialogUnfollowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_unfollow, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogUnfollowBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent container, so the returned view is not attached anywhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogUnfollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (DialogUnfollowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_unfollow, null, false, bindingComponent);
    }

    public static DialogUnfollowBinding bind(@NonNull View view) {
        // For a view already inflated from dialog_unfollow; the layout id tells the library which
        // binding to create for it.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogUnfollowBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (DialogUnfollowBinding)bind(bindingComponent, view, R.layout.dialog_unfollow);
    }
}
