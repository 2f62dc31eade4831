/*
 * A FlowCollector that accepts every emitted value and discards it.
 */
package com.evsazo.game.ui.shop

import kotlinx.coroutines.flow.FlowCollector

class NoopFlowCollector<T> : FlowCollector<T> {
    override suspend fun emit(value: T) {}
}
