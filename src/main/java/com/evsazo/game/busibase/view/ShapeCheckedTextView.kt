/*
 * A checked text view whose shape styling comes from a ShapeDelegate built from its XML attributes
 * and applied once inflation finishes.
 */
package com.evsazo.game.busibase.view

import android.content.Context
import android.util.AttributeSet

class ShapeCheckedTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : androidx.appcompat.widget.AppCompatCheckedTextView(context, attrs) {
    val shapeDelegate = ShapeDelegate(this, attrs)

    override fun onFinishInflate() {
        super.onFinishInflate()
        shapeDelegate.update()
    }
}
