package com.evsazo.game.ui.custom

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide

/** The sliding tab strip of the tabbed pages: FlycoTabLayout's, bound to a ViewPager by titles. */
class SlidingScaleTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : com.flyco.tablayout.SlidingTabLayout(context, attrs, defStyleAttr) {

    /**
     * A mark on one tab. Type 1 is an image: content is its URL, width and height its size in
     * pixels, shown at the title's top right. Any other type shows content as text in the tab's
     * message badge.
     */
    open class TabMark {
        var position = 0
        var content = ""
        var type = 0
        var width = ViewGroup.LayoutParams.WRAP_CONTENT
        var height = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    /**
     * An image mark from a drawable resource, imgWidth by imgHeight pixels; gravity 1 puts it at
     * the title's top right, any other at its top left.
     */
    class ImageConfig : TabMark() {
        var imgWidth by this::width
        var imgHeight by this::height
        var imgGravity = 1
        var imgDrawable = 0

        init {
            type = 1
        }
    }

    /** When set, a tab tap jumps straight to its page instead of scrolling through the others. */
    var lazyLoad = false
        set(value) {
            field = value
            setSnapOnTabClick(value)
        }

    private var marks: List<TabMark> = emptyList()
    private var pagerSet = false

    /** Sets the font family of every tab title, e.g. "sans-serif-medium". */
    fun setTypeface(family: String) {
        val typeface = Typeface.create(family, Typeface.NORMAL)
        for (i in 0 until tabCount) getTitleView(i).typeface = typeface
    }

    /** The title view of the tab at [index]. */
    fun getTabAt(index: Int): TextView = getTitleView(index)

    /** Binds the pager with these titles and shows the marks on their tabs. */
    fun setViewPager(viewPager: ViewPager, titles: Array<String>, marks: MutableList<TabMark>) {
        setViewPager(viewPager, titles)
        pagerSet = true
        setTabs(marks)
    }

    /** Replaces the marks; before a pager is bound they are kept until it is. */
    fun setTabs(marks: List<TabMark>) {
        this.marks = marks.toList()
        if (pagerSet) updateTabs()
    }

    /** Rebuilds the tabs from the pager and its titles, then shows the marks. */
    fun updateTabs() {
        if (!pagerSet) return
        notifyDataSetChanged()
        for (mark in marks) {
            if (mark.position !in 0 until tabCount) continue
            if (mark.type == 1) {
                val title = getTitleView(mark.position)
                val image = ImageView(context)
                image.layoutParams = RelativeLayout.LayoutParams(mark.width, mark.height).apply {
                    addRule(if ((mark as? ImageConfig)?.imgGravity ?: 1 == 1) RelativeLayout.RIGHT_OF else RelativeLayout.LEFT_OF, title.id)
                    addRule(RelativeLayout.ALIGN_TOP, title.id)
                }
                (title.parent as ViewGroup).addView(image)
                if (mark is ImageConfig) image.setImageResource(mark.imgDrawable) else Glide.with(this).load(mark.content).into(image)
            } else {
                val badge = getMsgView(mark.position)
                badge.text = mark.content
                badge.visibility = VISIBLE
            }
        }
    }
}
