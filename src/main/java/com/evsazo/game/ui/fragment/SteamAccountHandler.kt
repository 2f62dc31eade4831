package com.evsazo.game.ui.fragment

import androidx.lifecycle.lifecycleScope
import com.evsazo.game.busibase.pop.http.body.resp.SteamAccountInfo
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import resource.Resource

internal class SteamAccountHandler(
    private val fragment: GameDetailFragment
) : suspend (Resource<SteamAccountInfo>) -> Unit {
    override suspend fun invoke(
        value: Resource<SteamAccountInfo>
    ) {
        // Only Resource.Success values act; other Resource values are ignored.
        if (value is Resource.Success) {
            // The URL flow is collected in the fragment's lifecycleScope and ends with it.
            if (value.data == null) {
                // No Steam account info: open the web page instead
                fragment.steamVm.getSteamLoginAdd(0)
                    .onEach(WishListWebLauncher(fragment))
                    .launchIn(fragment.lifecycleScope)
            } else {
                // With account info present, the add goes straight through addToSteamWishList.
                fragment.addToSteamWishList()
            }
        }
    }
}
