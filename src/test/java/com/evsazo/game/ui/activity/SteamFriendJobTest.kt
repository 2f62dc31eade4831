package com.evsazo.game.ui.activity

import android.content.Intent
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.BackendJobTest

/** The old Steam friends list: friends come from the Steam stand-in and a friend opens their Steam page. */
@RunWith(RobolectricTestRunner::class)
class SteamFriendJobTest : BackendJobTest() {

    @Test
    fun friendOpensTheirSteamPage() {
        val intent = Intent().putExtra("friends", "76561198000000012,76561198000000013")
        val friends = Robolectric.buildActivity(SteamFriendActivity::class.java, intent).setup().get()
        waitFor { friends.friendsAdapter.data.takeIf { it.size == 2 } }
        assertEquals(listOf("PixelCat", "GuideMaster"), friends.friendsAdapter.data.map { it.personaname })

        friends.onItemClick(friends.friendsAdapter, View(friends), 1)
        val page = Robolectric.buildActivity(UserSteamInfoActivity::class.java, shadowOf(friends).nextStartedActivity).setup().get()
        // The games, the summary and the level arrive by separate requests.
        waitFor { page.steamAdapter.data.takeIf { it.size == 2 && page.bind.name.text.isNotEmpty() && page.bind.level.text.isNotEmpty() } }
        assertEquals("GuideMaster", page.bind.name.text.toString())
        assertEquals("Lv.31", page.bind.level.text.toString())
    }
}
