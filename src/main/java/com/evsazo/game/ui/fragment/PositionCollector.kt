/*
 * Forwards each emitted Int to the fragment's onBindSteamClicked, paired with an empty string.
 */
package com.evsazo.game.ui.fragment

import kotlinx.coroutines.flow.FlowCollector

class PositionCollector(private val fragment: MyDataFragment) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        fragment.onBindSteamClicked(value, "")
    }
}
