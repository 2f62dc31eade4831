/*
 * Feeds the view model's pendingFlow into the fragment through a PositionCollector.
 */
package com.evsazo.game.ui.fragment

import kotlinx.coroutines.flow.FlowCollector

class PositionFlowCollectJob(private val fragment: MyDataFragment) {
    suspend fun invoke() {
        val collector: FlowCollector<Int> = PositionCollector(fragment)
        // invoke stays suspended for as long as this collection runs.
        fragment.activitySteamViewModel.pendingFlow.collect(collector)
    }
}
