package com.evsazo.game.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.evsazo.game.R

/**
 * Up to nine images in rows of three square cells. Subclasses load each image and handle its click;
 * a single image is first offered to displayOneImage, and true means it is shown as a cell like the others.
 */
abstract class NineGridLayout(context: Context, attrs: AttributeSet?) : ViewGroup(context, attrs) {
    private val spacing = (4 * resources.displayMetrics.density).toInt()
    private var urls = ArrayList<String>()

    fun setUrlList(list: List<String>?) {
        urls = ArrayList(list.orEmpty().take(9))
        removeAllViews()
        urls.forEachIndexed { position, url ->
            val imageView = RatioImageView(context)
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            // A plain shape shows the cell until its picture has loaded.
            imageView.setBackgroundResource(R.drawable.a_default_placeholder_bg)
            imageView.setOnClickListener { onClickImage(it, position, url, urls) }
            addView(imageView)
            if (urls.size > 1 || displayOneImage(imageView, url, width)) displayImage(imageView, url)
        }
        visibility = if (urls.isEmpty()) GONE else VISIBLE
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val cell = (width - 2 * spacing) / 3
        val rows = (childCount + 2) / 3
        for (i in 0 until childCount) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY))
        }
        setMeasuredDimension(width, if (rows == 0) 0 else rows * cell + (rows - 1) * spacing)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val left = (i % 3) * (child.measuredWidth + spacing)
            val top = (i / 3) * (child.measuredHeight + spacing)
            child.layout(left, top, left + child.measuredWidth, top + child.measuredHeight)
        }
    }

    abstract fun displayOneImage(imageView: RatioImageView?, url: String?, parentWidth: Int): Boolean

    abstract fun displayImage(imageView: RatioImageView?, url: String?)

    abstract fun onClickImage(view: View, position: Int, url: String, list: ArrayList<String>)
}
