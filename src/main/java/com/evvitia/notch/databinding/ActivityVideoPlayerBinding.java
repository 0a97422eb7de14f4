/*
 * Binds the activity_video_player layout and exposes its QNVideoView as a final field. The static
 * inflate and bind methods all route through ViewDataBinding with R.layout.activity_video_player,
 * which constructs the concrete subclass. The overloads that take no component pass
 * DataBindingUtil's default component.
 */
package com.evvitia.notch.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvitia.notch.R;
import com.evvitia.notch.widget.QNVideoView;

public abstract class ActivityVideoPlayerBinding extends ViewDataBinding {
    @NonNull
    public final QNVideoView videoView;

    /**
     * Called from the subclass with the video view it took from the mapped view array. The view is
     * stored once and never reassigned.
     */
    protected ActivityVideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        QNVideoView videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.videoView = videoView;
    }

    @NonNull
    public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component. If attachToRoot is false, root lends layout
        // parameters but does not receive the view.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityVideoPlayerBinding)android.databinding.ViewDataBinding.<ActivityVideoPlayerBinding>inflateInternal(inflater, R.layout.activity_video_player, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the caller must add the returned root to a container.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return (ActivityVideoPlayerBinding)android.databinding.ViewDataBinding.<ActivityVideoPlayerBinding>inflateInternal(inflater, R.layout.activity_video_player, null, false, bindingComponent);
    }

    public static ActivityVideoPlayerBinding bind(@NonNull View view) {
        // Wraps an existing view tree inflated from activity_video_player. The library uses the
        // layout id to choose the binding class.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityVideoPlayerBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        return (ActivityVideoPlayerBinding)android.databinding.ViewDataBinding.<ActivityVideoPlayerBinding>bind(bindingComponent, view, R.layout.activity_video_player);
    }
}
