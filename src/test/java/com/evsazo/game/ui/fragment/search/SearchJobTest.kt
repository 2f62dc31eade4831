package com.evsazo.game.ui.fragment.search

import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.evsazo.game.R
import com.evsazo.game.ui.activity.GameDetailActivity
import com.evsazo.game.ui.fragment.SearchFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.BackendJobTest

/** The old search results (SearchFragment in its nav graph): sections of matches; a game opens its page. */
@RunWith(RobolectricTestRunner::class)
class SearchJobTest : BackendJobTest() {

    @Test
    fun searchListsSectionsAndOpensGame() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val host = NavHostFragment.create(R.xml.nav_graph_search, bundleOf("keyWord" to "星", "type" to 0))
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val search = host.childFragmentManager.fragments.filterIsInstance<SearchFragment>().single()
        val recycler = search.requireView().findViewById<RecyclerView>(R.id.recycler_view2)
        // 单机 title, its games, 新闻 title, its news, and the footer of the only page
        assertEquals(5, waitFor { recycler.adapter!!.itemCount.takeIf { it > 0 } })
        val games = waitFor { recycler.findViewHolderForAdapterPosition(1)?.itemView as LinearLayout? }
        games.getChildAt(0).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(GameDetailActivity::class.java.name, started.component!!.className)
        assertEquals(101, started.getIntExtra("aid", 0))
    }
}
