/*
 * Builds and shows a modal two-button alert from settings collected in a Builder. The caller fills
 * a Builder, then showCommonDialog inflates the alert layout and copies each set value onto the
 * title, the content and the two shape buttons. Wherever a field still holds its unset marker, the
 * layout's own style is kept. A tap reports -1 for the left button or 1 for the right button
 * through the callback, then dismisses the dialog. Builder values are read once while the dialog
 * is built, so changing the Builder afterwards does not restyle an open dialog.
 */
package com.evsazo.game.busibase.view

import android.app.Activity
import android.app.Dialog
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.evsazo.game.R
import com.evsazo.game.busibase.view.ext.gone

object CommonTipDialog {

    /**
     * Returns the created dialog, or null when any exception is thrown while building it; the
     * exception is only printed. If the activity is finishing, the dialog is still created and
     * returned but never shown.
     */
    fun showCommonDialog(
        activity: Activity,
        builder: Builder,
        onclick: (Int) -> Unit
    ): Dialog? {
        try {
            // 设置自定义弹窗界面
            val dialogView =
                LayoutInflater.from(activity).inflate(R.layout.include_common_alert, null)
            val tvLeftBtn = dialogView.findViewById<ShapeTextView>(R.id.btn_left)
            val tvRightBtn = dialogView.findViewById<ShapeTextView>(R.id.btn_right)
            val tvContent = dialogView.findViewById<TextView>(R.id.tv_content)
            // Content is shown only when non-empty. A -1 in contentColor or contentTextSize keeps
            // the layout's style, while contentGravity is always applied and defaults to
            // Gravity.LEFT.
            if (!TextUtils.isEmpty(builder.content)) {
                tvContent.text = builder.content
                if (builder.contentColor != -1) {
                    tvContent.setTextColor(builder.contentColor)
                }
                if (builder.contentTextSize != -1f) {
                    tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.contentTextSize)
                }
                tvContent.gravity = builder.contentGravity
            } else {
                tvContent.gone()
            }
            // The title view is made visible only here, so an empty or null title leaves it in
            // whatever state the layout gives it.
            if (!TextUtils.isEmpty(builder.title)) {
                val tvTitle = dialogView.findViewById<TextView>(R.id.tv_title)
                tvTitle.visibility = View.VISIBLE
                tvTitle.text = builder.title
                if (builder.titleColor != -1) {
                    tvTitle.setTextColor(builder.titleColor)
                }
                if (builder.titleTextSize != -1f) {
                    tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.titleTextSize)
                }
            }

