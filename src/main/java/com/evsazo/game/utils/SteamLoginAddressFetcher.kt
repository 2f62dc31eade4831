/*
 * Suspends on the Steam login URL API call and wraps the result as a Resource.
 */
package com.evsazo.game.utils

import app.net.MainApi
import resource.Resource
import resource.ResourceHelper.fromDataResult

class SteamLoginAddressFetcher {

    suspend fun run(): Resource<String> {
        return fromDataResult(MainApi.getInstance().getSteamLoginUrl(0))
    }
}
