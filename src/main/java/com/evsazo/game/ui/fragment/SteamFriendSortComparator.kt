/*
 * Orders SteamFriend values by sort, largest first.
 */
package com.evsazo.game.ui.fragment

import com.evsazo.game.busibase.pop.http.body.resp.SteamFriend

//好友按 sort 降序排序
class SteamFriendSortComparator : Comparator<SteamFriend> {
    override fun compare(o1: SteamFriend, o2: SteamFriend): Int {
        // Swapping the arguments reverses the natural order, so sort 4 comes before sort 1.
        return compareValues(o2.sort, o1.sort)
    }
}
