/*
 * Runs the older shop search against the test backend: a typed term is searched, and the result
 * list and history are checked. Tapping the first result starts ShopGameDetailActivity, which is
 * built from that intent and polled until its GameFragment shows the product.
 */
package com.evsazo.game.ui.shop

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.evsazo.game.api.beans.shop.Shop
import com.evsazo.game.ui.activity.ShopGameDetailActivity
import com.evsazo.game.ui.activity.ShopSearchActivity
import ic.GameFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.BackendJobTest

/** The older shop search: a term finds the stand-in's product, which opens its shop game page. */
@RunWith(RobolectricTestRunner::class)
class ShopSearchJobTest : BackendJobTest() {

    @Test
    fun searchFindsTheProductAndOpensItsShopPage() {
        val search = Robolectric.buildActivity(ShopSearchActivity::class.java).setup().get()
        search.binding.searchInfo.setText("星海")
        search.binding.searchButton.performClick()
        // The adapter's element type is erased at runtime, so the cast to Shop items is unchecked.
        @Suppress("UNCHECKED_CAST")
        val results = search.binding.searchResultList.adapter as BaseQuickAdapter<Shop, *>
        waitFor { results.data.firstOrNull() }
        assertEquals(listOf("星海远征 Steam激活码"), results.data.map { it.name })
        // The term is kept in the search history.
        waitFor { search.historyAdapter?.itemCount?.takeIf { it == 1 } }

        waitFor { search.binding.searchResultList.findViewHolderForAdapterPosition(0)?.itemView }.performClick()
        val opened = shadowOf(search).nextStartedActivity
        assertEquals("5001", opened.getStringExtra("aid"))
        val page = Robolectric.buildActivity(ShopGameDetailActivity::class.java, opened).setup().get()
        // The GameFragment is attached after setup, so the lookup is polled until it exists and
        // its view is a TextView.
        val game = waitFor { page.supportFragmentManager.fragments.filterIsInstance<GameFragment>().firstOrNull()?.view as? TextView }
        waitFor { game.text.toString().takeIf { it.startsWith("星海远征 Steam激活码") } }
    }
}
