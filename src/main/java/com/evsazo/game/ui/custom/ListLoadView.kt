package com.evsazo.game.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.airbnb.lottie.LottieAnimationView
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.evsazo.game.R
import ic.d_2
import ic.e_2
import ic.f_2

class ListLoadView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet) : FrameLayout(context, attributeSet), d_2{

    private var lottieView: LottieAnimationView? = null

    init {
        //添加布局
        val view = LayoutInflater.from(context).inflate(R.layout.item_loadmore, null)
        lottieView = view.findViewById<LottieAnimationView>(R.id.lottieLoadMore)
        addView(view)
        lottieView?.v()
    }

    override fun getView(): View {
        return this //真实的视图就是自己，不能返回null
    }

    override fun getSpinnerStyle(): jc.b_2 {
        return jc.b_2.d//返回此视图的平移样式
    }

    /**
     * Theme colors passed in are ignored, so this view never changes color.
     */
    override fun setPrimaryColors(vararg colors: Int) {}

    override fun b(kernel: e_2, height: Int, maxDragHeight: Int) {}

    override fun j(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int
    ) {
    }

    override fun h(refreshLayout: f_2, height: Int, maxDragHeight: Int) {
        // Compares against false explicitly, so a null lottieView skips the call.
        if (lottieView?.q() == false) {
            lottieView?.v()
        }
    }

    override fun g(): Boolean {
        return false
    }

    override fun i(
        refreshLayout: f_2,
        oldState: RefreshState,
        newState: RefreshState
    ) {
    }

    override fun d(refreshLayout: f_2, height: Int, maxDragHeight: Int) {
    }

    override fun f(duration: Int, dragRate: Float, animationOnly: Boolean): Boolean {
        return false
    }

    override fun a(refreshLayout: f_2, success: Boolean): Int {
        lottieView?.u()//可以停止动画
        // Resets the animation to its first frame so the next load starts from the beginning.
        lottieView?.progress = 0f
        return 200//延迟200毫秒之后再弹回
    }

    override fun e(percent: Float, offset: Int, height: Int) {}
}
