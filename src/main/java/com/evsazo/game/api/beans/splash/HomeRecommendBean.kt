package com.evsazo.game.api.beans.splash

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

/**
 * topicPage 为 0 时 viewId 上下都对齐 anchorId，否则清除底部约束、只对齐顶部
 */
fun HomeRecommendBean.constraintSet(viewId: Int, anchorId: Int, constraintLayout: ConstraintLayout) {
    ConstraintSet().run {
        // Clone first so the existing constraints are kept. applyTo would otherwise drop every
        // constraint not set here.
        clone(constraintLayout)
        if (topicPage == 0) {
            connect(viewId, ConstraintSet.TOP, anchorId, ConstraintSet.TOP)
            connect(viewId, ConstraintSet.BOTTOM, anchorId, ConstraintSet.BOTTOM)
        } else {
            // Without clearing the bottom, an earlier bottom link would keep the view centred on
            // the anchor instead of only top-aligned.
            clear(viewId, ConstraintSet.BOTTOM)
            connect(viewId, ConstraintSet.TOP, anchorId, ConstraintSet.TOP)
        }
        applyTo(constraintLayout)
    }
}
