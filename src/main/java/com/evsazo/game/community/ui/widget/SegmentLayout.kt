/*
 * A row of text tabs built from an array of titles. populateTabs inflates one child per title in
 * array order, bolds and colors the child at selectedIndex, and shows a divider before every tab
 * except the first. Each child's click goes to onTabClick, which moves the selected and last
 * indices and then either re-highlights the tabs and reports a new selection or reports a
 * reselect. highlightTab finds tabs by child position, so it expects that populateTabs has already
 * run with the same array.
 */
package com.evsazo.game.community.ui.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import cn.smssdk.R
import com.flyco.tablayout.listener.OnTabSelectListener

class SegmentLayout : LinearLayout {

    //上次选中的索引
    private var lastIndex: Int = 0
    /**
     * Optional. Without a listener, clicks still move the highlight.
     */
    private var tabSelectListener: OnTabSelectListener? = null
    private var mContext: Context? = null

    constructor(context: Context) : super(context) {
        mContext = context
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mContext = context
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        mContext = context
        orientation = HORIZONTAL
        init()
    }

    fun init() {

    }

    //记录选中索引
    private var selectedIndex = 0

    fun setOnTabSelectListener(tabSelectListener: OnTabSelectListener) {
        this.tabSelectListener = tabSelectListener
    }

    /**
     * 切换Tab点击的处理
     * @param tabsData           options的数据
     * @param selectColor        字体 选中时的颜色
     * @param unSelectColor      字体 未选中时的颜色
     * @param view               点击的item的view
     */
    private fun onTabClick(
        tabsData: Array<String>,
        tab: String,
        @ColorInt selectColor: Int,
        @ColorInt unSelectColor: Int,
        view: View
    ) {
        // Example: with tab 0 selected, a click on the title at index 1 sets lastIndex to 0 and
        // selectedIndex to 1. Tab 0 then goes normal, tab 1 goes bold, and onTabSelect receives 1.
        lastIndex = selectedIndex
        selectedIndex = tabsData.indexOf(tab)
        if (lastIndex != selectedIndex) {
            highlightTab(tabsData, selectedIndex, selectColor, unSelectColor)
            tabSelectListener?.onTabSelect(tabsData.indexOf(tab))
        } else
            tabSelectListener?.onTabReselect(selectedIndex)
    }

    /**
     * 高亮选中Tab的SegmentedGroup
     * @param tabsData           options的数据
     * @param index              需要高亮的索引
     * @param selectColor         字体 选中时的颜色
     * @param unSelectColor       字体 未选中时的颜色
     */
    fun highlightTab(
        tabsData: Array<String>, index: Int, selectColor: Int, unSelectColor: Int
    ) {

        // Only index is range-checked. A lastIndex with no matching child is skipped.
        if (index < 0 || index >= tabsData.size) {
            throw Exception("长度越界！")
        }

        // The previous tab is reset before the new one is bolded, so when both indices are equal
        // the tab ends up bold.
        getChildAt(lastIndex)?.findViewById<TextView>(R.id.title)?.apply {
            setTextColor(unSelectColor)
            typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }

        getChildAt(index).findViewById<TextView>(R.id.title).apply {
            typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            setTextColor(selectColor)
        }

    }


    /**
     * Replaces all children, one inflated item per title. Colors and the divider color apply only
     * to the items built here.
     */
    fun populateTabs(
        tabsData: Array<String>,
        @ColorInt selectColor: Int,
        @ColorInt unSelectColor: Int,
        @ColorInt dividerColor: Int
    ) {
        removeAllViews()
        tabsData.forEach { tabTitle ->
            val v = LayoutInflater.from(mContext).inflate(R.layout.item_segment, null)
            v.findViewById<TextView>(R.id.title).text = tabTitle
            // Tabs are matched by title, so with duplicate titles indexOf returns the first match
            // and all of them get that same index.
            if (tabsData.indexOf(tabTitle) == this.selectedIndex) {
                v.findViewById<TextView>(R.id.title).apply {
                    typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    setTextColor(selectColor)
                }
            } else {
                v.findViewById<TextView>(R.id.title).apply {
                    typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    setTextColor(unSelectColor)
                }

            }
            // The divider is hidden only for the tab at index 0.
            v.findViewById<View>(R.id.v_line).apply {
                visibility =
                    if (tabsData.indexOf(tabTitle) != 0) View.VISIBLE else View.GONE
            }
            v.findViewById<View>(R.id.v_line).setBackgroundColor(dividerColor)
            // Each click passes its title, not its position, so onTabClick resolves the index
            // again with indexOf.
            v.setOnClickListener {
                onTabClick(tabsData, tabTitle, selectColor, unSelectColor, it)

            }
            addView(v)
        }

    }


}
