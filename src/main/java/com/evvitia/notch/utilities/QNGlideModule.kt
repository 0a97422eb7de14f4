/*
 * Sets app-wide default Glide request options, applied to every load unless a request overrides
 * them.
 */
package com.evvitia.notch.utilities

import android.content.Context
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions

@GlideModule
class QNGlideModule : AppGlideModule() {
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        // RGB_565 uses 2 bytes per pixel instead of 4 for ARGB_8888; hardware bitmaps are off, no
        // transformations run, and source and decoded data are both disk-cached.
        builder.setDefaultRequestOptions(
            RequestOptions()
                .format(DecodeFormat.PREFER_RGB_565)
                .disallowHardwareConfig()
                .dontTransform()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
        )
    }
}
