/*
 * Scales and shifts the fragment's video view as a bottom sheet slides. It reads its limits
 * through Ref holders, so values changed elsewhere apply on the next slide.
 */
package com.evsazo.game.ui.fragment.video

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlin.jvm.internal.Ref
import kotlin.math.abs

/**
 * 根据底部弹窗的滑动比例缩放并平移视频播放器
 */
class BottomSheetScaleCallback(
        private val uniformScale: Ref.BooleanRef,
        private val minScaleX: Ref.FloatRef,
        private val minScaleY: Ref.FloatRef,
        private val fragment: VideoDetailsFragment,
        private val topOffset: Ref.IntRef,
        private val minHeight: Ref.IntRef
) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {}

    override fun onSlide(
            bottomSheet: View,
            slideOffset: Float
    ) {
        // In uniform mode the scale rises above 1 as the offset grows. Otherwise it falls from 1
        // at offset 0 to the minimum at offset 1, e.g. a minimum of 0.5 at offset 0.5 gives 0.75.
        val xScale: Float = if (uniformScale.element) {
            abs(1f - minScaleX.element) * slideOffset + 1.0f
        } else {
            minScaleX.element + (1f - minScaleX.element) * abs(1f - slideOffset)
        }
        val yScale: Float = if (uniformScale.element) {
            abs(1f - minScaleX.element) * slideOffset + 1.0f
        } else {
            minScaleY.element + (1f - minScaleY.element) * abs(1f - slideOffset)
        }
        // A top pivot keeps the upper edge fixed while the view scales.
        fragment.videoView.pivotY = 0f
        fragment.videoView.scaleX = xScale
        fragment.videoView.scaleY = yScale

        // Example: height 600, minHeight 200, yScale 0.75 and offset 0.5 give -(400)*0.75*0.5/2 =
        // -75, and the int cast drops any fraction.
        if (topOffset.element >= 0) {
            val y =
                    -(fragment.videoView.playVideoView.height - minHeight.element) * yScale * slideOffset / 2
            fragment.videoView.translationY = y.toInt().toFloat()
        }
    }
}
