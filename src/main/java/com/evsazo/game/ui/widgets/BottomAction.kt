/*
 * Abstract bottom-bar tab that builds its children in init from three subclass hooks. An icon
 * alone gives a centred 24dp ImageView, while a title plus an animation file gives a vertical
 * column of a Lottie animation and text, with a count badge on top; any other mix adds no child.
 * notificationNumber drives the badge's text and visibility, and setSelected plays or rewinds the
 * animation and bolds or unbolds the title.
 */
package com.evsazo.game.ui.widgets

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.SizeUtils
import com.evsazo.game.R

abstract class BottomAction constructor(
    context: Context, attributeSet: AttributeSet?
) : FrameLayout(context,
    attributeSet, 0) {
    protected var titleView: TextView? = null
    protected var animationView: LottieAnimationView? = null
    protected var badgeView: TextView? = null
    /**
     * Zero or below hides the badge, and above 99 shows "99+": 7 shows "7", 150 shows "99+". In
     * the icon-only layout badgeView is null, so only the number is stored.
     */
    var notificationNumber = 0
        set(value) {
            field = value
            badgeView?.apply {
                visibility = if (field > 0) {View.VISIBLE} else {View.GONE}
                if (field > 99) text = "99+" else text = "$field"
            }
        }

    /**
     * Runs inside the base constructor, so the three hooks are called before any subclass property
     * is initialised; overrides must not read subclass fields, which is why the ones shown return
     * constants.
     */
    init {
        initViews()
    }

    abstract fun getIconRes(): Int?
    abstract fun getTitle(): String?
    abstract fun getAnimationFile(): String?

    fun initViews() {
        // Each hook is called again in every check; HomeAction returns a null icon, a title and a
        // file, so the second branch runs.
        if (getIconRes() != null && getTitle() == null && getAnimationFile() == null) {
            addInternalImageView()
        } else if (getIconRes() == null && getTitle() != null && getAnimationFile() != null) {
            addTextIconLayout()
        }
    }

    /**
     * Does nothing in the icon-only layout, where titleView stays null.
     */
    fun setTitleName(title: String) {
        titleView?.text = title
    }

    /**
     * 添加 ImageView
     */
    private fun addInternalImageView() {
        addView(ImageView(context).apply {
            // Non-null here because the branch check in initViews required a non-null icon.
            setImageResource(getIconRes()!!)
            layoutParams = LayoutParams(SizeUtils.dp2px(24f), SizeUtils.dp2px(24f)).apply {
                gravity = Gravity.CENTER
            }
        })
    }

    /**
     * 添加Text和Icon的布局
     */
    private fun addTextIconLayout() {
        LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
            gravity = Gravity.CENTER
            animationView = LottieAnimationView(context).apply {
                enableMergePathsForKitKatAndAbove(true)
            }
            val imgLp = LayoutParams(SizeUtils.dp2px(24f), SizeUtils.dp2px(24f))
            // The string is loaded by Lottie as an asset file name, and a repeat count of 0 makes
            // each playAnimation run once.
            animationView!!.setAnimation(getAnimationFile()!!)
            animationView!!.setRepeatCount(0)
            titleView = TextView(context).apply {
                textSize = 10f
                text = getTitle()
                setTextColor(Color.parseColor("#555555"))
                gravity = Gravity.CENTER
            }
            // The animation and title go into the column, which fills this view; the badge is
            // added to this FrameLayout afterwards so it draws above the column.
            addView(animationView, imgLp)
            addView(titleView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT))
            this@BottomAction.addView(this, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
            //显示红点
            badgeView = TextView(context)
            badgeView?.apply {
                setBackgroundResource(R.drawable.bg_bottom_badge)
                setPadding(SizeUtils.dp2px(5f), SizeUtils.dp2px(2f), SizeUtils.dp2px(5f), SizeUtils.dp2px(2f))
                // At construction notificationNumber still holds its initial 0, so the badge
                // starts hidden; later changes go through the setter.
                text = if (notificationNumber > 99) {"99+"} else {"$notificationNumber"}
                setTextColor(Color.WHITE)
                gravity = Gravity.CENTER
                textSize = 10f
                val lp = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
                    // Centred horizontally and then pushed 12dp from the start edge, so it sits at
                    // the top just past the icon's centre.
                    marginStart = SizeUtils.dp2px(12f)
                }
                visibility = if (notificationNumber > 0) View.VISIBLE else View.GONE
                this@BottomAction.addView(badgeView, lp)
            }
        }
    }

    /**
     * BottomActionGroup calls this when a tab is checked or unchecked. Selecting starts the
     * one-shot animation unless it is already running; deselecting pauses it and rewinds to
     * progress 0 so the next selection replays from the start, and the grey colour matches the one
     * set at build time.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        if (selected) {
            animationView?.apply {
                if (!animationView!!.isAnimating()) {
                    playAnimation()
                }
            }
            titleView?.apply {
                setTextColor(Color.parseColor("#000000"))
                setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            }
        } else {
            animationView?.apply {
                pauseAnimation()
                setProgress(0F)
            }
            titleView?.apply {
                setTextColor(Color.parseColor("#555555"))
                setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
            }
        }
    }
}
