/*
 * Shows each NineGridLayout cell as a square image with corners rounded by 24 through ImageLoader,
 * and passes image clicks to an optional PictureListener.
 */
package com.evsazo.game.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.evsazo.game.listener.view.PictureListener
import app.util2.ImageLoader

class NineGridTestLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : NineGridLayout(context, attrs) {

    private var pictureListener: PictureListener? = null

    fun setPictureListener(pictureListener: PictureListener?) {
        this.pictureListener = pictureListener
    }

    /**
     * Returns true without using the view or the URL.
     */
    override fun displayOneImage(imageView: RatioImageView?, url: String?, parentWidth: Int): Boolean {
        return true
    }

    override fun displayImage(
        imageView: RatioImageView?,
        url: String?
    ) {
        imageView?.ratio = 1f;
        ImageLoader.getInstance().loadWithRadius(url, imageView, 24)
    }

    override fun onClickImage(
        view: View,
        position: Int,
        url:String,
        list: ArrayList<String>
    ) {
        // If no listener is set, clicks are ignored.
        pictureListener?.onOpenPicture(view, position, url, list)
    }
}