            // Buttons use 0 rather than -1 as the unset marker for text colour, background, stroke
            // colour, stroke width and radius. Text size still uses -1f and is read in sp:
            // leftTextSize = 16f gives 16sp.
            if (TextUtils.isEmpty(builder.leftText)) {
                tvLeftBtn.visibility = View.GONE
            } else {
                tvLeftBtn.visibility = View.VISIBLE
                tvLeftBtn.text = builder.leftText
                if (builder.leftTextColor != 0) {
                    tvLeftBtn.setTextColor(builder.leftTextColor)
                }
                if (builder.leftTextSize != -1f) {
                    tvLeftBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.leftTextSize)
                }
                // Each shape property is applied on its own and followed by update(), so any
                // subset of background, stroke colour, stroke width and radius can be set.
                if (builder.leftTextBg != 0) {
                    tvLeftBtn.shapeDelegate.setBackColor(builder.leftTextBg).update()
                }
                if (builder.leftStrokeColor != 0) {
                    tvLeftBtn.shapeDelegate.setStrokeColor(builder.leftStrokeColor).update()
                }
                if (builder.leftStrokeWidth != 0) {
                    tvLeftBtn.shapeDelegate.setStrokeWidth(builder.leftStrokeWidth).update()
                }
                if (builder.leftBgRadius != 0) {
                    tvLeftBtn.shapeDelegate.setRadius(builder.leftBgRadius).update()
                }

            }

            if (TextUtils.isEmpty(builder.rightText)) {
                tvRightBtn.visibility = View.GONE
            } else {
                tvRightBtn.visibility = View.VISIBLE
                tvRightBtn.text = builder.rightText
                if (builder.rightTextColor != 0) {
                    tvRightBtn.setTextColor(builder.rightTextColor)
                }
                if (builder.rightTextSize != -1f) {
                    tvRightBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.rightTextSize)
                }
                if (builder.rightTextBg != 0) {
                    tvRightBtn.shapeDelegate.setBackColor(builder.rightTextBg).update()
                }
                if (builder.rightStrokeColor != 0) {
                    tvRightBtn.shapeDelegate.setStrokeColor(builder.rightStrokeColor).update()
                }
                if (builder.rightStrokeWidth != 0) {
                    tvRightBtn.shapeDelegate.setStrokeWidth(builder.rightStrokeWidth).update()
                }
                if (builder.rightBgRadius != 0) {
                    tvRightBtn.shapeDelegate.setRadius(builder.rightBgRadius).update()
                }
            }
            // 创建自定义样式dialog
            val dialog = Dialog(activity, R.style.EsDialogNoShade)
            // Left reports -1 and right reports 1, and the callback runs before dismiss() is
            // called.
            tvLeftBtn.setOnClickListener {
                onclick.invoke(-1)
                dialog.dismiss()
            }
            tvRightBtn.setOnClickListener {
                onclick.invoke(1)
                dialog.dismiss()
            }
            dialog.setContentView(dialogView)
            // Outside taps and the back key cannot close the dialog. If both button texts are
            // empty, no button is visible and the dialog closes only through the returned
            // reference.
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(false)
            // This is set after setContentView because a view inflated with a null parent has no
            // layout params until the window attaches it. The width is 72% of the screen width,
            // truncated: a 1080 px screen gives 777 px.
            dialogView.layoutParams.width =
                (activity.resources.displayMetrics.widthPixels * 0.72).toInt()
            val window = dialog.window!!
            window.setGravity(Gravity.CENTER)
            if (!activity.isFinishing) {
                dialog.show()
            }
            return dialog
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return null
    }

    /**
     * Mutable holder of dialog settings. The fluent setters return the same instance for chaining,
     * and fields without a setter, such as the stroke and radius values, are assigned directly.
     */
    class Builder {

        /**
         * For the title, -1 in colour or size means keep the layout's style.
         */
        var title: CharSequence?=null
        var titleColor: Int = -1
        var titleTextSize: Float = -1f
        var titleBoldSize: Float = -1f


        var content: CharSequence?=null
        var contentColor: Int = -1
        var contentTextSize: Float = -1f
        var contentBoldSize: Float = -1f
        /**
         * Applied whenever content is shown, so it holds a real gravity value rather than an unset
         * marker.
         */
        var contentGravity: Int = Gravity.LEFT


        var leftText: String?=null
        var leftTextColor: Int = 0
        var leftTextSize: Float = -1f
        var leftTextBg: Int = 0
        var leftStrokeColor: Int = 0
        var leftStrokeWidth: Int = 0
        var leftBgRadius: Int = 0


        var rightText: String?=null
        var rightTextColor: Int = 0
        var rightTextSize: Float = -1f
        var rightTextBg: Int = 0
        var rightStrokeColor: Int = 0
        var rightStrokeWidth: Int = 0
        var rightBgRadius: Int = 0


        internal var contentView: View? = null

        fun title(title: CharSequence?): Builder {
            this.title = title
            return this
        }

        fun titleColor(titleColor: Int): Builder {
            this.titleColor = titleColor
            return this
        }

        fun titleTextSize(titleTextSize: Float): Builder {
            this.titleTextSize = titleTextSize
            return this
        }

        fun content(content: CharSequence?): Builder {
            this.content = content
            return this
        }

        fun contentColor(contentColor: Int): Builder {
            this.contentColor = contentColor
            return this
        }

        fun contentTextSize(contentTextSize: Float): Builder {
            this.contentTextSize = contentTextSize
            return this
        }

        fun contentGravity(contentGravity: Int): Builder {
            this.contentGravity = contentGravity
            return this
        }

        fun leftText(leftText: String?): Builder {
            this.leftText = leftText
            return this
        }

        fun rightText(rightText: String?): Builder {
            this.rightText = rightText
            return this
        }

        fun leftTextColor(leftTextColor: Int): Builder {
            this.leftTextColor = leftTextColor
            return this
        }

        fun rightTextColor(rightTextColor: Int): Builder {
            this.rightTextColor = rightTextColor
            return this
        }

        fun leftTextSize(leftTextSize: Float): Builder {
            this.leftTextSize = leftTextSize
            return this
        }

        fun rightTextSize(rightTextSize: Float): Builder {
            this.rightTextSize = rightTextSize
            return this
        }

        fun leftTextBg(leftTextBg: Int): Builder {
            this.leftTextBg = leftTextBg
            return this
        }

        fun rightTextBg(rightTextBg: Int): Builder {
            this.rightTextBg = rightTextBg
            return this
        }


        fun customContent(view: View?): Builder {
            contentView = view
            return this
        }


    }

    interface OnClickListener {
        fun onLeftBtnClick()
        fun onRightBtnClick()
    }


}
