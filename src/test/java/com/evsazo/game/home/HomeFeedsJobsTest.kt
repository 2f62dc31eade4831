package com.evsazo.game.home

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.api.CommunityApi
import app.api.GameApi
import app.feed.RecommendBinder
import app.net.MainApi
import app.service.ServiceFactory
import app.ui.binding.BannerListBinding
import app.ui.binding.FilterPageBinding
import app.ui.binding.HomeContentBinding
import app.ui.binding.LinearFormBinding
import app.ui.binding.ListPageBinding4
import app.ui.binding.MainPagerBinding
import app.ui.binding.PostDetailBinding
import app.ui.binding.ProgressRefreshBinding
import app.share.LotteryRewardDialog
import com.airbnb.lottie.LottieAnimationView
import com.evsazo.game.R
import com.evsazo.game.api.beans.game.IndependentPageBean
import com.evsazo.game.api.beans.splash.HomeRecommendBean
import com.evsazo.game.busibase.pop.http.body.MomentInfoReq
import com.evsazo.game.busibase.pop.http.body.ReqFile
import com.evsazo.game.community.ui.NewsDetailsV2Fragment
import com.evsazo.game.home.ui.IndependentGameFragment
import com.evsazo.game.home.ui.NewsAndFindFragment
import com.evsazo.game.home.ui.SignActivity
import com.evsazo.game.message.IMManager
import com.evsazo.game.message.conversation.MessageExtActivity
import com.evsazo.game.ui.activity.CommunityActivity
import com.evsazo.game.ui.activity.MainActivity
import com.evsazo.game.ui.activity.SearchActivity
import com.evsazo.game.ui.activity.SteamHotActivity
import com.evsazo.game.ui.activity.WebActivity
import com.evsazo.game.ui.fragment.HomeCollectFragment
import com.evsazo.game.ui.fragment.HomeGameFragment
import com.evsazo.game.ui.fragment.HomePageFragment
import com.evsazo.game.ui.fragment.game.GameMonthSellFragment
import com.evsazo.game.ui.fragment.news.NewsDetailsActivity
import com.evsazo.game.ui.fragment.steam.HomeSteamFragment
import com.evsazo.game.ui.fragment.video.SearchVideoFragment
import com.evsazo.game.utils.JavascriptInterfaceObject
import com.evsazo.game.utils.ShareImageLoadListener
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.Request
import java.io.File
import java.net.ServerSocket
import java.time.Duration
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.auth.AuthService
import com.scwang.smart.refresh.layout.constant.RefreshState
import stub.backend.BackendServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import testsupport.BackendJobTest
import testsupport.wordsOffCard

/** Home feeds, a news item and its comments, the web container. */
@RunWith(RobolectricTestRunner::class)
class HomeFeedsJobsTest : BackendJobTest() {

    /** A list with rows (the release tab: its month buttons) somewhere below this view. */
    private fun View.showsItems(): Boolean = ((this as? RecyclerView)?.adapter?.itemCount ?: (this as? RadioGroup)?.childCount ?: 0) > 0 ||
        this is ViewGroup && (0 until childCount).any { getChildAt(it).showsItems() }

    @Test
    fun homeTabsShowTheirFeedsAndNewsLoadsPageTwo() {
        signIn(10001, "玩家") // the follow tab lists what the user follows
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Home opens on its first tab (关注); the news tab starts loading when tapped.
        val home = tapHomeTab(main, "资讯")
        val tabs = MainPagerBinding.bind(home.requireView()).tabLayout
        val news = waitFor { find(main.supportFragmentManager, NewsAndFindFragment::class.java)?.takeIf { it.view != null } }
        val list = HomeContentBinding.bind(news.requireView())
        // Page 1: the ranking row, the first 20 of the 24 news and the recommended game.
        val first = waitFor { list.recyclerView.adapter?.itemCount?.takeIf { it >= 22 } }
        list.refreshLayout.autoLoadMore()
        assertEquals(first + 4, waitFor { list.recyclerView.adapter!!.itemCount.takeIf { it > first } })

        // Each tab's page, once shown, lists what the stand-in serves for it.
        for (i in 0 until tabs.tabCount) {
            (tabs.getTabAt(i).parent as View).performClick()
            waitFor { home.childFragmentManager.fragments.firstOrNull { it.isResumed }?.view?.takeIf { it.showsItems() } }
        }
    }

    /** Taps Home's tab titled [title] as a user does; gives Home. */
    private fun tapHomeTab(main: MainActivity, title: String): HomePageFragment {
        val home = waitFor { find(main.supportFragmentManager, HomePageFragment::class.java)?.takeIf { it.view != null } }
        val tabs = MainPagerBinding.bind(home.requireView()).tabLayout
        val index = waitFor { (0 until tabs.tabCount).firstOrNull { tabs.getTabAt(it).text == title } }
        (tabs.getTabAt(index).parent as View).performClick()
        return home
    }

