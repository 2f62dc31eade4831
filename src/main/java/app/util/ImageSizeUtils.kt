/*
 * Reads image dimensions without loading the pixels, by decoding only the bounds with
 * BitmapFactory, and returns them as (width, height).
 */
package app.util

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import com.donkingliang.imageselector.utils.UriUtils

object ImageSizeUtils {
    fun getImageSize(context: Context,uri : Uri): Pair<Int, Int> {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        // A Uri that cannot be resolved becomes an empty path, so decoding fails and both sizes
        // come back as -1.
        val filePath = UriUtils.getPathForUri(context,uri) ?: ""
        BitmapFactory.decodeFile(filePath, options)
        val imageHeight = options.outHeight
        val imageWidth = options.outWidth
        return Pair(imageWidth, imageHeight)
    }

    fun getImageSize(context: Context,path: String): Pair<Int, Int> {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        // The bitmap returned here is null because of inJustDecodeBounds, so only the fields in
        // options are read.
        BitmapFactory.decodeFile(path, options)
        val imageHeight = options.outHeight
        val imageWidth = options.outWidth
        return Pair(imageWidth, imageHeight)
    }
}
