package com.evsazo.game.busibase.view

import android.content.Context
import android.util.AttributeSet

class ShapeLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : android.widget.LinearLayout(context, attrs) {
    val shapeDelegate = ShapeDelegate(this, attrs)

    init {
        // ViewGroups skip drawing by default; this lets the layout show its own shape.
        setWillNotDraw(false)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        shapeDelegate.update()
    }
}