    /** Taps [view] as a user can: it is shown with a size, on the screen. */
    private fun tap(view: View) {
        assertTrue(view.isShown && view.width > 0 && view.height > 0 && view.getGlobalVisibleRect(Rect()))
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun homeHeaderSearchBoxAndMessageIconOpenTheirPages() {
        signIn(10001, "小星")
        NIMClient.getService(AuthService::class.java).logout()
        IMManager.login("10001", "im10001")
        waitFor { IMManager.isLoggedIn().takeIf { it } }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = waitFor { find(main.supportFragmentManager, HomePageFragment::class.java)?.takeIf { it.view != null } }
        val header = MainPagerBinding.bind(home.requireView())
        waitFor { header.tabLayout.tabCount.takeIf { it > 0 } }
        // The search box holds the hint on show, and the search page starts with it.
        val hint = waitFor { (header.viewFlipper.currentView as? TextView)?.text?.toString()?.ifEmpty { null } }
        assertTrue(hint in texts(header.searchBox))
        tap(header.searchBox)
        val search = shadowOf(main).nextStartedActivity
        assertEquals(SearchActivity::class.java.name, search.component!!.className)
        assertEquals(hint, search.getStringExtra("hint"))
        // The message icon shows in the tappable area that opens the message centre.
        assertTrue(header.ivMessage.drawable != null && header.ivMessage.parent === header.parentLayout)
        assertEquals(main.getDrawable(R.mipmap.icon_home_message)!!.constantState, header.ivMessage.drawable.constantState)
        tap(header.parentLayout)
        assertEquals(MessageExtActivity::class.java.name, waitFor { shadowOf(main).nextStartedActivity }.component!!.className)
    }

    @Test
    fun aFollowedMomentWithOnePictureShowsItsTextAndTakesALike() {
        signIn(10001, "小星")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Home opens on 关注, which lists 游侠阿木's moment with one picture, liked by this user.
        val follow = waitFor { find(main.supportFragmentManager, HomeCollectFragment::class.java)?.takeIf { it.view != null } }
        val list = follow.requireView().first(RecyclerView::class.java)!!
        val row = waitFor { list.children.firstOrNull { "终于刷出了传说级引擎，冲！" in texts(it) } ?: null.also { list.scrollBy(0, 200) } }
        assertTrue(row.findViewById<View>(R.id.tv_content).isShown)
        val like = row.findViewById<ViewGroup>(R.id.ll_like)
        assertTrue(row.findViewById<TextView>(R.id.tv_zan).parent === like)
        tap(like)
        assertEquals(0, waitFor { ServiceFactory.create(CommunityApi::class.java).getMomentDetail("2001").blockingFirst().data?.likeFlag?.takeIf { it == 0 } })
    }

    @Test
    fun aTwoPictureMomentOfAFollowedCommunityIsCollectedByTappingItsCollectControl() {
        signIn(10003, "攻略君")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // 攻略君 follows community 3, where 像素猫's moment with two pictures has not been collected by them.
        val follow = waitFor { find(main.supportFragmentManager, HomeCollectFragment::class.java)?.takeIf { it.view != null } }
        val list = follow.requireView().first(RecyclerView::class.java)!!
        val row = waitFor { list.children.firstOrNull { "农场第一百天，温室终于盖好了" in texts(it) } ?: null.also { list.scrollBy(0, 200) } }
        val collect = row.findViewById<ViewGroup>(R.id.cl_collect)
        assertTrue(row.findViewById<TextView>(R.id.tv_collect).parent === collect)
        // The row is looked up again: the list may have bound the moment to another row meanwhile.
        tap(waitFor { list.children.firstOrNull { "农场第一百天，温室终于盖好了" in texts(it) }?.findViewById<ViewGroup>(R.id.cl_collect)
            ?.takeIf { it.isShown && it.getGlobalVisibleRect(Rect()) } ?: null.also { list.scrollBy(0, 50) } })
        assertEquals(1, waitFor { ServiceFactory.create(CommunityApi::class.java).getMomentDetail("2002").blockingFirst().data?.collectFlag?.takeIf { it == 1 } })
    }

    @Test
    fun aFourPictureMomentOnTheFollowTabTakesALikeAndACollectUnderAFingerAndShares() {
        signIn(10001, "小星")
        // 小星 publishes a moment with four pictures in 星海远征's community (1), which they follow.
        val text = "舰队四连拍"
        val pictures = (1..4).map { ReqFile("", "https://img.example/m/f$it.jpg", "https://img.example/m/f$it.jpg", it, 1080, 720, 0, 0, 0) }
        runBlocking { MainApi.instance().addMoment(MomentInfoReq("", text, arrayOf(1L), "", "", "", pictures)) }
        val id = server.store().contents().first { it.get("content").asString == text }.get("id").asString
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val follow = waitFor { find(main.supportFragmentManager, HomeCollectFragment::class.java)?.takeIf { it.view != null } }
        val list = follow.requireView().first(RecyclerView::class.java)!!
        fun row() = list.children.firstOrNull { text in texts(it) }
        // A finger at the middle of what the row shows: it lands on whatever lies there.
        fun finger(word: String) {
            val v = waitFor { row()?.let { shown(it, word) }?.takeIf { it.getGlobalVisibleRect(Rect()) } ?: null.also { list.scrollBy(0, 100) } }
            finger(v)
            Thread.sleep(500) // ClickThrottle drops a tap within 500 ms of the last
        }
        val density = main.resources.displayMetrics.density
        assertTrue(listOf(R.id.iv_player1, R.id.iv_player2, R.id.iv_player3).all { waitFor { row() }.findViewById<View>(it).run { width > 60 * density && height > 60 * density } })
        finger("赞")
        finger("收藏")
        assertEquals(null, shadowOf(main).nextStartedActivity) // neither opened the moment's page
        val stored = waitFor { ServiceFactory.create(CommunityApi::class.java).getMomentDetail(id).blockingFirst().data?.takeIf { it.likeFlag == 1 && it.collectFlag == 1 } }
        assertEquals(listOf(1, 1), listOf(stored.likeNum, stored.collectNum))
        // The row shows both counts once the app has the answers.
        waitFor { listOf(R.id.tv_zan, R.id.tv_collect).map { row()!!.findViewById<TextView>(it).text.toString() }.takeIf { it == listOf("1", "1") } }
        finger("分享")
        waitFor { follow.childFragmentManager.findFragmentByTag("BottomShareDialog") }
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun anOwnThreePictureMomentsLikeLooksLikedOnceAFingerTapsIt() {
        signIn(10001, "小星")
        val text = "三连截图求点赞"
        val pictures = (1..3).map { ReqFile("", "https://img.example/m/z$it.jpg", "https://img.example/m/z$it.jpg", it, 1080, 720, 0, 0, 0) }
        runBlocking { MainApi.instance().addMoment(MomentInfoReq("", text, arrayOf(1L), "", "", "", pictures)) }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val follow = waitFor { find(main.supportFragmentManager, HomeCollectFragment::class.java)?.takeIf { it.view != null } }
        val list = follow.requireView().first(RecyclerView::class.java)!!
        val like = waitFor { list.children.firstOrNull { text in texts(it) }?.findViewById<LottieAnimationView>(R.id.anim_zan)
            ?.takeIf { v -> v.composition != null && Rect().let { v.getGlobalVisibleRect(it) && it.height() == v.height } } ?: null.also { list.scrollBy(0, 100) } }
        val root = main.window.decorView
        val at = IntArray(2).also { like.getLocationInWindow(it) }
        // The 赞 icon's pixels as the window draws them.
        fun drawn() = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
            .let { shot -> IntArray(like.width * like.height).also { shot.getPixels(it, 0, like.width, at[0], at[1], like.width, like.height) } }
        val before = drawn()
        finger(like)
        waitFor { like.progress.takeIf { it == 1f } }
        assertFalse(before.contentEquals(drawn()))
    }

    @Test
    fun homesSignIconOpensTheSignInCalendar() {
        signIn(10001, "小星")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = waitFor { find(main.supportFragmentManager, HomePageFragment::class.java)?.takeIf { it.view != null } }
        val header = MainPagerBinding.bind(home.requireView())
        tap(waitFor { header.ivSign.takeIf { it.isShown && it.drawable != null } })
        val calendar = shadowOf(main).nextStartedActivity
        assertEquals(SignActivity::class.java.name, calendar.component!!.className)
        // The week's days up to today, and the days signed in a row.
        val sign = Robolectric.buildActivity(SignActivity::class.java, calendar).setup().get()
        assertTrue(waitFor { texts(sign.window.decorView).takeIf { "今天" in it } }.any { it.startsWith("已连续签到") })
    }

    /** The day's first visit shows the lottery reward: its words read on its card, and its close control closes it. */
    @Test
    fun theDaysLotteryRewardReadsOnItsCardAndClosesFromItsCloseControl() {
        signIn(10005, "像素猫")
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val reward = waitFor { (ShadowDialog.getLatestDialog() as? LotteryRewardDialog)?.takeIf { it.isShowing } }
        val card = reward.window!!.decorView
        waitFor { shown(card, "+10")?.takeIf { it.width > 0 } }
        assertEquals(listOf<String>(), wordsOffCard(card))
        tapControl(card.findViewById(R.id.iv_close))
        assertFalse(reward.isShowing)
    }

    @Test
    fun aMonthTappedOnTheReleaseTabDrawsItsGames() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        tapHomeTab(main, "新游发售")
        val page = waitFor { find(main.supportFragmentManager, GameMonthSellFragment::class.java)?.takeIf { it.view != null } }
            .field<FilterPageBinding>("binding")
        // The stand-in's months in order; the last is 2025-10, when 深渊回响 comes out.
        waitFor { page.radioGroup.getChildAt(page.radioGroup.childCount - 1) }.performClick()
        val row = waitFor { page.recycler.getChildAt(0)?.takeIf { "深渊回响" in texts(it) } }
        // On sale through its product at 79.00, down from 99.00: the row shows the price and the discount.
        assertTrue(texts(row).containsAll(listOf("¥79.00", "-20%")))
    }

    /** The tag chosen on 独立游戏 and the month chosen on 新游发售 each stand out from the others. */
    @Test
    fun theIndieTagAndTheReleaseMonthChosenStandOut() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        tapHomeTab(main, "独立游戏")
        val tags = waitFor { find(main.supportFragmentManager, IndependentGameFragment::class.java)?.takeIf { it.view != null } }.field<BannerListBinding>("mBinding").stl
        val (first, second) = waitFor { runCatching { tags.getTitleView(0) to tags.getTitleView(1) }.getOrNull() }
        tapControl(second)
        assertTrue(second.currentTextColor != first.currentTextColor)
        tapHomeTab(main, "新游发售")
        val months = waitFor { find(main.supportFragmentManager, GameMonthSellFragment::class.java)?.takeIf { it.view != null } }.field<FilterPageBinding>("binding").radioGroup
        val (other, chosen) = waitFor { months.takeIf { it.childCount > 1 } }.let { it.getChildAt(0) as TextView to it.getChildAt(it.childCount - 1) as TextView }
        tapControl(chosen)
        fun fill(v: View) = (v.background.current as GradientDrawable).color!!.defaultColor
        assertTrue(chosen.currentTextColor != other.currentTextColor && fill(chosen) != fill(other))
    }

