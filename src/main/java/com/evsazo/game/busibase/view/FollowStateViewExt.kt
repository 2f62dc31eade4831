/*
 * Draws the same follow-state button as FollowStateView, but takes its colours from public
 * properties and also restyles the shape label's background and stroke. NONE and B2A use the
 * unfollow colour set and show the icon; A2B and AB use the follow set and hide it. The colours
 * are read each time onStateChanged runs, so they must be assigned before calling it. Changing
 * them later has no visible effect until the next call.
 */
package com.evsazo.game.busibase.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.evsazo.game.busibase.constant.FollowState
import com.evsazo.game.busibase.view.ext.gone
import com.evsazo.game.busibase.view.ext.intColor
import com.evsazo.game.busibase.view.ext.visible
import app.binding.ShapeTextImageBinding

class FollowStateViewExt @JvmOverloads constructor(context: Context, attributeSet: AttributeSet?=null) : FrameLayout(context,attributeSet) {

    /**
     * The follow colours style A2B and AB. Both default strokes are light grey #e8e8e8 and both
     * default backgrounds are white.
     */
    var text_follow_color = "#888888".intColor()//已关注文本颜色
    var stroke_follow_color = "#e8e8e8".intColor()//已关注描边颜色
    var back_follow_color = Color.WHITE//已关注背景颜色
    var text_unfollow_color = Color.BLACK //未关注文本颜色
    var stroke_unfollow_color = "#e8e8e8".intColor()//未关注描边颜色
    var back_unfollow_color = Color.WHITE//未关注背景颜色
    private val mViewBinding = ShapeTextImageBinding.inflate(LayoutInflater.from(context), this, true)

    fun onStateChanged(state:FollowState){
       onStateChanged(state.type)
    }

    fun onStateChanged(type: Int) {
        when (FollowState.getState(type)) {
            FollowState.NONE -> {
                mViewBinding.thumbnailImage.visible()
                mViewBinding.title.setText("关注")
                mViewBinding.title.setTextColor(text_unfollow_color)
                // Background and stroke are set in one chained delegate call, and update() then
                // applies them together.
                mViewBinding.auxiliaryLabe.shapeDelegate.setBackColor(back_unfollow_color).setStrokeColor(stroke_unfollow_color).update()
            }
            FollowState.A2B -> {
                mViewBinding.thumbnailImage.gone()
                mViewBinding.title.setText("已关注")
                mViewBinding.title.setTextColor(text_follow_color)
                mViewBinding.auxiliaryLabe.shapeDelegate.setBackColor(back_follow_color).setStrokeColor(stroke_follow_color).update()
            }
            FollowState.B2A -> {
                mViewBinding.thumbnailImage.visible()
                mViewBinding.title.setText("回关")
                mViewBinding.title.setTextColor(text_unfollow_color)
                mViewBinding.auxiliaryLabe.shapeDelegate.setBackColor(back_unfollow_color).setStrokeColor(stroke_unfollow_color).update()
            }
            FollowState.AB -> {
                mViewBinding.thumbnailImage.gone()
                mViewBinding.title.setText("已互关")
                mViewBinding.title.setTextColor(text_follow_color)
                mViewBinding.auxiliaryLabe.shapeDelegate.setBackColor(back_follow_color).setStrokeColor(stroke_follow_color).update()
            }
        }
    }
}
