/*
 * An AppCompatTextView whose background comes from a ShapeDelegate that reads the layout
 * attributes and applies them once inflation finishes.
 */
package com.evsazo.game.busibase.view

import android.content.Context
import android.util.AttributeSet

class ShapeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : androidx.appcompat.widget.AppCompatTextView(context, attrs) {
    val shapeDelegate = ShapeDelegate(this, attrs)

    override fun onFinishInflate() {
        super.onFinishInflate()
        shapeDelegate.update()
    }
}
