/*
 * Gives typed access to the activity_developer layout, whose only exposed view is a
 * BaseRefreshRecyclerView. The static methods either inflate that layout or wrap a view already
 * inflated from it. All of them reach a ViewDataBinding helper with R.layout.activity_developer,
 * and that helper returns the concrete subclass. The overloads without a component supply
 * DataBindingUtil's default.
 */
package com.evvitia.notch.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvitia.notch.R;
import com.evvitia.notch.widget.recyclerview.BaseRefreshRecyclerView;

public abstract class ActivityDeveloperBinding extends ViewDataBinding {
    @NonNull
    public final BaseRefreshRecyclerView baseRefreshRecyclerView;

    /**
     * Receives the recycler view from the subclass after the view tree has been mapped. The final
     * field fixes it for the binding's lifetime.
     */
    protected ActivityDeveloperBinding(Object _bindingComponent, View _root, int _localFieldCount,
        BaseRefreshRecyclerView baseRefreshRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.baseRefreshRecyclerView = baseRefreshRecyclerView;
    }

    @NonNull
    public static ActivityDeveloperBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated view is added to root. When it is false, root
        // only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityDeveloperBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityDeveloperBinding)android.databinding.ViewDataBinding.<ActivityDeveloperBinding>inflateInternal(inflater, R.layout.activity_developer, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityDeveloperBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent, so the result is not attached to any
        // container.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityDeveloperBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return (ActivityDeveloperBinding)android.databinding.ViewDataBinding.<ActivityDeveloperBinding>inflateInternal(inflater, R.layout.activity_developer, null, false, bindingComponent);
    }

    public static ActivityDeveloperBinding bind(@NonNull View view) {
        // For a view already inflated from activity_developer. The layout id passed along lets the
        // library pick the matching binding class.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDeveloperBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        return (ActivityDeveloperBinding)android.databinding.ViewDataBinding.<ActivityDeveloperBinding>bind(bindingComponent, view, R.layout.activity_developer);
    }
}
