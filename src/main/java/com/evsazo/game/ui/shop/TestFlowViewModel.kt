/*
 * Holds a loading-state flow, a refresh event flow with no replay, and a seconds counter exposed
 * as a StateFlow.
 */
package com.evsazo.game.ui.shop

import androidx.lifecycle.viewModelScope
import com.evsazo.game.base.BaseViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import resource.Resource

class TestFlowViewModel:BaseViewModel() {

    private val mutableState = MutableStateFlow<Resource<Long>>(Resource.Loading(""))

    var state : StateFlow<Resource<Long>>  = mutableState.asStateFlow()

    private val _refreshEvents = MutableSharedFlow<Boolean>()

    var refreshing : SharedFlow<Boolean> = _refreshEvents.asSharedFlow()

    /**
     * Cold flow that emits 0, 1, 2, … one per second, only while it is collected.
     */
    private val timeFlow = flow{
        var time = 0
        while (true){

            emit(time)
            delay(1000);
            time++
        }
    }

    /**
     * Starts at 0. The counter keeps running for 5 seconds after the last subscriber leaves; after
     * that it stops, and a new subscriber restarts it from 0.
     */
    val timeState = timeFlow.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000),0)
}
