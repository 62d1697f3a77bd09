/*
 * Glide transformation that draws the source bitmap through a shader into a pooled ARGB_8888
 * bitmap clipped to a rounded rectangle.
 */
package com.melrirex.mianchongsleep.adapter

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Glide 圆角变换
 * @param radiusPx 圆角半径(px)
 */
class CustomRoundedCorners(private val radiusPx: Int) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val width = toTransform.width
        // The output keeps the source size and ignores outWidth and outHeight.
        val height = toTransform.height
        // Glide's pool.get returns a bitmap with cleared pixels, so the corners outside the round
        // rect stay transparent.
        val result = pool.get(width, height, Bitmap.Config.ARGB_8888)
        // Marks the pooled bitmap as having alpha, so the cleared corners show through when drawn.
        result.setHasAlpha(true)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        Canvas(result).drawRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), radiusPx.toFloat(), radiusPx.toFloat(), paint)
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The radius is part of the cache key, so results for different radii are cached apart.
        messageDigest.update("$ID$radiusPx".toByteArray(CHARSET))
    }

    /**
     * equals and hashCode both depend only on the radius, matching the cache key, so two instances
     * with the same radius count as the same transformation.
     */
    override fun equals(other: Any?): Boolean = other is CustomRoundedCorners && other.radiusPx == radiusPx

    override fun hashCode(): Int = ID.hashCode() * 31 + radiusPx

    companion object {
        private const val ID = "com.melrirex.mianchongsleep.adapter.CustomRoundedCorners"
    }
}
