/*
 * Shows the error message of a Steam account Resource as a toast.
 */
package com.evsazo.game.utils

import com.evsazo.game.busibase.pop.http.body.resp.SteamAccountInfo
import resource.Resource
import app.util2.ToastUtils2

class SteamAccountSuccessHandler(
    private val resource: Resource<SteamAccountInfo>
) {

    fun handle() {
        // The cast throws ClassCastException unless the caller passes a Resource.ErrorState.
        ToastUtils2.show((resource as Resource.ErrorState).error.errorMsg)
    }
}
