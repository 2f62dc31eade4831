package com.evsazo.game.utils

import com.evsazo.game.busibase.pop.http.body.resp.SteamAccountInfo
import state.Resource
import widget.ToastUtils2

class SteamAccountSuccessHandler(
    private val resource: Resource<SteamAccountInfo>
) {

    fun handle() {
        // Any state other than ErrorState throws ClassCastException here.
        ToastUtils2.show((resource as Resource.ErrorState).message)
    }
}
