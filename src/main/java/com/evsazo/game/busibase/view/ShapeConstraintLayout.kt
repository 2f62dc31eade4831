/*
 * A ConstraintLayout with ShapeDelegate styling read from its XML attributes and applied after
 * inflation.
 */
package com.evsazo.game.busibase.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

class ShapeConstraintLayout@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    val shapeDelegate = ShapeDelegate(this, attrs)

    init {
        // ViewGroups skip their own drawing by default; clearing this flag lets the layout draw.
        setWillNotDraw(false)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        shapeDelegate.update()
    }


}
