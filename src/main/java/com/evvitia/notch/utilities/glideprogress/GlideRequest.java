/*
 * Wraps a Glide RequestBuilder so that its load overrides and its option methods end by returning
 * this same builder, typed as GlideRequest, and calls chain without casts. GlideRequests creates
 * each instance from a builder of its RequestManager. Each option method builds a fresh
 * RequestOptions that carries one setting. It then merges that setting into the request through
 * applyOptions.
 */
package com.evvitia.notch.utilities.glideprogress;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * A request whose option methods apply to itself and return it, so callers may ignore the return
 * value.
 */
public final class GlideRequest<T> extends RequestBuilder<T> {

    /**
     * Copies the settings of the manager's builder in other, and transcodeClass fixes the resource
     * type the request delivers, such as Drawable or File.
     */
    GlideRequest(Class<T> transcodeClass, RequestBuilder<?> other) {
        super(transcodeClass, other);
    }

    @NonNull
    @Override
    public GlideRequest<T> load(String string) {
        super.load(string);
        return this;
    }

    @NonNull
    @Override
    public GlideRequest<T> load(Integer resourceId) {
        super.load(resourceId);
        return this;
    }

    @NonNull
    @Override
    public GlideRequest<T> load(File file) {
        super.load(file);
        return this;
    }

    @NonNull
    public GlideRequest<T> centerCrop() {
        return applyOptions(new RequestOptions().centerCrop());
    }

    @NonNull
    public GlideRequest<T> centerInside() {
        return applyOptions(new RequestOptions().centerInside());
    }

    @NonNull
    public GlideRequest<T> fitCenter() {
        return applyOptions(new RequestOptions().fitCenter());
    }

    @NonNull
    public GlideRequest<T> transform(@NonNull Transformation<Bitmap> transformation) {
        return applyOptions(new RequestOptions().transform(transformation));
    }

    @NonNull
    public GlideRequest<T> placeholder(Drawable drawable) {
        return applyOptions(new RequestOptions().placeholder(drawable));
    }

    @NonNull
    public GlideRequest<T> override(int width, int height) {
        return applyOptions(new RequestOptions().override(width, height));
    }

    @NonNull
    public GlideRequest<T> onlyRetrieveFromCache(boolean flag) {
        return applyOptions(new RequestOptions().onlyRetrieveFromCache(flag));
    }

    /**
     * apply merges the given options into the options the request already holds. Its return value
     * is not used, because this same builder is handed back to keep the chain's GlideRequest type.
     */
    private GlideRequest<T> applyOptions(RequestOptions options) {
        apply(options);
        return this;
    }
}
