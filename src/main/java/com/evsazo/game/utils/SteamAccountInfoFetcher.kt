/*
 * Suspends on the Steam account info API call and converts its DataResult into a Resource.
 */
package com.evsazo.game.utils

import app.net.MainApi
import com.evsazo.game.busibase.pop.http.body.resp.SteamAccountInfo
import resource.Resource
import resource.ResourceHelper.fromDataResult

class SteamAccountInfoFetcher {

    suspend fun run(): Resource<SteamAccountInfo> {
        return fromDataResult(MainApi.getInstance().getSteamAccountInfo())
    }
}
