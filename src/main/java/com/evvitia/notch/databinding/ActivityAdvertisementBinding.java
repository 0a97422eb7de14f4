/*
 * Gives typed access to the activity_advertisement layout: it holds the layout's image view and
 * its CircleCountDownView, and it offers static factories that either inflate the layout or attach
 * to a view already inflated from it. Every factory ends in a ViewDataBinding helper keyed on
 * R.layout.activity_advertisement, which builds the concrete subclass and returns it as this type.
 * The short overloads only add DataBindingUtil's default component.
 */
package com.evvitia.notch.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evvitia.notch.R;
import com.evvitia.notch.widget.CircleCountDownView;

public abstract class ActivityAdvertisementBinding extends ViewDataBinding {
    @NonNull
    public final ImageView image;
    @NonNull
    public final CircleCountDownView skip;

    /**
     * The subclass calls this once it has located the views. Both views are kept in final fields,
     * so they stay the same for the life of the binding.
     */
    protected ActivityAdvertisementBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView image, CircleCountDownView skip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.skip = skip;
    }

    @NonNull
    public static ActivityAdvertisementBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With a root and attachToRoot false, the inflater takes layout parameters from root but
        // does not add the view to it.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAdvertisementBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityAdvertisementBinding)android.databinding.ViewDataBinding.<ActivityAdvertisementBinding>inflateInternal(inflater, R.layout.activity_advertisement, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAdvertisementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAdvertisementBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // No parent is passed, so the view comes back detached and without parent layout
        // parameters.
        return (ActivityAdvertisementBinding)android.databinding.ViewDataBinding.<ActivityAdvertisementBinding>inflateInternal(inflater, R.layout.activity_advertisement, null, false, bindingComponent);
    }

    public static ActivityAdvertisementBinding bind(@NonNull View view) {
        // Use this on a view already inflated from activity_advertisement. The layout id tells the
        // library which binding class to create.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAdvertisementBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        return (ActivityAdvertisementBinding)android.databinding.ViewDataBinding.<ActivityAdvertisementBinding>bind(bindingComponent, view, R.layout.activity_advertisement);
    }
}
