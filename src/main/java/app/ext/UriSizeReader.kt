/*
 * Finds an image's pixel size from a Uri. resolveSize first asks the content provider for width
 * and height columns. If those are missing or not positive, it falls back to decoding only the
 * image header with BitmapFactory.
 */
package app.ext

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri

/**
 * 读图片 Uri 的宽高，返回 (width, height)。
 * 用 BitmapFactory.inJustDecodeBounds=true 只读图片头，不真正解码。
 */
fun Uri.readImageSize(context: Context): Pair<Int, Int> {
    val opts = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    // If openInputStream returns null, decoding is skipped and the Options' default out values are
    // returned.
    context.contentResolver.openInputStream(this)?.use { input ->
        BitmapFactory.decodeStream(input, null, opts)
    }
    return opts.outWidth to opts.outHeight
}

/** 通过 contentResolver.query 读 "width" / "height" 列，读不到或非正数返回 (0, 0)。 */
fun Uri.querySize(context: Context): Pair<Int, Int> {
    val cursor = context.contentResolver.query(
        this,
        arrayOf("width", "height"),
        null, null, null
    )
    cursor?.use {
        if (it.moveToFirst()) {
            // Columns are read by index in projection order: 0 is width and 1 is height.
            val w = it.getInt(0); val h = it.getInt(1)
            if (w > 0 && h > 0) return w to h
        }
    }
    return 0 to 0
}

/** 统一入口：content:// 先查询，查不到有效尺寸再读图片头 */
fun Uri.resolveSize(context: Context): Pair<Int, Int> {
    if (scheme == "content") {
        val (w, h) = querySize(context)
        if (w > 0 && h > 0) return w to h
    }
    return readImageSize(context)
}
