/*
 * A Glide transformation that circle-crops the bitmap and then strokes a border just inside its
 * edge. equals, hashCode and the disk cache key all use both fields, so Glide keeps one cached
 * result per pair of width and colour.
 */
package com.evsazo.game.busibase.view

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/** Crops to a circle and draws a ring of [borderWidth] pixels in [borderColor] on its edge. */
class CircleShapeTransformation(private val borderWidth: Int, private val borderColor: Int) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val circle = TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight)
        // A width of zero or less returns the plain crop with no ring.
        if (borderWidth <= 0) return circle
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            color = borderColor
            strokeWidth = borderWidth.toFloat()
        }
        val size = minOf(circle.width, circle.height) / 2f
        // A stroke is centred on its path, so the radius is pulled in by half the width to keep
        // the whole ring inside the bitmap; a 100px crop with width 4 draws at radius 48.
        Canvas(circle).drawCircle(circle.width / 2f, circle.height / 2f, size - borderWidth / 2f, paint)
        return circle
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("CircleShapeTransformation($borderWidth,$borderColor)".toByteArray())
    }

    override fun equals(other: Any?) =
        other is CircleShapeTransformation && other.borderWidth == borderWidth && other.borderColor == borderColor

    override fun hashCode() = 31 * borderWidth + borderColor
}