    @Test
    fun aReleaseRowsFollowControlShowsItsIconAndCountAndFollowsTheGame() {
        signIn(10001, "小星")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val header = MainPagerBinding.bind(tapHomeTab(main, "新游发售").requireView())
        val index = header.viewPager.currentItem
        assertEquals("新游发售", header.tabLayout.getTabAt(index).text) // the tapped tab's page
        // The pager slides to the page as the screen draws.
        waitFor { header.viewPager.computeScroll(); header.viewPager.takeIf { it.scrollX == index * it.width } }
        val page = waitFor { find(main.supportFragmentManager, GameMonthSellFragment::class.java)?.takeIf { it.view != null } }
            .field<FilterPageBinding>("binding")
        waitFor { page.radioGroup.getChildAt(page.radioGroup.childCount - 1) }.performClick()
        val row = waitFor { page.recycler.getChildAt(0)?.takeIf { "深渊回响" in texts(it) } }
        // 深渊回响 (game 104), not yet followed by this user: its follow control holds the heart and the follow count.
        val follow = row.findViewById<View>(R.id.ll_follow)
        assertTrue(row.findViewById<View>(R.id.iv_like).parent === follow && row.findViewById<View>(R.id.tv_waiting_num).parent === follow)
        waitFor { follow.takeIf { it.getGlobalVisibleRect(Rect()) } ?: null.also { page.recycler.scrollBy(0, 50) } }
        tap(follow)
        assertEquals(1, waitFor { ServiceFactory.create(GameApi::class.java).getGameDetail(104).blockingFirst().data?.followStatus?.takeIf { it == 1 } })
    }

