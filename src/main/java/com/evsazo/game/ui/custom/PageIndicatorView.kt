/*
 * Draws a centred row of page dots, one per page, with the selected dot wider and filled with a
 * solid colour or a gradient. Styling is read once from XML in init. setPageCount builds the dots
 * and setSelectedPage restyles them, both through applyDotBackground, which reads the current
 * colour and radius fields. Changes made through the setters therefore show only on dots drawn
 * after them.
 */
package com.evsazo.game.ui.custom

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.GradientDrawable.Orientation
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import com.evsazo.game.R
import com.evsazo.game.busibase.view.ShapeView
import util.DensityUtils
import app.util2.DisplayUtils

/**
 * 页面指示器 Indicator
 */
class PageIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {
    /**
     * This is given in dp here. readAttributes converts it, selectedDotWidth and dotMargin to
     * pixels in place, so after init all three hold pixel values.
     */
    private var dotSize = 6 //dp
    private var selectedDotWidth = 12 //dp
    private var dotMargin = 2
    private var dots: MutableList<ShapeView>? = null
    private var context: Context? = null

    // 自定义圆角属性
    private var cornerRadius = 0

    private var radiusTopLeft = 0

    private var radiusTopRight = 0

    private var radiusBottomRight = 0

    private var radiusBottomLeft = 0

    // 背景色
    var backColor = 0
        private set

    // 非选中状态的指示器颜色
    var normalColor = 0
        private set

    @ColorInt
    private var startBackColor = 0

    @ColorInt
    private var midBackColor = 0

    @ColorInt
    private var endBackColor = 0

    private var indicatorGap = 0

    @ColorInt
    private var strokeColor = 0

    // 渐变的渐变方向（角度：45采样（例如：0、45、90、135、180、225、270、315））
    private var gradientOrientation = Orientation.TOP_BOTTOM

    /**
     * 读取XML属性
     */
    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        // The context is kept for setPageCount, which builds each ShapeView from it. Because init
        // calls this method, the field is set before any dot is created.
        this.context = context
        this.gravity = Gravity.CENTER

        //转换成像素
        dotSize = DisplayUtils.dpToPx(context, dotSize.toFloat()).toInt()
        selectedDotWidth = DisplayUtils.dpToPx(context, selectedDotWidth.toFloat()).toInt()
        dotMargin = DisplayUtils.dpToPx(context, dotMargin.toFloat()).toInt()

        // 读取XML属性
        val ta = context.obtainStyledAttributes(attrs, R.styleable.PageIndicatorView)

        // 圆点圆角,默认半径为3dp
        cornerRadius = ta.getDimensionPixelSize(
            5,
            DensityUtils.dp2px(3)
        )

        // 独立控制每个角
        radiusTopLeft = ta.getDimensionPixelOffset(8, 0)
        radiusTopRight =
            ta.getDimensionPixelOffset(9, 0)
        radiusBottomLeft =
            ta.getDimensionPixelOffset(6, 0)
        radiusBottomRight =
            ta.getDimensionPixelOffset(7, 0)

        // 背景色
        backColor =
            ta.getColor(3, Color.parseColor("#FFC30A"))

        // 非选中状态的指示器颜色
        normalColor =
            ta.getColor(0, Color.parseColor("#D1D1D1"))

        // 渐变
        startBackColor = ta.getColor(10, 0)
        midBackColor = ta.getColor(2, 0)
        endBackColor = ta.getColor(4, 0)

        indicatorGap = ta.getDimensionPixelOffset(12, 0)

        // 暂时没用
        strokeColor = ta.getColor(11, 0)

        // 渐变方向（8个角度）
        val orientation: Int = ta.getFloat(1, -1f).toInt()
        // The float attribute is truncated to an Int, and only the eight multiples of 45 are
        // mapped. For example, 45.9 becomes 45 and gives BL_TR, while 30 matches no branch and
        // leaves TOP_BOTTOM.
        if (orientation < 0) {
            gradientOrientation = Orientation.TOP_BOTTOM
        } else {
            when (orientation) {
                0 -> gradientOrientation = Orientation.LEFT_RIGHT
                45 -> gradientOrientation = Orientation.BL_TR
                90 -> gradientOrientation = Orientation.BOTTOM_TOP
                135 -> gradientOrientation = Orientation.BR_TL
                180 -> gradientOrientation = Orientation.RIGHT_LEFT
                225 -> gradientOrientation = Orientation.TR_BL
                270 -> gradientOrientation = Orientation.TOP_BOTTOM
                315 -> gradientOrientation = Orientation.TL_BR
            }
        }

