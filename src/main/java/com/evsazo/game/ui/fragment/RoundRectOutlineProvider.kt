/*
 * Gives a view an outline with 8 dp rounded corners over its whole bounds, for clipping or
 * shadows.
 */
package com.evsazo.game.ui.fragment

import android.graphics.Outline
import android.graphics.Rect
import android.view.View
import android.view.ViewOutlineProvider
import util.DensityUtils

class RoundRectOutlineProvider : ViewOutlineProvider() {

    override fun getOutline(view: View, outline: Outline) {
        val rect = Rect()
        view.getGlobalVisibleRect(rect)
        val leftMargin = 0
        val rightMargin = 0
        val topMargin = 0
        val bottomMargin = 0
        // With every margin at zero, a 300 by 200 view gets the rectangle (0, 0, 300, 200).
        val selfRect = Rect(leftMargin, topMargin, view.width - rightMargin, view.height - bottomMargin)
        outline.setRoundRect(selfRect, DensityUtils.dpToPx(8).toFloat())
    }
}
