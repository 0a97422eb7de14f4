/*
 * Base type for the video list item: it exposes the root CardView and the QNVideoView that sits
 * inside it. The layout declares no variables, so callers drive the video view directly through
 * the public field. The static inflate overloads pass DataBindingUtil's default component when
 * none is given and inflate R.layout.list_item_post_content_video through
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

public abstract class ListItemPostContentVideoBinding extends ViewDataBinding {

   @NonNull
    public final android.support.v7.widget.CardView cvVideo;
   @NonNull
    public final com.evvitia.notch.widget.QNVideoView videoView;
     protected ListItemPostContentVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.support.v7.widget.CardView cvVideo
        , com.evvitia.notch.widget.QNVideoView videoView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cvVideo = cvVideo;
        this.videoView = videoView;
    }
        @NonNull
        public static ListItemPostContentVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
            return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
        }
        @Deprecated()
        @NonNull
        public static ListItemPostContentVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
            // With attachToRoot true the view is added to root; the result is cast to this type.
            return (ListItemPostContentVideoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_post_content_video, root, attachToRoot, bindingComponent);
        }
        @NonNull
        public static ListItemPostContentVideoBinding inflate(@NonNull LayoutInflater inflater) {
            return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
        }
        @Deprecated()
        @NonNull
        public static ListItemPostContentVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
            // Inflates with no parent, so no parent layout parameters are applied.
            return (ListItemPostContentVideoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_post_content_video, null, false, bindingComponent);
        }
        public static ListItemPostContentVideoBinding bind(@NonNull View view)  {
            return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
        }
        @Deprecated()
        public static ListItemPostContentVideoBinding bind(@NonNull View view, @Nullable Object bindingComponent)  {
            // Wraps an existing view of this layout; the result is cast to this type.
            return (ListItemPostContentVideoBinding)bind(bindingComponent, view, R.layout.list_item_post_content_video);
        }
}