        // This is recycled only after every attribute has been read, since a recycled TypedArray
        // can't be read.
        ta.recycle()
    }

    init {
        readAttributes(context, attrs)
    }

    /**
     * Each call rebuilds the row from scratch. The first dot is drawn selected at selectedDotWidth
     * and the rest at dotSize, all with dotMargin on every side. With the defaults, three pages
     * give one 12dp by 6dp dot followed by two 6dp squares.
     */
    fun setPageCount(count: Int) {
        // Zero or one page adds no dots and removes any dots from an earlier call.
        if (count <= 1) {
            dots?.clear()
            removeAllViews()
            return
        }
        if (dots == null) {
            dots = ArrayList()
        } else {
            dots!!.clear()
            removeAllViews()
        }

        for (i in 0 until count) {
            // The non-null assertion holds because readAttributes stores the context during init.
            val dot = ShapeView(context!!, null)
            val params = LayoutParams(LayoutParams.WRAP_CONTENT, dotSize)
            if (i == 0) {
                params.width = selectedDotWidth
                applyDotBackground(dot, true)
            } else {
                params.width = dotSize
                applyDotBackground(dot, false)
            }
            params.setMargins(dotMargin, dotMargin, dotMargin, dotMargin)
            dot.layoutParams = params
            this.addView(dot)
            dots!!.add(dot)
        }
    }

    /**
     * 设置指示器的渐变衍生色（最后一个偏移点）
     */
    fun setEndBackColor(@ColorInt color: Int): PageIndicatorView {
        // Setting backColor to Color.TRANSPARENT, which is 0, sends selected dots into the
        // gradient branch of applyDotBackground. The method returns this so calls can be chained.
        endBackColor = color
        backColor = Color.TRANSPARENT
        return this
    }

    /**
     * 设置指示器的渐变衍生色（第一个偏移点）
     */
    fun setStartBackColor(@ColorInt color: Int): PageIndicatorView {
        startBackColor = color
        backColor = Color.TRANSPARENT
        return this
    }

    /**
     * 设置圆点背景
     *
     * @param selected 是否选中
     */
    fun applyDotBackground(view: View, selected: Boolean) {
        // Builds a fresh GradientDrawable for one dot on each call. An unselected dot gets
        // normalColor. A selected dot gets backColor, or a gradient when backColor is 0, plus any
        // per-corner radii. If styling throws, the exception is printed and the view keeps its old
        // background.
        try {
            val background = GradientDrawable()
            if (selected) {
                // 背景色（为0时才使用渐变色）
                if (backColor != 0) {
                    background.setColor(backColor)
                } else {
                    // 渐变（支持两个或三个渐变的衍生色）

                    // 支持渐变衍生色
                    if (startBackColor != 0 && midBackColor != 0 && endBackColor != 0) {
                        // Three colours are used only if all three are non-zero. Otherwise start
                        // and end alone make a two-colour gradient, and if either of those is 0
                        // the drawable gets no fill.
                        background.colors = intArrayOf(
                            startBackColor,
                            midBackColor,
                            endBackColor
                        )
                        background.orientation = gradientOrientation
                    } else if (startBackColor != 0 && endBackColor != 0) {
                        // 渐变
                        background.colors = intArrayOf(startBackColor, endBackColor)
                        background.orientation = gradientOrientation
                    }
                }

                // 圆角属性
                if (radiusTopLeft != 0 || radiusTopRight != 0 ||
                    radiusBottomLeft != 0 || radiusBottomRight != 0
                ) {
                    // GradientDrawable takes an x and a y radius per corner, in the order
                    // top-left, top-right, bottom-right, bottom-left, so each value appears twice.
                    val radii = floatArrayOf(
                        radiusTopLeft.toFloat(), radiusTopLeft.toFloat(),
                        radiusTopRight.toFloat(), radiusTopRight.toFloat(),
                        radiusBottomRight.toFloat(), radiusBottomRight.toFloat(),
                        radiusBottomLeft.toFloat(), radiusBottomLeft.toFloat()
                    )
                    background.cornerRadii = radii
                }
            } else {
                background.setColor(normalColor)
            }

            // 统一四角圆角
            if (cornerRadius > 0) {
                // This is set last, so when positive (3dp by default) the uniform radius replaces
                // any per-corner radii set above, for both selected and unselected dots.
                background.cornerRadius = cornerRadius.toFloat()
            }

            view.background = background
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 更新选中的页
     *
     * @param position
     */
    fun setSelectedPage(position: Int) {
        // Every dot is restyled and given new LayoutParams. A position outside 0 to size minus 1
        // leaves all dots unselected, and nothing happens before setPageCount has created dots.
        if (dots != null && dots!!.size > 0) {
            for (i in 0 until dots!!.size) {
                val v = dots!![i]
                val params = LayoutParams(LayoutParams.WRAP_CONTENT, dotSize)
                if (i == position) {
                    applyDotBackground(v, true)

                    //更新选中ui
                    params.width = selectedDotWidth
                } else {
                    applyDotBackground(v, false)
                    params.width = dotSize
                }
                params.setMargins(dotMargin, dotMargin, dotMargin, dotMargin)
                v.layoutParams = params
            }
        }
    }
}
