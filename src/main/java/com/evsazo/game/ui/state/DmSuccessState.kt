/*
 * Supplies the content page for a multi-state container as a bare ConsecutiveScrollerLayout built
 * in code rather than inflated. It starts empty and needs no setup after creation.
 */
package com.evsazo.game.ui.state

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout
import com.zy.multistatepage.MultiStateContainer
import com.zy.multistatepage.MultiState

/**
 * 成功视图
 */
class DmSuccessState : MultiState() {
    override fun onCreateView(
        context: Context,
        inflater: LayoutInflater,
        container: MultiStateContainer,
    ): View {
        return ConsecutiveScrollerLayout(context)
    }

    override fun onViewCreated(view: View) {
    }
}
