/*
 * Supplies the empty page for a multi-state container. The view is inflated from
 * switcher_empty_middle without being attached, leaving attachment to the container, and it needs
 * no setup after creation.
 */
package com.evsazo.game.ui.state

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.netease.yunxin.kit.chatkit.ui.R
import com.zy.multistatepage.MultiStateContainer
import com.zy.multistatepage.MultiState

/**
 * 空视图
 */
class DmEmptyState : MultiState() {
    override fun onCreateView(
        context: Context,
        inflater: LayoutInflater,
        container: MultiStateContainer,
    ): View {
        return inflater.inflate(R.layout.switcher_empty_middle, container, false)
    }

    override fun onViewCreated(view: View) {
    }
}
