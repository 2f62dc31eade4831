package com.evsazo.game.ui.activity

import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.evsazo.game.R
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.evsazo.game.ui.widgets.ProgressWidget
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.evsazo.game.ui.adapter.binder.BinderZLSection
import fragment.CommentFragment
import items.ZlPlusOneAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import recycler.BinderAdapter
import testsupport.BackendJobTest

/** The old guide pages: a game's guide list opens the article page with its title, body and comments. */
@RunWith(RobolectricTestRunner::class)
class ArticleJobTest : BackendJobTest() {

    @Test
    fun guideOpensArticleWithBodyAndComments() {
        val intent = Intent().putExtra("aid", 30001).putExtra("showtype", 1).putExtra("name", "攻略")
        val list = Robolectric.buildActivity(GameOtherGongLveActivity::class.java, intent).setup().get()
        val recycler = list.findViewById<RecyclerView>(R.id.zl_recycler)
        // waitFor keeps polling until the first row has been bound, then taps it. The tap starts
        // ArticleActivity.
        waitFor { recycler.findViewHolderForAdapterPosition(0)?.itemView }.performClick()

        // Robolectric records the started intent instead of launching it, so the article screen is
        // built from that intent.
        val article = Robolectric.buildActivity(ArticleActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        assertEquals("新手开荒全攻略", waitFor { article.findViewById<TextView>(R.id.article_title).text.toString().ifEmpty { null } })
        // The body reaches the WebView through loadDataWithBaseURL, so the shadow's last call
        // holds the HTML.
        assertTrue(shadowOf(article.findViewById<WebView>(R.id.article_web)).lastLoadDataWithBaseURL.data.contains("第一步"))
        val comments = article.supportFragmentManager.fragments.filterIsInstance<CommentFragment>().single().view as RecyclerView
        // takeIf gives null while the comment list is still empty, which keeps waitFor retrying
        // until the comments arrive.
        assertEquals(2, waitFor { comments.adapter!!.itemCount.takeIf { it > 0 } })
    }

    @Test
    fun aGiveawayListWithoutWeeklyGamesAddsItsSecondPageToItsFirst() {
        // The stand-in's 喜加一 column without weekly first releases and with 12 games: pages of 10 and 2.
        @Suppress("UNCHECKED_CAST")
        val columns = Class.forName("stub.backend.ArticleRoutes").getDeclaredField("DATA").run { isAccessible = true; get(null) } as MutableMap<Any, JsonObject>
        // The route table is keyed by store. If this store has no entry yet, it is seeded from
        // articles.json with folders emptied, so the edits below reach the routes the page calls.
        // This must happen before the activity is built.
        val plusOne = columns.getOrPut(server.store()) {
            JsonParser.parseReader(javaClass.getResourceAsStream("/data/articles.json")!!.reader()).asJsonObject.apply { add("folders", JsonArray()) }
        }.getAsJsonObject("plusone").apply { add("week_fuli", JsonArray()) }
        val games = plusOne.getAsJsonArray("list")
        // The 10 copies join the existing games to make 12, per the comment above, so with pages
        // of 10 the second load brings 2 (titled 游戏3 to 游戏12).
        repeat(10) { games.add(games[0].asJsonObject.deepCopy().apply { addProperty("title", "游戏${it + 3}") }) }

        val page = Robolectric.buildActivity(ZLTypePlusOneActivity::class.java, Intent().putExtra("title", "喜加一")).setup().get()
        val adapter = page.findViewById<RecyclerView>(R.id.zl_recycler).adapter as ZlPlusOneAdapter
        // With week_fuli emptied, the adapter holds a single section whose data is the game list.
        assertEquals(10, waitFor { (adapter.data.singleOrNull()?.data as? List<*>)?.size })
        val refresh = page.findViewById<SmartRefreshLayout>(R.id.zl_refresh)
        refresh.autoLoadMore()
        // takeIf over 10 keeps waiting while only the first page is shown.
        assertEquals(12, waitFor { (adapter.data.single().data as List<*>).size.takeIf { it > 10 } })
        // Each load-more ends, and the empty page past the last keeps the 12 rows in sight.
        waitFor { refresh.state.takeIf { it == RefreshState.None } }
        refresh.autoLoadMore()
        // The extra load-more fetches an empty page. The footer flag is set and the state returns
        // to None.
        waitFor { refresh.field<Boolean>("mFooterNoMoreData").takeIf { it && refresh.state == RefreshState.None } }
        assertTrue(page.findViewById<ProgressWidget>(R.id.zl_progress).isShowingContent())
    }

    /** The 慢读 column's pulls end: a load-more of a middle page, one of the last page, and a refresh, which lets the list load on again. */
    @Test
    fun theReadColumnsLoadMoreAndRefreshEnd() {
        // The stand-in's 慢读 column with 25 articles: pages of 10, 10 and 5.
        @Suppress("UNCHECKED_CAST")
        val columns = Class.forName("stub.backend.ArticleRoutes").getDeclaredField("DATA").run { isAccessible = true; get(null) } as MutableMap<Any, JsonObject>
        val read = columns.getOrPut(server.store()) {
            JsonParser.parseReader(javaClass.getResourceAsStream("/data/articles.json")!!.reader()).asJsonObject.apply { add("folders", JsonArray()) }
        }.getAsJsonArray("zlread")
        // The 24 copies plus the original make 25, with aid 700 to 723 kept distinct, so the pages
        // hold 10, 10 and 5.
        repeat(24) { read.add(read[0].asJsonObject.deepCopy().apply { addProperty("aid", 700 + it); addProperty("title", "慢读${it}") }) }

        val page = Robolectric.buildActivity(ZLTypeReadActivity::class.java, Intent().putExtra("title", "慢读")).setup().get()
        @Suppress("UNCHECKED_CAST") val adapter = page.findViewById<RecyclerView>(R.id.zl_recycler).adapter as BinderAdapter<BinderZLSection, *>
        val refresh = page.findViewById<SmartRefreshLayout>(R.id.zl_refresh)
        waitFor { adapter.countOf(BinderZLSection.ITEM).takeIf { it == 10 } }
        refresh.autoLoadMore()
        waitFor { refresh.state.takeIf { it == RefreshState.None && adapter.countOf(BinderZLSection.ITEM) == 20 } }
        refresh.autoLoadMore()
        // The last page holds only 5, so the footer turns to no-more-data at 25 rows.
        waitFor { refresh.field<Boolean>("mFooterNoMoreData").takeIf { it && refresh.state == RefreshState.None && adapter.countOf(BinderZLSection.ITEM) == 25 } }
        refresh.autoRefresh()
        // A refresh reloads page one, bringing the rows back to 10 and clearing the flag checked
        // next.
        waitFor { refresh.state.takeIf { it == RefreshState.None && adapter.countOf(BinderZLSection.ITEM) == 10 } }
        assertFalse(refresh.field<Boolean>("mFooterNoMoreData"))
    }

    /** The 喜加一 page recreated (a rotation) while a free game's claim dialog is open keeps running, and the dialog, having lost its game, is gone. */
    @Test
    fun aClaimDialogOpenAcrossARecreationCloses() {
        val controller = Robolectric.buildActivity(ZLTypePlusOneActivity::class.java, Intent().putExtra("title", "喜加一")).setup()
        tapControl(waitFor { shown(controller.get().window.decorView, "限时免费：像素农场  可领取") })
        waitFor { (controller.get().supportFragmentManager.findFragmentByTag("GameReceiveDialog") as? DialogFragment)?.dialog?.takeIf { it.isShowing } }
        // recreate destroys the activity and builds a new one. Idling the main looper then runs
        // the posted work before the tag lookup.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        // Null means no GameReceiveDialog survived into the new activity.
        assertEquals(null, controller.get().supportFragmentManager.findFragmentByTag("GameReceiveDialog"))
    }
}
