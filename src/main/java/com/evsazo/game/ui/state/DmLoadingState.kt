/*
 * Supplies the loading page for a multi-state container by inflating switcher_progress without
 * attaching it, so the container attaches it. Nothing is configured after creation.
 */
package com.evsazo.game.ui.state

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.netease.yunxin.kit.chatkit.ui.R
import com.zy.multistatepage.MultiStateContainer
import com.zy.multistatepage.MultiState

/**
 * 加载进度视图
 *
 */
class DmLoadingState : MultiState() {
    override fun onCreateView(
        context: Context,
        inflater: LayoutInflater,
        container: MultiStateContainer,
    ): View {
        return inflater.inflate(R.layout.switcher_progress, container, false)
    }

    override fun onViewCreated(view: View) {
    }
}
