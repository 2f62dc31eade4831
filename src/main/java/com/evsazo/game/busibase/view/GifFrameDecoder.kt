/*
 * Fetches an image through Glide as a raw file and decodes it with the platform ImageDecoder (API
 * 28 and up), so an animated GIF plays as an AnimatedImageDrawable. Both gifImage overloads build
 * the same request and pass it to the target from getFileTarget. That target's onResourceReady
 * decodes the file and shows the result. An animated result is started, restarted each time it
 * ends, and tied to the hosting activity's lifecycle: it stops on pause and starts again on
 * resume. Its observer detaches on destroy, or once the ImageView shows a different drawable.
 */
package com.evsazo.game.busibase.view

import android.graphics.ImageDecoder
import android.graphics.drawable.Animatable2
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import java.io.File
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition

/**
 * gif 用AnimatedImageDrawable 解码
 */
class GifFrameDecoder {

    /**
     * Target for a downloaded file. It decodes the file with ImageDecoder so an animated GIF plays
     * through AnimatedImageDrawable. The request is kept on the view, so a later load into the same
     * view, GIF or not, cancels one still running.
     */
    private fun getFileTarget(view: View, res: Any?): CustomViewTarget<View, File> {
        return object : CustomViewTarget<View, File>(view) {
            override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                try {
                    // An empty or missing file reports a length of 0, so the method returns here
                    // and the view keeps whatever it showed, such as the placeholder.
                    if (resource.length() <= 0) {
                        return
                    }
                    val source = ImageDecoder.createSource(resource)
                    // A static image decodes to a plain drawable and is only set on the view; the
                    // callback and lifecycle handling below apply only to an
                    // AnimatedImageDrawable.
                    val drawable = ImageDecoder.decodeDrawable(source)
                    if (view is ImageView && drawable != null) {
                        view.setImageDrawable(drawable)
                        if (drawable is AnimatedImageDrawable) {
                            drawable.registerAnimationCallback(object :
                                Animatable2.AnimationCallback() {
                                // Starting again after every end makes the animation loop without
                                // limit, whatever repeat count the GIF carries.
                                override fun onAnimationEnd(endedDrawable: Drawable?) {
                                    super.onAnimationEnd(endedDrawable)
                                    Log.d("berlin", "onAnimationEnd animationCallback")
                                    drawable.start()
                                }
                            })
                            drawable.start()
                            // Only an AppCompatActivity context gets the observer; with any other
                            // context the animation is not paused along with the screen.
                            if (view.context is AppCompatActivity) {
                                (view.context as AppCompatActivity).lifecycle.addObserver(object :
                                    DefaultLifecycleObserver {
                                    override fun onResume(owner: LifecycleOwner) {
                                        super.onResume(owner)
                                        // Identity check: if a later load put another drawable in
                                        // the view, this observer belongs to a stale drawable, so
                                        // it removes itself instead of touching that drawable.
                                        if (view.drawable !== drawable) {
                                            owner.lifecycle.removeObserver(this)
                                            return
                                        }
                                        if (!drawable.isRunning)
                                            drawable.start()
                                    }

                                    override fun onPause(owner: LifecycleOwner) {
                                        super.onPause(owner)
                                        if (view.drawable !== drawable) {
                                            owner.lifecycle.removeObserver(this)
                                            return
                                        }
                                        if (drawable.isRunning)
                                            drawable.stop()
                                    }

                                    override fun onDestroy(owner: LifecycleOwner) {
                                        super.onDestroy(owner)
                                        owner.lifecycle.removeObserver(this)
                                        if (drawable.isRunning)
                                            drawable.stop()
                                        Log.d("berlin", "onDestroy animationCallback")
                                    }
                                })
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onResourceLoading(placeholder: Drawable?) {
                super.onResourceLoading(placeholder)
                // Only an ImageView receives the placeholder.
                if (placeholder != null && view is ImageView) view.setImageDrawable(placeholder)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                if (errorDrawable != null && view is ImageView) view.setImageDrawable(errorDrawable)
            }

            /**
             * This is left empty, so the decoded drawable stays on the view when Glide clears the
             * target.
             */
            override fun onResourceCleared(placeholder: Drawable?) {

            }
        }
    }

    /**
     * 加载gif
     */
    fun gifImage(view: View, res: Any?) {
        // DATA keeps the original downloaded bytes in the disk cache, and asFile hands back that
        // cached file, so repeat loads read it instead of fetching again.
        Glide.with(view).asFile().load(res)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .into(getFileTarget(view, res))
    }

    /**
     * Like the overload above, but placeId and errorId are also applied. They reach the view
     * through onResourceLoading and onLoadFailed.
     */
    fun gifImage(view: View, res: Any?, placeId: Int, errorId: Int) {
        Glide.with(view).asFile().load(res)
            .placeholder(placeId)
            .error(errorId)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .into(getFileTarget(view, res))
    }
}