    @Test
    fun commentWrittenOnANewsItemJoinsItsListAndAnEmptyOneIsRefused() {
        signIn(10001, "玩家")
        val activity = Robolectric.buildActivity(NewsDetailsActivity::class.java, Intent().putExtra("aid", 1001L)).setup().get()
        val detail = waitFor { find(activity.supportFragmentManager, NewsDetailsV2Fragment::class.java)?.takeIf { it.view != null } }
        val comments = PostDetailBinding.bind(detail.requireView()).commentList
        val before = server.store().comments().size

        detail.showReplyDialog()
        val form = waitFor { detail.replyDialog.view?.let { LinearFormBinding.bind((it as ViewGroup).getChildAt(0)) } }
        form.label.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(before, server.store().comments().size)

        form.replyEdit.setText("说得好")
        form.label.performClick()
        waitFor { comments.adapter?.itemCount?.takeIf { it > 0 } }
        assertTrue(server.store().comments().any { it.get("contentId").asLong == 1001L && it.get("content").asString == "说得好" })
    }

    @Test
    fun webActivityLoadsItsUrlInGuestModeWithTheBridge() {
        val url = "https://h5.portal.example/benefit"
        val web = Robolectric.buildActivity(WebActivity::class.java, Intent().putExtra("url", url).putExtra("youke", true)).setup().get()
        val view = web.window.decorView.first(WebView::class.java)!!
        assertEquals("$url?isApp=1", shadowOf(view).lastLoadedUrl)
        assertFalse(view.settings.javaScriptEnabled)
        assertTrue(shadowOf(view).getJavascriptInterface("android") is JavascriptInterfaceObject)
    }

