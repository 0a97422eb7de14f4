/*
 * Holds the RequestManager that GlideApp took from Glide.with and wraps each builder that manager
 * makes in a GlideRequest of the matching type. Each load method starts a Drawable request and
 * sets its model. pauseAllRequests and clear pass straight to the manager.
 */
package com.evvitia.notch.utilities.glideprogress;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.view.View;

import com.bumptech.glide.RequestManager;

import java.io.File;

/**
 * The request manager of {@link GlideApp}: starts {@link GlideRequest}s.
 */
public final class GlideRequests {
    private final RequestManager manager;

    GlideRequests(RequestManager manager) {
        this.manager = manager;
    }

    @NonNull
    public GlideRequest<Drawable> asDrawable() {
        return new GlideRequest<>(Drawable.class, manager.asDrawable());
    }

    /**
     * Gives the downloaded source as a File rather than a decoded image. Options chained after
     * this call apply to that download.
     */
    @NonNull
    public GlideRequest<File> downloadOnly() {
        return new GlideRequest<>(File.class, manager.downloadOnly());
    }

    @NonNull
    public GlideRequest<Drawable> load(String url) {
        return asDrawable().load(url);
    }

    @NonNull
    public GlideRequest<Drawable> load(Integer resourceId) {
        return asDrawable().load(resourceId);
    }

    @NonNull
    public GlideRequest<Drawable> load(File file) {
        return asDrawable().load(file);
    }

    public void pauseAllRequests() {
        manager.pauseAllRequests();
    }

    public void clear(@NonNull View view) {
        manager.clear(view);
    }
}
