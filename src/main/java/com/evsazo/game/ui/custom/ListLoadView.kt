/*
 * Serves as a refresh-layout footer that shows a Lottie loading animation while more items load.
 * The animation starts as soon as the view is built. onReleased restarts it if it has stopped, and
 * onFinish cancels and rewinds it, so its play state carries from one load to the next. The other
 * callbacks do nothing, and the footer never opens itself, never takes horizontal drags and
 * ignores the no-more-data flag.
 */
package com.evsazo.game.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.airbnb.lottie.LottieAnimationView
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.evsazo.game.R
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.SpinnerStyle

class ListLoadView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet) : FrameLayout(context, attributeSet), RefreshFooter {

    private var lottieView: LottieAnimationView? = null

    init {
        //添加布局
        val view = LayoutInflater.from(context).inflate(R.layout.item_loadmore, null)
        lottieView = view.findViewById<LottieAnimationView>(R.id.lottieLoadMore)
        // The layout was inflated without a parent, so the root's XML layout params are dropped
        // and addView gives it FrameLayout's defaults.
        addView(view)
        lottieView?.playAnimation()
    }

    override fun getView(): View {
        return this //真实的视图就是自己，不能返回null
    }

    override fun getSpinnerStyle(): SpinnerStyle {
        return SpinnerStyle.Translate//返回此视图的平移样式
    }

    override fun setPrimaryColors(vararg colors: Int) {}

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {}

    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int
    ) {
    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        // Restarts only a stopped animation, such as one left by onFinish, so a running one is
        // left alone.
        if (lottieView?.isAnimating == false) {
            lottieView?.playAnimation()
        }
    }

    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {
    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
    }

    override fun autoOpen(duration: Int, dragRate: Float, animationOnly: Boolean): Boolean {
        return false
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        lottieView?.cancelAnimation()//可以停止动画
        // Rewinds to the first frame so the next load shows the animation from its start.
        lottieView?.progress = 0f
        return 200//延迟200毫秒之后再弹回
    }

    override fun onHorizontalDrag(percent: Float, offset: Int, height: Int) {}

    override fun setNoMoreData(noMoreData: Boolean): Boolean = false
}