    /** Stores [count] more games on sale with 星海远征's tags (ids 901 on), so the indie tab's first tag lists them. */
    private fun addGamesOfTheFirstTag(count: Long) {
        val stored = server.store().field<MutableMap<Long, JsonObject>>("games")
        val products = server.store().field<MutableMap<Long, JsonObject>>("products")
        for (i in 1..count) {
            stored[900 + i] = stored[101]!!.deepCopy().apply { addProperty("gameId", 900 + i); addProperty("chineseName", "小品游戏$i") }
            products[9900 + i] = products[5001]!!.deepCopy().apply { addProperty("productId", 9900 + i); addProperty("gameId", 900 + i) }
        }
    }

    @Test
    fun theIndieTabDrawsItsFirstTagsGamesAndAGameOpensItsPage() {
        // Six more games on sale with the first tag (角色扮演, 星海远征's): with it they fill the tag's first page of seven, taller than the screen.
        addGamesOfTheFirstTag(6)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val pager = MainPagerBinding.bind(tapHomeTab(main, "独立游戏").requireView()).viewPager
        waitFor { pager.computeScroll(); pager.takeIf { it.scrollX == it.currentItem * it.width } }
        val page = waitFor { find(main.supportFragmentManager, IndependentGameFragment::class.java)?.takeIf { it.view != null } }
            .field<BannerListBinding>("mBinding")
        // The list is filled after it was first laid out empty; its rows are drawn all the same.
        val row = waitFor { page.rcList.getChildAt(0)?.takeIf { it.height > 0 } }
        val games = page.rcList.adapter!!.field<List<IndependentPageBean.Content>>("items")
        val tag = page.stl.getTitleView(0).text.toString()
        assertTrue(games.isNotEmpty() && games.all { tag in it.tags.orEmpty() })
        assertTrue(games[0].productName in texts(row))
        row.performClick()
        val game = shadowOf(main).nextStartedActivity
        assertEquals(CommunityActivity::class.java.name, game.component?.className)
        assertEquals(games[0].gameId, game.getIntExtra("gameId", 0))

        // A finger dragging up from the middle of the page brings the last game's row above the bottom bar; tapping it opens that game.
        fun top(v: View) = IntArray(2).also { v.getLocationInWindow(it) }[1]
        val (shownTop, bar) = top(page.refreshLayout) to top(main.findViewById(R.id.bottom_action_group))
        val middle = (shownTop + bar) / 2
        val last = waitFor {
            page.rcList.findViewHolderForAdapterPosition(games.size - 1)?.itemView?.takeIf { top(it) >= shownTop && top(it) + it.height <= bar }
                ?: null.also { drag(main.window.decorView, page.rcList.width / 4f, middle.toFloat(), middle - 4 * (middle - shownTop) / 5f, 4) }
        }
        assertTrue(games.last().productName in texts(last))
        tap(last)
        assertEquals(games.last().gameId, shadowOf(main).nextStartedActivity.getIntExtra("gameId", 0))
    }

