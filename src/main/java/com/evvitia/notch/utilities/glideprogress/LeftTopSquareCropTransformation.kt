/*
 * Crops a bitmap to a square of its shorter edge as a Glide transformation. Glide calls the public
 * transform, which resolves the requested size and passes the bitmap to the private one. The
 * private one returns square input as it is, and otherwise copies the chosen region into a pooled
 * bitmap that is wrapped as a new resource. All instances are equal and share one cache key.
 */
package com.evvitia.notch.utilities.glideprogress

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.RectF

import com.bumptech.glide.Glide
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.util.Util

import java.security.MessageDigest

/**
 * 将原图裁剪为正方形bitmap：竖图保留顶部，横图保留水平居中的部分
 */
class LeftTopSquareCropTransformation : Transformation<Bitmap> {
    /**
     * Feeds the fixed ID into the disk cache key, so results of this crop are cached apart from
     * other transformations of the same source.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        val data = ID.toByteArray(Key.CHARSET)
        messageDigest.update(data)
    }

    override fun hashCode(): Int {
        return ID.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        return other is LeftTopSquareCropTransformation
    }

    override fun transform(context: Context, resource: Resource<Bitmap>, outWidth: Int, outHeight: Int): Resource<Bitmap> {
        require(Util.isValidDimensions(outWidth, outHeight)) {
            "Cannot apply transformation on width: " + outWidth + " or height: " + outHeight +
            " less than or equal to zero and not " + "Target.SIZE_ORIGINAL"
        }
        val fBitmapPool = Glide.get(context).bitmapPool
        val toTransform = resource.get()
        // Target.SIZE_ORIGINAL falls back to the source's own dimensions.
        val targetWidth = if (outWidth == Target.SIZE_ORIGINAL) toTransform.width else outWidth
        val targetHeight = if (outHeight == Target.SIZE_ORIGINAL) toTransform.height else outHeight
        val transformed: Bitmap = transform(context.applicationContext, fBitmapPool, toTransform, targetWidth, targetHeight)
        // A square source comes back as the same bitmap, so the original resource is returned;
        // otherwise the new bitmap is wrapped with the pool so Glide can recycle it on release.
        return if (toTransform == transformed) {
            resource
        } else BitmapResource.obtain(transformed, fBitmapPool)!!
    }

    private fun transform(context: Context, pBitmapPool: BitmapPool,
                          toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // Focus point as x and y fractions of the surplus length: 0.5 centres a landscape crop,
        // 0.0 pins a portrait crop to the top.
        val fFocusPointCoord: FloatArray = floatArrayOf(0.5f, 0.0f)
        val width: Int = toTransform.width //宽度
        val height: Int = toTransform.height //高度
        val config: Bitmap.Config = toTransform.config ?: Bitmap.Config.ARGB_8888 //格式
        val scale = Math.max(width.toFloat() / toTransform.width.toFloat(), height.toFloat() / toTransform.height.toFloat()) //获得缩放比例
        val size = Math.min(toTransform.width.toFloat() * scale, scale * toTransform.height.toFloat()) //缩放后较短边的长度，即正方形边长

        //如果是正方形直接返回
        if (toTransform.width == toTransform.height) {
            return toTransform
        }

        // 按焦点比例计算裁剪起点
        var y = 0f
        var x = 0f
        // Example: a 500x300 source gives x = 0.5 * 200 = 100, so src is (100,0)-(400,300); a
        // 300x500 source gives y = 0 and keeps the top 300 rows.
        if (toTransform.width < toTransform.height) { //大于正方形 1.高大于宽 2.高小于宽
            y = fFocusPointCoord[1] * (height - width)
        } else {
            x = fFocusPointCoord[0] * (width - height)
        }
        val currentX = x.toInt()
        val currentY = y.toInt()
        val squareSize = size.toInt()
        // 创建正方形bitmap
        val src = Rect(currentX, currentY,
                currentX + squareSize, currentY + squareSize)
        val dst = RectF(0f, 0f, size, size)
        val bitmap = pBitmapPool[squareSize, squareSize, config]
        bitmap.setHasAlpha(true)
        val canvas = Canvas(bitmap)
        canvas.drawBitmap(toTransform, src, dst, null)
        return bitmap
    }

    companion object {
        private const val ID = "LeftTopSquareCropTransformation"
    }
}
