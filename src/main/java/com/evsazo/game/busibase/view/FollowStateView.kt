/*
 * Renders a follow button from a follow state. A FollowState is reduced to its type, and the type
 * is mapped back through FollowState.getState to switch the inflated icon and title. NONE and B2A
 * show the icon with black text, while A2B and AB hide it and use grey #888888.
 */
package com.evsazo.game.busibase.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.evsazo.game.busibase.constant.FollowState
import com.evsazo.game.busibase.view.ext.gone
import com.evsazo.game.busibase.view.ext.visible
import app.binding.ShapeTextImageBinding

class FollowStateView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet?=null) : FrameLayout(context,attributeSet) {
    
    private val mViewBinding = ShapeTextImageBinding.inflate(LayoutInflater.from(context), this, true)

    fun onStateChanged(state:FollowState){
        onStateChanged(state.type)
    }

    fun onStateChanged(type:Int){
        // Only these four states change the view. The labels read follow, followed, follow back
        // and mutually followed.
        when(FollowState.getState(type)){
            FollowState.NONE -> {
                mViewBinding.thumbnailImage.visible()
                mViewBinding.title.setText("关注")
                mViewBinding.title.setTextColor(Color.BLACK)
            }
            FollowState.A2B -> {
                mViewBinding.thumbnailImage.gone()
                mViewBinding.title.setText("已关注")
                mViewBinding.title.setTextColor(Color.parseColor("#888888"))
            }
            FollowState.B2A -> {
                mViewBinding.thumbnailImage.visible()
                mViewBinding.title.setText("回关")
                mViewBinding.title.setTextColor(Color.BLACK)
            }
            FollowState.AB -> {
                mViewBinding.thumbnailImage.gone()
                mViewBinding.title.setText("已互关")
                mViewBinding.title.setTextColor(Color.parseColor("#888888"))
            }
        }
    }
}