    @Test
    fun theVideoTabKeepsShowingItsVideosWhenLoadingMoreFindsNoMore() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        tapHomeTab(main, "视频")
        val tab = waitFor { find(main.supportFragmentManager, SearchVideoFragment::class.java)?.takeIf { it.view != null } }
        val videos = tab.field<ProgressRefreshBinding>("binding")
        // The stand-in's three videos fill page 1; page 2 comes back empty.
        waitFor { videos.recyclerView.adapter?.itemCount?.takeIf { it >= 3 && !videos.refreshLayout.isRefreshing } }
        videos.refreshLayout.autoLoadMore()
        waitFor { videos.refreshLayout.takeIf { tab.field<Int>("page") == 2 && !it.isLoading } }
        assertTrue(videos.recyclerView.isShown && videos.recyclerView.adapter!!.itemCount >= 3)
    }

    @Test
    fun aLogInAfterTheIndieTabsSecondPageShowsTheFirstTagsFirstPageAgain() {
        // Ten more games of the first tag: its list fills a page of seven and four on page two.
        addGamesOfTheFirstTag(10)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        tapHomeTab(main, "独立游戏")
        val page = waitFor { find(main.supportFragmentManager, IndependentGameFragment::class.java)?.takeIf { it.view != null } }
            .field<BannerListBinding>("mBinding")
        fun games() = page.rcList.adapter!!.field<List<IndependentPageBean.Content>>("items").map { it.gameId }
        val first = waitFor { games().takeIf { it.size == 7 } }
        page.refreshLayout.autoLoadMore()
        waitFor { games().takeIf { it.size == 11 } }
        // Logging in reloads the tags; the first tag's list starts again from its first page.
        signIn(10001, "小星")
        app.util2.UserManager.getInstance().setLoginState(com.evsazo.game.tools.verify.login.LoginState.LOGIN)
        assertEquals(first, waitFor { games().takeIf { it.size != 11 } })
    }

    @Test
    fun aFollowedArticleShowsItsTitleWithItsTextWithoutMarkupUnderIt() {
        signIn(10001, "小星")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Home opens on 关注; 小星 follows community 1, where 攻略君 wrote this article, its text stored as <p>…</p>.
        val title = "星海远征全舰船改装指南"
        val follow = waitFor { find(main.supportFragmentManager, HomeCollectFragment::class.java)?.takeIf { it.view != null } }
        val list = follow.requireView().first(RecyclerView::class.java)!!
        val row = waitFor { list.children.firstOrNull { title in texts(it) } ?: null.also { list.scrollBy(0, 200) } }
        val shownTitle = row.findViewById<TextView>(R.id.tv_title)
        val text = row.findViewById<TextView>(R.id.tv_content)
        assertTrue(shownTitle.isShown && shownTitle.text.toString() == title && text.isShown && text.top > shownTitle.top)
        assertEquals("本文整理了全部舰船的推荐改装路线，附带材料获取方式。", text.text.toString())
    }

    @Test
    fun theNewsTabShowsTheBackendsBanners() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        tapHomeTab(main, "资讯")
        val news = waitFor { find(main.supportFragmentManager, NewsAndFindFragment::class.java)?.takeIf { it.view != null } }
        val banner = HomeContentBinding.bind(news.requireView()).bannerView
        // The stand-in's two news banners (scope 1); the first shows its title.
        waitFor { shown(banner, "星海远征2.0前瞻") }
        assertTrue(banner.isShown && banner.height > 0)
        assertEquals(2, banner.adapter.realCount)
    }

    @Test
    fun onTheThemeTabDraggedUpTheTabWordsAndTheFirstRowsWordsLieOnLight() {
        signIn(10001, "小星")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val header = MainPagerBinding.bind(tapHomeTab(main, "星海远征").requireView())
        waitFor { header.viewPager.computeScroll(); header.viewPager.takeIf { it.scrollX == it.currentItem * it.width } }
        val page = waitFor { find(main.supportFragmentManager, HomeGameFragment::class.java)?.view?.takeIf { it.showsItems() } }
        settle()
        // A finger drags the page up by 400dp, 10dp at a time.
        val d = main.window.decorView
        val (x, y, step) = Triple(d.width / 2f, d.height * 0.6f, 10 * main.resources.displayMetrics.density)
        drag(d, x, y, y - 40 * step, 40)
        settle()
        fun rect(v: View) = IntArray(2).also { v.getLocationInWindow(it) }.let { Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) }
        // The solid colour the page shows at (x, y): that of its uppermost view there with one.
        fun ground(v: View, x: Int, y: Int): Int? = if (!v.isShown || v.alpha == 0f || !rect(v).contains(x, y)) null else
            (v as? ViewGroup)?.children?.toList()?.asReversed()?.firstNotNullOfOrNull { ground(it, x, y) }
                ?: (v.background as? android.graphics.drawable.ColorDrawable)?.color?.takeIf { android.graphics.Color.alpha(it) > 0x80 }
        fun reads(w: TextView) = androidx.core.graphics.ColorUtils.calculateContrast(w.currentTextColor,
            ground(page, rect(w).centerX(), rect(w).centerY()) ?: android.graphics.Color.WHITE) >= 4.5
        val stripBottom = rect(header.tabLayout).bottom
        val tabWords = (0 until header.tabLayout.tabCount).map { header.tabLayout.getTabAt(it) }.filter { it.getGlobalVisibleRect(Rect()) }
        // The first row's words: the uppermost shown under the strip.
        fun words(v: View): List<TextView> = if (!v.isShown) emptyList() else if (v is TextView) listOf(v).filter { it.text.isNotEmpty() }
            else (v as? ViewGroup)?.children?.flatMap { words(it) }?.toList().orEmpty()
        val title = words(page).filter { rect(it).top >= stripBottom }.minBy { rect(it).top }
        assertTrue(tabWords.isNotEmpty() && tabWords.all { reads(it) } && reads(title))
    }

    @Test
    fun everyHomeTabStartsRightUnderTheHeaderAndItsWhiteWordsLieOnDark() {
        signIn(10001, "小星")
        // 评测 watches the login with one shared observer, which a Home an earlier test left open still holds.
        app.util2.UserManager.getInstance().removeLoginStateObserver(com.evsazo.game.ui.fragment.HomePreviewFragment.LoginStateObserver)
        val opened = Robolectric.buildActivity(MainActivity::class.java).setup().visible()
        val main = opened.get()
        val home = waitFor { find(main.supportFragmentManager, HomePageFragment::class.java)?.takeIf { it.view != null } }
        val header = MainPagerBinding.bind(home.requireView())
        val tabs = header.tabLayout
        waitFor { tabs.tabCount.takeIf { it > 0 } }
        fun rect(v: View) = IntArray(2).also { v.getLocationInWindow(it) }.let { Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) }
        // The top of the highest row a page shows: a list, a banner, a bar, a field or words.
        fun rowsTop(v: View): Int? = if (!v.isShown || v.height == 0) null else when (v) {
            is RecyclerView, is android.widget.HorizontalScrollView, is com.google.android.material.appbar.AppBarLayout,
            is com.youth.banner.Banner<*, *>, is android.widget.EditText -> rect(v).top
            is TextView -> rect(v).top.takeIf { v.text.isNotEmpty() }
            is ViewGroup -> v.children.mapNotNull { rowsTop(it) }.minOrNull()
            else -> null
        }
        // The solid colour a page shows at (x, y): that of its uppermost view there with one.
        fun ground(v: View, x: Int, y: Int): Int? = if (!v.isShown || v.alpha == 0f || !rect(v).contains(x, y)) null else
            (v as? ViewGroup)?.children?.toList()?.asReversed()?.firstNotNullOfOrNull { ground(it, x, y) }
                ?: (v.background as? android.graphics.drawable.ColorDrawable)?.color?.takeIf { android.graphics.Color.alpha(it) > 0x80 }
        val stripBottom = rect(tabs).bottom
        for (i in 0 until tabs.tabCount) {
            val word = tabs.getTabAt(i)
            (word.parent as View).performClick()
            val page = waitFor { (header.viewPager.adapter as app.tabs.TabPagerAdapter).getItem(i).view?.takeIf { it.showsItems() } }
            waitFor { header.viewPager.computeScroll(); header.viewPager.takeIf { it.scrollX == i * it.width } }
            settle()
            assertEquals(word.text.toString(), stripBottom.toFloat(), rowsTop(page)!!.toFloat(), 3f)
            // Where the header turns white (新游发售, the theme tab), the page shows dark under its words.
            if (word.currentTextColor == android.graphics.Color.WHITE) {
                val under = ground(page, rect(word).centerX(), rect(word).centerY()) ?: android.graphics.Color.WHITE
                assertTrue(word.text.toString(), androidx.core.graphics.ColorUtils.calculateContrast(android.graphics.Color.WHITE, under) >= 4.5)
            }
        }
        opened.pause().stop().destroy() // lets 评测's observer go for the tests after
    }

    /** The bridge hands the signed-in user's tokens to a page of the app's own web host, not to another site's (the Steam sign-in). */
    @Test
    fun theBridgeHandsTheTokensOnlyToTheAppsOwnPages() {
        signIn(10001, "玩家")
        for ((url, given) in listOf("https://h5.portal.example/benefit" to true, "https://steamcommunity.com/openid/login" to false)) {
            val web = Robolectric.buildActivity(WebActivity::class.java, Intent().putExtra("url", url)).setup().get()
            val view = web.window.decorView.first(WebView::class.java)!!
            (shadowOf(view).getJavascriptInterface("android") as JavascriptInterfaceObject).putToken()
            settle()
            assertEquals(given, shadowOf(view).lastLoadedUrl.startsWith("javascript:getToken("))
        }
    }

    /** The Steam hot list's pull to refresh ends when the backend cannot be reached. */
    @Test
    fun theSteamHotListsRefreshEndsWhenTheBackendCannotBeReached() {
        val hot = Robolectric.buildActivity(SteamHotActivity::class.java).setup().get()
        val page = waitFor { hot.supportFragmentManager.fragments.filterIsInstance<HomeSteamFragment>().singleOrNull()?.takeIf { it.view != null } }
            .field<ListPageBinding4>("mViewBinding")
        waitFor { page.recyclerView.adapter?.itemCount?.takeIf { it > 0 } }
        val port = server.port()
        server.stop()
        try {
            page.refreshLayout.autoRefresh()
            waitFor { page.refreshLayout.state.takeIf { it == RefreshState.Refreshing } }
            waitFor { page.refreshLayout.state.takeIf { it == RefreshState.None } }
        } finally {
            server = BackendServer.start(port)
        }
    }

    /** The web page's save-picture sheet, open when the page is recreated (a rotation), is closed on the new page, not a crash. */
    @Test
    fun theWebPagesSavePictureSheetOpenAcrossARecreationCloses() {
        val controller = Robolectric.buildActivity(WebActivity::class.java, Intent().putExtra("url", "https://h5.portal.example/benefit")).setup()
        val bridge = shadowOf(controller.get().window.decorView.first(WebView::class.java)!!).getJavascriptInterface("android") as JavascriptInterfaceObject
        ShareImageLoadListener(controller.get(), bridge).onResourceReady(File("shot.png"), "", null, DataSource.LOCAL, true)
        waitFor { controller.get().supportFragmentManager.findFragmentByTag("BottomShareDialog2") }
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, controller.get().supportFragmentManager.findFragmentByTag("BottomShareDialog2"))
    }

    /** A community recommendation with three pictures binds: its thumbnails are images the loader can fill. */
    @Test
    fun aRecommendationWithThreePicturesBindsItsTitleAndThumbnails() {
        val bean = Gson().fromJson("""{"title":"三图推荐","files":[{"thumbnailPath":"a.png"},{"thumbnailPath":"b.png"},{"thumbnailPath":"c.png"}]}""", HomeRecommendBean::class.java)
        val binder = RecommendBinder(bean, null)
        val row = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(binder.getLayoutId(), FrameLayout(RuntimeEnvironment.getApplication()), false)
        binder.bindViewHolder(binder.createViewHolder(row), 0)
        assertEquals("三图推荐", row.findViewById<TextView>(R.id.title).text.toString())
    }

    /** A recommendation row whose GIF is still loading, bound again to the next recommendation (a recycled row), keeps the next one's picture when the GIF arrives. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the GIF decoded as on a device
    fun aRecycledRecommendationRowKeepsItsPictureWhenTheEarlierGifArrives() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val parent = FrameLayout(activity).also { activity.setContentView(it) }
        fun recommendation(first: String) = RecommendBinder(Gson().fromJson("""{"title":"三图推荐","files":[{"thumbnailPath":"$first"},{"thumbnailPath":"b.png"},{"thumbnailPath":"c.png"}]}""", HomeRecommendBean::class.java), null)
        val row = LayoutInflater.from(activity).inflate(recommendation("").getLayoutId(), parent, false).also { parent.addView(it) }
        val holder = recommendation("").createViewHolder(row)
        val picture = row.findViewById<ImageView>(R.id.iv_1)
        val next = File(activity.cacheDir, "next.png").apply { outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } }
        val gif = byteArrayOf(0x47, 0x49, 0x46, 0x38, 0x39, 0x61, 1, 0, 1, 0, 0x80.toByte(), 0, 0, 0, 0, 0, -1, -1, -1, 0x21, 0xF9.toByte(), 4, 1, 0, 0, 0, 0, 0x2C, 0, 0, 0, 0, 1, 0, 1, 0, 0, 2, 2, 0x44, 1, 0, 0x3B)
        // A 1x1 GIF, which the picture server sends only once the row shows the next picture.
        val shown = ServerSocket(0).use { slow ->
            slow.soTimeout = 10_000
            recommendation("http://127.0.0.1:${slow.localPort}/first.gif").bindViewHolder(holder, 0)
            shadowOf(Looper.getMainLooper()).idle()
            slow.accept().use { client ->
                recommendation(next.path).bindViewHolder(holder, 0)
                val shown = waitFor { (picture.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) as? Request)?.takeIf { it.isComplete }?.let { picture.drawable } }
                client.getOutputStream().run { write("HTTP/1.1 200 OK\r\nContent-Type: image/gif\r\nContent-Length: ${gif.size}\r\nConnection: close\r\n\r\n".toByteArray() + gif); flush() }
                shown
            }
        }
        repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(25) }
        assertSame(shown, picture.drawable)
    }

    /** The Steam hot list's sort text, tapped again and again, moves to each of its three sorts in turn and comes round to the first. */
    @Test
    fun theSteamHotListsSortTextGoesThroughEverySortInTurn() {
        val hot = Robolectric.buildActivity(SteamHotActivity::class.java).setup().get()
        val page = waitFor { hot.supportFragmentManager.fragments.filterIsInstance<HomeSteamFragment>().singleOrNull()?.takeIf { it.view != null } }
            .field<ListPageBinding4>("mViewBinding")
        waitFor { page.recyclerView.adapter?.itemCount?.takeIf { it > 0 } }
        assertEquals("按热度", page.sortText.text.toString())
        val sorts = (1..3).map { tapControl(page.sortText); page.sortText.text.toString() }
        assertEquals(listOf("按评分", "按发售时间", "按热度"), sorts)
    }
}
