package com.evsazo.game.ui.fragment

import com.evsazo.game.base.BaseViewModel
import request.DynamicRequest

class TopicFragmentVm : BaseViewModel() {

    /**
     * The accessToken may be null. The response is not used on success, and failures are only
     * printed.
     */
    fun requestDynamic(accessToken: String?, dynamic_id: String, type: Int) {

        addDisposable(
            cd.d_2(
                DynamicRequest(this, accessToken, dynamic_id, type)
            ).q(id.a_2.a)
                .o(
                    {

                    }, {
                        it.printStackTrace()


                    }, zc.a_2.c
                )

        )
    }
}
