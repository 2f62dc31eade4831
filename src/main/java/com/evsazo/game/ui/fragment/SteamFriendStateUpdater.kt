/*
 * Merges Steam player summaries into the friend list held in friendsRef, recomputes each friend's
 * sort rank from its state, and hands a sorted copy to the fragment's steam container.
 */
package com.evsazo.game.ui.fragment

import com.evsazo.game.busibase.pop.http.body.resp.SteamFriend
import com.evsazo.game.busibase.pop.http.body.resp.SteamResponse
import com.evsazo.game.busibase.pop.http.body.resp.SteamUserListSummary
import kotlin.jvm.internal.Ref

class SteamFriendStateUpdater(
    private val friendsRef: Ref.ObjectRef<List<SteamFriend>>,
    private val fragment: MyDataFragment,
) {
    fun invoke(resp: SteamResponse<SteamUserListSummary>) {
        // When the response has no players list, nothing is updated or refreshed.
        resp.response.players?.also { summary ->
            friendsRef.element?.forEach { f ->
                val detail = summary.firstOrNull { k -> k.steamid == f.steamid }
                detail?.also {
                    f.personastate = it.personastate
                    f.gameName = it.gameextrainfo
                }
                // State 1 gives 4 with a game name or 3 without, states 3 and 4 give 2, and state
                // 2 gives 1; any other state leaves sort unchanged.
                if (f.personastate == 1) {
                    f.sort = if (f.gameName.isNullOrEmpty()) 3 else 4
                }
                if (f.personastate == 3 || f.personastate == 4) {
                    f.sort = 2
                }
                if (f.personastate == 2) {
                    f.sort = 1
                }
            }
            // The friends are changed in place, while the view receives a new sorted list.
            fragment.bind.steamContainer.setFriendList(friendsRef.element.sortedWith(SteamFriendSortComparator()))
        }
    }
}
