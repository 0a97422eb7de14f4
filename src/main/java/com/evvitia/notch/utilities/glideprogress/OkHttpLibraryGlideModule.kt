/*
 * Configures Glide for the app: network image loads go through an OkHttp client carrying
 * ProgressInterceptor, and every request starts from shared default options.
 */
package com.evvitia.notch.utilities.glideprogress

import android.content.Context

import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions

import java.io.InputStream

import okhttp3.OkHttpClient

@GlideModule
class OkHttpLibraryGlideModule : AppGlideModule() {
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // 使用带下载进度回调的OkHttp加载图片
        val clientBuilder = OkHttpClient.Builder().apply {
            addInterceptor(ProgressInterceptor())
        }
        // Replacing the GlideUrl-to-InputStream loader routes Glide's URL downloads through this
        // client, so each response body is wrapped for progress reporting.
        registry.replace(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(clientBuilder.build()))
    }

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        builder.setDefaultRequestOptions(RequestOptions().apply {
            //优先使用RGB_565解码图片
            format(DecodeFormat.PREFER_RGB_565)
            // Decoded bitmaps stay in software configs, and no default transformation is applied;
            // DiskCacheStrategy.ALL caches both the downloaded data and the transformed results.
            disallowHardwareConfig()
            dontTransform()
            diskCacheStrategy(DiskCacheStrategy.ALL)
        })
    }

    /**
     * 关闭对 AndroidManifest.xml 中 Glide module 的解析
     */
    override fun isManifestParsingEnabled(): Boolean {
        return false
    }
}
