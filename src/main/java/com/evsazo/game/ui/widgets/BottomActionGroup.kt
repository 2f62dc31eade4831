/*
 * Horizontal bar that keeps at most one child checked. Children get click handlers from addView
 * or, after inflation, from setupClickListeners; every click goes through onChildClicked. A click
 * on a new child calls setCheckedPosition, which unselects the old child, stores the index,
 * selects the new one and calls onChecked only for BottomAction children. A click on the checked
 * child calls onReselected instead. Inflation checks position 0, so a listener set after inflation
 * does not get that first onChecked.
 */
package com.evsazo.game.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import listener.OnCheckedChangeListener

class BottomActionGroup @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
) : LinearLayout(context, attributeSet, 0) {

    /**
     * -1 means no child is checked.
     */
    private var checkedPosition: Int = -1

    private var checkedListener: OnCheckedChangeListener? = null

    fun getCheckedPosition() = checkedPosition

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    private fun onChildClicked(child: View) {
        val childPosition = indexOfChild(child)
        // -1 when the view is no longer a child of this group.
        if (childPosition == -1) {
            return
        }
        if (childPosition == checkedPosition) {
            //已经选中，再次点击
            if (child is BottomAction) {
                checkedListener?.onReselected(childPosition, child)
            }
        } else {
            //直接选中
            setCheckedPosition(childPosition)
        }
    }

    /**
     * Each child added in code is given weight 1 and full height, replacing any layout params it
     * had, so all tabs share the width equally.
     */
    override fun addView(child: View?) {
        super.addView(child)
        child?.apply {
            val lp = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).apply {
                weight = 1f
            }
            this.layoutParams = lp
            this.isClickable = true
            this.setOnClickListener { onChildClicked(it) }
        }
    }

    fun setupClickListeners() {
        for (i in 0 until childCount) {
            getChildAt(i).apply {
                isClickable = true
                setOnClickListener { onChildClicked(it) }
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        setupClickListeners()
        setCheckedPosition(0)
    }

    fun setCheckedPosition(position: Int) {
        if (checkedPosition == position) {
            return
        }
        // -1 is accepted to clear the selection; any other index outside the children is ignored,
        // e.g. 5 with four children.
        if (position != -1 && position !in 0 until childCount) {
            return
        }
        //取消选中
        with (childCount) {
            if (checkedPosition in 0 until this) {
                getChildAt(checkedPosition)?.apply {
                    isSelected = false
                    // Pressed is cleared and set together with selected so children that draw a
                    // pressed state follow the checked one.
                    isPressed = false
                }
            }
        }
        checkedPosition = position
        //选中回调
        with (childCount) {
            if (checkedPosition in 0 until this) {
                getChildAt(checkedPosition)?.apply {
                    isSelected = true
                    isPressed = true
                }?.also {
                    if (it is BottomAction) {
                        checkedListener?.onChecked(
                            checkedPosition,
                            it
                        )
                    }
                }
            }
        }
    }

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener) {
        checkedListener = listener
    }

}
