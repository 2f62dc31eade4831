/*
 * Reads a steamId from the JSON payload, then chooses a wishlist flow from the account lookup. An
 * error result goes to steamAccountSuccessHandler. A logged-in user gets the wishlist login info
 * and wishListAddLauncher. A null user gets a login address and wishListLoginLauncher. Each async
 * block is awaited at once, so the fetches run one after another, and every UI callback runs on
 * Dispatchers.Main.
 */
package com.evsazo.game.utils

import app.net.MainApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import org.json.JSONObject
import resource.Resource
import resource.toResource

suspend fun CoroutineScope.joinWishListJob(json: String, launcher: JavascriptInterfaceObject) {
    val params = JSONObject(json)
    // getString throws a JSONException when steamId is absent, so a payload without it stops here
    // before any fetch.
    val steamId = params.getString("steamId")
    val userResult = async {
        steamAccountInfoFetcher()
    }.await()
    // Account results that are neither ErrorState nor Success fall through both branches and
    // trigger nothing.
    if (userResult is Resource.ErrorState) {
        withContext(Dispatchers.Main) {
            steamAccountSuccessHandler(userResult)
        }
    } else if (userResult is Resource.Success<NewUserRes?>) {
        val user = userResult.data
        if (user != null) {
            val addressResult = async {
                MainApi.holder.getInstance().getSteamWishlistLoginInfo().toResource()
            }.await()
            // A non-success wishlist info result is dropped silently, so the page gets no
            // callback.
            if (addressResult is Resource.Success<Map<String, Any>>) {
                withContext(Dispatchers.Main) {
                    wishListAddLauncher(launcher, addressResult, steamId)
                }
            }
        } else {
            val addressResult = async {
                steamLoginAddressFetcher()
            }.await()
            if (addressResult is Resource.Success<LoginAddressRes?>) {
                withContext(Dispatchers.Main) {
                    wishListLoginLauncher(launcher, addressResult, steamId)
                }
            }
        }
    }
}
