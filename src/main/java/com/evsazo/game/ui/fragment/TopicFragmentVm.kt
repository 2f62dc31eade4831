/*
 * Sends a dynamic request on the io scheduler and hands its subscription to addDisposable; emitted
 * values are ignored and errors are only printed.
 */
package com.evsazo.game.ui.fragment

import com.evsazo.game.base.BaseViewModel
import request.DynamicRequest
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate

class TopicFragmentVm : BaseViewModel() {

    /**
     * DynamicRequest is given this view model along with the token, id and type, while the
     * subscriber itself does nothing with emitted values.
     */
    fun requestDynamic(accessToken: String?, dynamic_id: String, type: Int) {

        addDisposable(
            ObservableCreate(
                DynamicRequest(this, accessToken, dynamic_id, type)
            ).subscribeOn(Schedulers.io())
                .subscribe(
                    {

                    }, {
                        it.printStackTrace()


                    }, Functions.EMPTY_ACTION
                )

        )
    }
}
