/*
 * Opens WebActivity through the bridge's launcher for the Steam-binding wishlist flow, passing the
 * login URL from a successful Resource, the app id and the flags.
 */
package com.evsazo.game.utils

import android.content.Intent
import com.evsazo.game.ui.activity.WebActivity
import resource.Resource

class WishListLoginLauncher(
    private val bridge: JavascriptInterfaceObject,
    private val resource: Resource<String>,
    private val appId: String
) {

    fun handle() {
        val activity = bridge.activity
            .get()
        // Launching needs both a live activity and a non-null launcher; otherwise the call does
        // nothing.
        if (activity != null) {
            val bindSteamLauncher = bridge.launcher
            // The "bindsteam" flag is sent in place of an add-wishlist URL.
            bindSteamLauncher
                ?.launch(
                    Intent(activity, WebActivity::class.java)
                        .putExtra("url", (this.resource as Resource.Success<String>).data)
                        .putExtra("wishlist", true)
                        .putExtra("bindsteam", true)
                        .putExtra("title", "加入愿望单")
                        .putExtra("appid", appId)
                )
        }
    }
}
