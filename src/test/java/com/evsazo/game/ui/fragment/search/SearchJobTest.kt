package com.evsazo.game.ui.fragment.search

import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.api.CommunityApi
import app.service.ServiceFactory
import app.ui.binding.MainPagerBinding
import app.ui.binding.RecyclerRefreshBinding
import app.ui.binding.SearchBinding2
import com.evsazo.game.R
import com.evsazo.game.community.ui.CommunityArticleDetailActivity
import com.evsazo.game.greendao.SearchHistoryManager
import com.evsazo.game.ui.activity.CommunityActivity
import com.evsazo.game.ui.activity.GameDetailActivity
import com.evsazo.game.ui.activity.MainActivity
import com.evsazo.game.ui.activity.SearchActivity
import com.evsazo.game.ui.fragment.HomePageFragment
import com.evsazo.game.ui.fragment.SearchAllFragment
import com.evsazo.game.ui.fragment.SearchCommunityFragment
import com.evsazo.game.ui.fragment.SearchFragment
import com.evsazo.game.ui.fragment.SearchNewsFragment
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testsupport.BackendJobTest
import testsupport.isButton
import testsupport.verticalSpan
import testsupport.wordsOffCard
import java.time.Duration

/** Search: the old results (SearchFragment in its nav graph), sections of matches where a game opens its page; the search page opened from Home, its tabs' rows. */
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

    /** Search from the Home search box: the 综合, 社区 and 新闻 tabs draw the matching posts (one and three pictures), community and news; a post liked there is liked. */
    @Test
    fun homeSearchTabsDrawTheMatchingPostsCommunityAndNews() {
        signIn(10001, "小星")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = waitFor { main.supportFragmentManager.fragments.firstOrNull { it is HomePageFragment && it.view != null } }
        MainPagerBinding.bind(home.requireView()).searchBox.performClick()
        val search = Robolectric.buildActivity(SearchActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val page = search.field<SearchBinding2>("bind")
        page.searchInfo.setText("极光")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)) // the suggestions fade in while typing
        page.cancelText.performClick()
        /** Opens the tab and scrolls its list until every one of [rows] has been drawn. */
        fun tab(index: Int, type: Class<out Fragment>, vararg rows: String): RecyclerView {
            page.viewPager.currentItem = index
            val tab = waitFor { search.supportFragmentManager.fragments.firstOrNull { type.isInstance(it) && it.isResumed }?.view }
            val list = tab.findViewById<RecyclerView>(R.id.recycler_view_2)
            val drawn = mutableSetOf<String>()
            waitFor { drawn += texts(list); list.scrollBy(0, 200); drawn.takeIf { it.containsAll(rows.toList()) } }
            return list
        }
        val all = tab(0, SearchAllFragment::class.java, "新闻", "极光边境公布首支实机预告", "社区", "极光边境的冰原夜景，截了一张当壁纸", "极光边境测试三天的营地进度")
        waitFor { all.children.firstOrNull { "极光边境测试三天的营地进度" in texts(it) } ?: null.also { all.scrollBy(0, -200) } }
            .findViewById<View>(R.id.ll_like).performClick()
        assertEquals(1, waitFor { ServiceFactory.create(CommunityApi::class.java).getMomentDetail("2302").blockingFirst().data?.likeFlag?.takeIf { it == 1 } })
        tab(2, SearchCommunityFragment::class.java, "极光边境", "极光边境的冰原夜景，截了一张当壁纸", "极光边境测试三天的营地进度")
        tab(3, SearchNewsFragment::class.java, "极光边境公布首支实机预告", "极光边境开放首轮测试招募")
    }

    /** Opens the search page as Home's search box does. */
    private fun searchFromHome(): SearchActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = waitFor { main.supportFragmentManager.fragments.firstOrNull { it is HomePageFragment && it.view != null } }
        MainPagerBinding.bind(home.requireView()).searchBox.performClick()
        return Robolectric.buildActivity(SearchActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    /** Searches [word] with the 搜索 button and gives the 综合 tab's list once its rows are drawn. */
    private fun SearchActivity.searchAll(word: String): RecyclerView {
        val page = field<SearchBinding2>("bind")
        page.searchInfo.setText(word)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)) // the suggestions fade in while typing
        page.cancelText.performClick()
        page.viewPager.currentItem = 0
        return waitFor {
            supportFragmentManager.fragments.firstOrNull { it is SearchAllFragment && it.isResumed && it.requireArguments().getString("keyWord") == word }
                ?.view?.findViewById<RecyclerView>(R.id.recycler_view_2)?.takeIf { it.childCount > 0 }
        }
    }

    /** A word matching one game draws that game's card and one matching several draws a card for each (综合 tab); a card opens its game. */
    @Test
    fun aSearchWordMatchingGamesDrawsTheirCardsAndACardOpensTheGame() {
        signIn(10001, "小星")
        val search = searchFromHome()
        // 星海 names 星海远征 alone.
        val oneList = search.searchAll("星海")
        val one = waitFor { (0 until oneList.childCount).firstNotNullOfOrNull { oneList.getChildAt(it).findViewById<View>(R.id.cons_root) } }
        assertTrue(one.isShown && one.width > 0 && one.height > 0)
        assertEquals("星海远征", one.findViewById<TextView>(R.id.tv_game_name).text.toString())
        one.performClick()
        assertEquals(101, shadowOf(search).nextStartedActivity.also { assertEquals(CommunityActivity::class.java.name, it.component!!.className) }.getIntExtra("gameId", 0))

        // 动作 is the genre of 机甲纪元 and 深渊回响.
        val manyList = search.searchAll("动作")
        val cards = waitFor { (0 until manyList.childCount).firstNotNullOfOrNull { manyList.getChildAt(it).findViewById<LinearLayout>(R.id.ll_game_content) }?.takeIf { it.isShown } }
        assertEquals(2, cards.childCount)
        val names = (0 until 2).map { cards.getChildAt(it).findViewById<TextView>(R.id.tv_game_name).text.toString() }
        assertEquals(setOf("机甲纪元", "深渊回响"), names.toSet())
        val card = cards.getChildAt(names.indexOf("深渊回响"))
        assertTrue(card.width > 0 && card.height > 0)
        card.performClick()
        assertEquals(104, shadowOf(search).nextStartedActivity.getIntExtra("gameId", 0))
    }

    /** A game card on the 综合 tab shows its players online: 星海远征's 12850. */
    @Test
    fun aGameCardShowsItsPlayersOnline() {
        signIn(10001, "小星")
        val list = searchFromHome().searchAll("星海")
        val card = waitFor { (0 until list.childCount).firstNotNullOfOrNull { list.getChildAt(it).findViewById<View>(R.id.cons_root) } }
        val count = card.findViewById<TextView>(R.id.tv_play_count)
        assertTrue(count.isShown)
        assertEquals("12850", count.text.toString())
    }

    /** The row of the search page's section titled [section] (3DM热议: hot entries, Acme热点: hot posts) that reads [words], shown with a size. */
    private fun SearchActivity.hotRow(section: String, words: String): View = waitFor {
        val rows = field<SearchBinding2>("bind").resultList.children.firstOrNull { section in texts(it) }?.findViewById<RecyclerView>(R.id.base_recycler_view)
        rows?.children?.firstOrNull { words in texts(it) }?.takeIf { it.isShown && it.width > 0 && it.height > 0 }
    }

    /** A hot entry naming a game opens the game's page; one naming a word searches it. */
    @Test
    fun aHotEntryOpensItsGameOrSearchesItsWord() {
        signIn(10001, "小星")
        val search = searchFromHome()
        search.hotRow("3DM热议", "星海远征").performClick()
        assertEquals(101, shadowOf(search).nextStartedActivity.also { assertEquals(CommunityActivity::class.java.name, it.component!!.className) }.getIntExtra("gameId", 0))
        search.hotRow("3DM热议", "改装").performClick()
        assertEquals("改装", search.field<SearchBinding2>("bind").searchInfo.text.toString())
        waitFor { search.supportFragmentManager.fragments.firstOrNull { it is SearchAllFragment && it.requireArguments().getString("keyWord") == "改装" } }
    }

    /** The search page's hot posts show a moment by its text with its heat, and a row opens its post. */
    @Test
    fun aHotPostShowsAMomentsTextAndOpensIt() {
        signIn(10001, "小星")
        val search = searchFromHome()
        // 像素猫's moment, liked by two.
        val row = search.hotRow("Acme热点", "农场第一百天，温室终于盖好了")
        assertEquals("20", row.findViewById<TextView>(R.id.tv_zan).text.toString())
        row.performClick()
        assertEquals("2002", shadowOf(search).nextStartedActivity.also { assertEquals(CommunityArticleDetailActivity::class.java.name, it.component!!.className) }.getStringExtra("id"))
    }

    /** The search history's 清空 asks in a dialog and, confirmed, clears the history and its row. */
    @Test
    fun theHistorysClearControlAsksAndClearsTheHistory() {
        signIn(10001, "小星")
        val search = searchFromHome()
        val page = search.field<SearchBinding2>("bind")
        page.searchInfo.setText("极光")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        page.cancelText.performClick()
        // Back to the search page's own panel through the box's clear icon.
        waitFor { page.clearImage.takeIf { it.isShown && it.width > 0 && it.drawable != null } }.performClick()
        val rows = search.findViewById<RecyclerView>(R.id.rv_suggest)
        val clear = waitFor {
            (0 until rows.childCount).firstNotNullOfOrNull { rows.getChildAt(it).findViewById<TextView>(R.id.sth_jump) }?.takeIf { "极光" in texts(rows) }
        }
        assertEquals("清空", clear.text.toString())
        assertTrue(clear.isShown && clear.width > 0 && clear.height > 0)
        clear.performClick()
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue("删除全部搜索历史？" in texts(dialog))
        // The question and both buttons read on the dialog's card, the question above its buttons.
        val (question, cancel, confirm) = listOf(R.id.tv_title, R.id.tv_cancel, R.id.btn_confirm).map { dialog.findViewById<TextView>(it) }
        waitFor { confirm.takeIf { it.width > 0 } }
        assertEquals(listOf<String>(), wordsOffCard(dialog))
        assertTrue(isButton(cancel) && isButton(confirm) && verticalSpan(question).last < verticalSpan(confirm).first)
        confirm.also { assertEquals("全部删除", it.text.toString()) }.performClick()
        waitFor { rows.takeIf { "极光" !in texts(it) } }
        assertEquals(null, SearchHistoryManager.getInstance().selectHistoryList(1)?.firstOrNull())
    }

    /** A 综合 results page of a type that keeps load-more on, pulled up, ends its loading once the results are in. */
    @Test
    fun anAllResultsPagesLoadMoreEnds() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = SearchAllFragment.newInstance(0, "星海", 0)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val bind = page.field<RecyclerRefreshBinding>("binding")
        waitFor { bind.recyclerView.adapter?.itemCount?.takeIf { it > 0 } }
        assertTrue(bind.refreshLayout.autoLoadMore())
        waitFor { bind.refreshLayout.state.takeIf { it == RefreshState.None } }
    }

    /** A word that matches no game, news item or post shows the 综合 tab's empty state, not an empty list. */
    @Test
    fun aSearchWordMatchingNothingShowsTheEmptyState() {
        signIn(10001, "小星")
        val search = searchFromHome()
        val page = search.field<SearchBinding2>("bind")
        page.searchInfo.setText("无人知晓")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)) // the suggestions fade in while typing
        page.cancelText.performClick()
        val all = waitFor { search.supportFragmentManager.fragments.firstOrNull { it is SearchAllFragment && it.isResumed && it.requireArguments().getString("keyWord") == "无人知晓" } }
        val empty = waitFor { shown(all.requireView(), "没找到哦，换个词试试吧~") }
        assertTrue(empty.isShown && empty.width > 0 && empty.height > 0)
    }
}
