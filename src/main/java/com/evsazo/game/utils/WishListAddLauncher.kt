/*
 * Opens WebActivity through the bridge's launcher for the add-to-wishlist flow, passing the login
 * and add-wishlist URLs from a successful Resource and the app id.
 */
package com.evsazo.game.utils

import android.content.Intent
import com.evsazo.game.ui.activity.WebActivity
import resource.Resource

class WishListAddLauncher(
    private val bridge: JavascriptInterfaceObject,
    private val resource: Resource<Map<String, Any?>>,
    private val appId: String
) {

    fun handle() {
        val activity = bridge.activity
            .get()
        // Nothing launches when the activity is gone or the bridge's launcher is null.
        if (activity != null) {
            val bindSteamLauncher = bridge.launcher
            // Both casts require a Resource.Success; a null data map or missing key turns into the
            // text "null" through toString.
            bindSteamLauncher
                ?.launch(
                    Intent(activity, WebActivity::class.java)
                        .putExtra(
                            "url", (this.resource as Resource.Success<Map<String, Any?>>).data?.get("loginUrl").toString()
                        )
                        .putExtra("wishlist", true)
                        .putExtra(
                            "addWishlistUrl", (this.resource as Resource.Success<Map<String, Any?>>).data?.get("addWishlistUrl").toString()
                        )
                        .putExtra("title", "加入愿望单")
                        .putExtra("appid", appId)
                )
        }
    }
}
