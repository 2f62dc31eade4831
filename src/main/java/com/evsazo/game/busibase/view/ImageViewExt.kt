package com.evsazo.game.busibase.view

import android.widget.ImageView
import app.util2.ImageLoader
import com.bumptech.glide.Glide

/** Loads url with corners of radius pixels, showing placeholder while loading and on failure. */
fun ImageView.corner(placeholder: Int, url: String?, radius: Int) =
    ImageLoader.getInstance().loadWithTransform(url, placeholder, placeholder, this, radius)

/** As corner(placeholder, url, radius); [owner] is the screen that asked. */
fun ImageView.corner(owner: Any, placeholder: Int, url: String?, radius: Int) = corner(placeholder, url, radius)

fun ImageView.circle(owner: Any, placeholder: Int, url: String?) =
    ImageLoader.getInstance().loadCircleWithPlaceholder(url, this, placeholder, placeholder)

fun ImageView.load(owner: Any, placeholder: Int, url: String?) {
    Glide.with(this).load(url).placeholder(placeholder).error(placeholder).into(this)
}

fun ImageView.load(resId: Int) {
    Glide.with(this).load(resId).into(this)
}

/** True when the last path segment of url names a GIF. */
fun isGif(url: String?): Boolean = url?.substringBefore('?')?.lowercase()?.endsWith(".gif") == true

/** Loads url blurred, decoded at [sizeMultiplier] of the view's size. */
fun ImageView.blur(url: String, sizeMultiplier: Float) {
    Glide.with(this).load(url).sizeMultiplier(sizeMultiplier)
        .transform(jp.wasabeef.glide.transformations.BlurTransformation()).into(this)
}

/** Shows the picture at [path] whole inside [container]: full width in portrait, full height in landscape. */
fun ImageView.fitScreen(isPortrait: Boolean = true, container: android.view.ViewGroup, path: String?) {
    scaleType = ImageView.ScaleType.FIT_CENTER
    val width = if (isPortrait) container.width else com.bumptech.glide.request.target.Target.SIZE_ORIGINAL
    val height = if (isPortrait) com.bumptech.glide.request.target.Target.SIZE_ORIGINAL else container.height
    Glide.with(this).load(path).override(width.takeIf { it > 0 } ?: com.bumptech.glide.request.target.Target.SIZE_ORIGINAL,
        height.takeIf { it > 0 } ?: com.bumptech.glide.request.target.Target.SIZE_ORIGINAL).into(this)
}
