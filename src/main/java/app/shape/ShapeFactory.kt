/*
 * Builds rectangular GradientDrawable backgrounds with a fill colour, an optional stroke, and
 * either one corner radius for all corners or a separate radius per corner.
 */
package app.shape

import android.graphics.drawable.GradientDrawable

/**
 * 创建shape类型
 */
object ShapeFactory {

    /**
     * 背景色，描边颜色，描边大小，四个方向圆角
     */
    fun createShape(
        bgColor: Int,
        topLeftRadius: Float = 0f,
        topRightRadius: Float = 0f,
        bottomLeftRadius: Float = 0f,
        bottomRightRadius: Float = 0f,
        strokeWidth: Int = 0,
        strokeColor: Int = 0
    ): GradientDrawable {
        return GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(bgColor)
            // cornerRadii takes four x/y pairs in the order top-left, top-right, bottom-right,
            // bottom-left. Each radius is repeated so the corner is circular, and the bottom pairs
            // come in the opposite order to the parameters.
            cornerRadii = floatArrayOf(
                topLeftRadius, topLeftRadius,
                topRightRadius, topRightRadius,
                bottomRightRadius, bottomRightRadius,
                bottomLeftRadius, bottomLeftRadius
            )
            setStroke(strokeWidth, strokeColor)
        }
    }

    /**
     * 背景色，描边颜色，描边大小，圆角大小
     */
    fun createUniformShape(
        bgColor: Int,
        radius: Float,
        strokeWidth: Int = 0,
        strokeColor: Int = 0
    ): GradientDrawable {
        return GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(bgColor)
            // A single cornerRadius rounds all four corners equally, so createShape with four
            // equal radii gives the same result.
            cornerRadius = radius
            setStroke(strokeWidth, strokeColor)
        }
    }
}
