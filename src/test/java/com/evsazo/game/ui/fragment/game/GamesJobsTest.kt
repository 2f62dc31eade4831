package com.evsazo.game.ui.fragment.game

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.ColorUtils
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.feed.RankListAdapter
import databinding.ActivityGameDetailBinding
import databinding.ActivityGamePublishDetailBinding
import app.ui.binding.CommentInputBinding
import app.ui.binding.FilterPanelBinding
import app.ui.binding.ListPageBinding6
import app.ui.binding.MainPanelBinding
import app.ui.binding.PagerLayoutBinding
import app.ui.binding.RatingItemBinding
import app.ui.binding.RefreshListBinding2
import app.ui.binding.SearchBinding2
import app.ui.binding.ScrollShapeBinding
import app.util2.UserManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.evsazo.game.R
import com.evsazo.game.api.beans.game.WrapperGameTypeBean
import com.evsazo.game.api.beans.JsonReqBuilder
import com.evsazo.game.api.beans.my.MyCreationDetailsBean
import com.evsazo.game.greendao.SearchHistoryManager
import com.evsazo.game.greendao.UserInfo
import com.evsazo.game.ui.activity.CommunityActivity
import com.evsazo.game.ui.activity.GameDetailActivity
import com.evsazo.game.ui.activity.GameLabelActivity
import com.evsazo.game.ui.activity.MainActivity
import com.evsazo.game.ui.activity.SearchActivity
import com.evsazo.game.ui.activity.SyTypeDetailActivity
import com.evsazo.game.ui.activity.UserCenterActivity
import com.evsazo.game.ui.custom.NoPageSlidingTabLayout
import com.evsazo.game.ui.dialog.GameProductDialog
import app.share.GameTypeDialog
import com.google.gson.JsonObject
import com.evsazo.game.ui.fragment.GameCategoryFragment
import com.evsazo.game.ui.fragment.GameDetailFragment
import com.evsazo.game.ui.fragment.MobileGameFragment
import com.evsazo.game.ui.fragment.SearchFragmentVm
import com.evsazo.game.ui.fragment.SearchGameFragment
import com.evsazo.game.ui.steam.SteamAchieveExActivity
import com.evsazo.game.ui.steam.SteamOwnGameAdapter
import com.evsazo.game.ui.steam.SteamOwnGameFragment
import com.evsazo.game.ui.steam.SteamSessionHolder
import com.evsazo.game.ui.steam.SteamViewModel
import com.evsazo.game.ui.viewmodel.VerifyViewModel
import com.evsazo.game.ui.widgets.BottomActionGroup
import com.evsazo.game.ui.widgets.LayoutGameBdView
import com.evsazo.game.ui.widgets.LayoutGameReviewWallView
import com.evsazo.game.ui.widgets.LayoutGameScView
import com.evsazo.game.ui.widgets.LayoutGameTypeItemView
import com.evsazo.game.ui.widgets.LayoutNewPersonView
import com.evsazo.game.ui.widgets.ProgressWidget
import com.evsazo.game.utils.AppRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import resource.Resource
import java.net.URL
import java.time.Duration
import testsupport.BackendJobTest

/** The games tab, a game's page, its labels and reviews, search, a Steam account bound and its games. */
@RunWith(RobolectricTestRunner::class)
class GamesJobsTest : BackendJobTest() {

    @Before
    fun logIn() = UserManager.getInstance().run {
        saveUserInfo(UserInfo().apply { uid = 10001; nickname = "小星"; avatarstr = "" })
        setAuthToken(server.store().tokenFor(10001))
    }


    /** Takes out the games, products and reviews a test added (ids 9000 to 9999), which other tests' lists would show. */
    @After
    fun dropOwnItems() = listOf("games", "products", "contents").forEach { server.store().field<MutableMap<Long, JsonObject>>(it).keys.removeIf { id -> id in 9000..9999 } }

    private fun reviewForm(gameId: String = "101", gameName: String = "星海远征"): CommentInputBinding {
        val extras = Intent().putExtra("gameId", gameId).putExtra("gameName", gameName).putExtra("score", 4f)
        return Robolectric.buildActivity(PublishGameReviewActivity::class.java, extras).setup().get().field("binding")
    }

    @Test
    fun gamePageShowsTheGameWithItsPriceAndReviewsAndANewReviewJoinsThem() {
        val activity = Robolectric.buildActivity(CommunityActivity::class.java, Intent().putExtra("gameId", 101)).setup().get()
        val page = waitFor { find(activity.supportFragmentManager, GameDetailFragment::class.java)?.takeIf { it.gameDetail != null } }
        assertEquals("星海远征", page.binding.layoutNormal.tvName.text.toString())
        assertTrue(page.binding.tvBuy.text.contains("98.00"))
        val reviews = waitFor { page.commentFragment?.field<BaseQuickAdapter<MyCreationDetailsBean, *>?>("adapter") }

        val text = "画面很美，剧情也动人，值得一玩再玩"
        reviewForm().run { content.setText(text); pushComment.performClick() }
        waitFor { server.store().contents().firstOrNull { it.get("content")?.asString == text } }
        page.commentFragment!!.refresh()
        waitFor { reviews.data.firstOrNull { it.content == text } }
    }

    /** A PC game's page with three new reviews scrolls under a finger between its bars: 立即购买 stays at the bottom and opens the buy sheet, and a tap on the score brings the reviews panel to the top. */
    @Test
    fun aPcGamesPageScrollsUnderAFingerAndKeepsItsBuyBarInView() {
        for (uid in 10002..10004) { // 像素农场, a PC game
            signIn(uid, "玩家$uid")
            val text = "玩家${uid}：种田钓鱼都很放松，画面也可爱"
            reviewForm("103", "像素农场").run { content.setText(text); pushComment.performClick() }
            waitFor { server.store().contents().firstOrNull { it.get("content")?.asString == text } }
        }
        signIn(10001, "小星")
        runBlocking { VerifyViewModel().realNameVerify("张三", "110101199001011234").collect {} }
        val activity = Robolectric.buildActivity(CommunityActivity::class.java, Intent().putExtra("gameId", 103)).setup().get()
        val page = waitFor { find(activity.supportFragmentManager, GameDetailFragment::class.java)?.takeIf { it.gameDetail != null } }
        waitFor { page.commentFragment?.field<BaseQuickAdapter<MyCreationDetailsBean, *>?>("adapter")?.data?.takeIf { it.size >= 4 } }
        val window = activity.window.decorView
        fun top(v: View) = IntArray(2).also { v.getLocationInWindow(it) }[1]
        fun inSight(v: View) = v.isShown && Rect().let { v.getGlobalVisibleRect(it) && it.height() == v.height && it.bottom <= window.height }
        /** Drags a finger over the page, 200 px a time (less than the page shows), toward [v] until it lies wholly in sight. */
        fun dragTo(v: View) = repeat(20) {
            if (inSight(v)) return@repeat
            val (x, y, step) = Triple(window.width / 2f, window.height / 2f, if (top(v) > window.height / 2) -20f else 20f)
            drag(window, x, y, y + step * 10, 10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        }.also { assertTrue(inSight(v)) }
        page.binding.run {
            listOf(layoutNormal.tvName, layoutNormal.tvScore, layoutSuggest.titleText, layoutNormal.tvScore).forEach { dragTo(it) }
            assertEquals(listOf("像素农场", "写点评"), listOf(layoutNormal.tvName, layoutSuggest.titleText).map { it.text.toString() })
            tapControl(layoutNormal.tvScore)
            assertTrue(top(layoutSuggest.layoutSuggest) - top(scrollContent) in 0..10)
            assertTrue(inSight(tvBuy) && Rect().also { layoutBottom.getGlobalVisibleRect(it) }.bottom == window.height)
            tapControl(tvBuy)
        }
        waitFor { find(activity.supportFragmentManager, GameProductDialog::class.java) }
    }

    @Test
    fun aReviewShorterThan15CharactersIsNotSent() {
        val before = server.store().contents().size
        reviewForm().run { content.setText("还行吧"); pushComment.performClick() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(before, server.store().contents().size)
    }

    /** 写点评 opens the form with a hint across its input; a 400-character review leaves its stars and 发布 in reach and is sent. */
    @Test
    fun aLongReviewWrittenFromAGamePageIsSent() {
        signIn(10001, "小星")
        val game = Robolectric.buildActivity(CommunityActivity::class.java, Intent().putExtra("gameId", 103)).setup().get()
        tapControl(waitFor { find(game.supportFragmentManager, GameDetailFragment::class.java)?.view?.let { shown(it, "写点评") } })
        val form = Robolectric.buildActivity(PublishGameReviewActivity::class.java, shadowOf(game).nextStartedActivity).setup().get()
        val window = form.window.decorView
        fun inWindow(v: View) = IntArray(2).also { v.getLocationInWindow(it) }.let { it[1] >= 0 && it[1] + v.height <= window.height }
        val text = "田园风光治愈人心，四季作物各有玩法。".repeat(23).take(400)
        form.field<CommentInputBinding>("binding").run {
            assertTrue(waitFor { content.width.takeIf { it > 0 } } == window.width && content.hint.isNotEmpty() && content.text.isEmpty())
            content.setText(text)
            scrollView.fullScroll(View.FOCUS_DOWN)
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(inWindow(ratingBar))
            ratingBar.rating = 4f
            assertTrue(inWindow(pushComment))
            tapShown(pushComment, "发布")
        }
        waitFor { server.store().contents().firstOrNull { it.get("content")?.asString == text } }
    }

    /** Reviews given 4.5 and 3 stars show those stars in the game's rows, on the review's page, in its form and in its author's 点评; the game's score stays the 10-point average. */
    @Test
    fun aReviewShowsTheStarsItWasGiven() {
        signIn(10001, "小星")
        fun review(user: Long, stars: Float, text: String) {
            UserManager.getInstance().setAuthToken(server.store().tokenFor(user))
            AppRepository.getInstance().gameApi.addReview(JsonReqBuilder().withParam("gameId", "104").withParam("score", stars).withParam("content", text).build()).blockingFirst()
        }
        review(10002, 3f, "打击感扎实，可惜关卡偏少。")
        review(10001, 4.5f, "氛围出色，每个深渊都有惊喜。")
        val game = Robolectric.buildActivity(CommunityActivity::class.java, Intent().putExtra("gameId", 104)).setup().get()
        val page = waitFor { find(game.supportFragmentManager, GameDetailFragment::class.java)?.takeIf { it.gameDetail != null } }
        assertEquals("7.5", page.binding.layoutSuggest.tvScore.text.toString())
        val rows = page.commentFragment!!.requireView().first(RecyclerView::class.java)!!
        waitFor { rows.takeIf { it.childCount == 2 } }
        fun stars(v: View) = v.findViewById<RatingBar>(R.id.rb_score).rating
        assertEquals(listOf(3f, 4.5f), (0 until 2).map { stars(rows.getChildAt(it)) }.sorted())
        val mine = (0 until 2).map { rows.getChildAt(it) }.first { stars(it) == 4.5f }

        tapControl(mine.findViewById(R.id.iv_more))
        tapControl(waitFor { shown(shadowOf(game.application).latestPopupWindow.contentView, "编辑") })
        val form = Robolectric.buildActivity(PublishGameReviewActivity::class.java, shadowOf(game).nextStartedActivity).setup().get()
        form.field<CommentInputBinding>("binding").run { waitFor { content.text.takeIf { it.isNotEmpty() } }; assertEquals(4.5f, ratingBar.rating) }

        tapControl(mine.findViewById(R.id.tv_content))
        val detail = Robolectric.buildActivity(GamePublishDetailActivity::class.java, shadowOf(game).nextStartedActivity).setup().get()
        assertEquals(4.5f, waitFor { detail.field<ActivityGamePublishDetailBinding>("binding").ratingBar.rating.takeIf { it > 0 } })

        tapControl(mine.findViewById(R.id.iv_avatar))
        val author = Robolectric.buildActivity(UserCenterActivity::class.java, shadowOf(game).nextStartedActivity).setup().get()
        tapControl(waitFor { shown(author.window.decorView, "点评") })
        val row = waitFor { shown(author.window.decorView, "氛围出色，每个深渊都有惊喜。")?.parent as? View }
        assertEquals(4.5f, row.findViewById<RatingBar>(R.id.ratingBar).rating)
    }

    @Test
    fun gamesTabShowsDiscountsAndPricesAndItsRankCardOpensTheRanking() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomActionGroup>(R.id.bottom_action_group).let { bar -> waitFor { bar.getChildAt(3) }.performClick() }
        val tab = waitFor { find(main.supportFragmentManager, GameAllTabFragment::class.java)?.view?.takeIf { it.first(LayoutGameReviewWallView::class.java) != null } }
        // 星海远征 sells at 98.00 instead of 128.00; 像素农场, the best reviewed, at 36.00.
        assertTrue("-23%" in texts(tab))
        assertTrue("¥36.00" in texts(tab.first(LayoutGameReviewWallView::class.java)!!))
        val ranks = tab.first(LayoutGameBdView::class.java)!!
        waitFor { ranks.getRecyclerView().getChildAt(0)?.takeIf { ranks.height > 0 } }.findViewById<View>(R.id.textMore).performClick()
        val ranking = Robolectric.buildActivity(GameRankTypeActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        assertEquals(listOf("像素农场", "星海远征", "深渊回响", "机甲纪元"),
            waitFor { ranking.field<RankListAdapter?>("adapter")?.data?.map { it.gameName }?.takeIf { it.isNotEmpty() } })
    }

    /** The games tab's 评分榜 rows show each game's score and stars; the 特惠榜 rows show prices without them. */
    @Test
    @Config(qualifiers = "w360dp-h780dp-xxhdpi")
    fun onlyTheGamesTabsScoreRankingShowsStars() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomActionGroup>(R.id.bottom_action_group).let { bar -> waitFor { bar.getChildAt(3) }.performClick() }
        val ranks = waitFor { find(main.supportFragmentManager, GameAllTabFragment::class.java)?.view?.first(LayoutGameBdView::class.java)?.getRecyclerView()?.takeIf { it.childCount >= 2 } }
        fun firstRow(title: String) = RatingItemBinding.bind((0 until ranks.childCount).map { ranks.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tvTitle).text == title }.findViewById<ViewGroup>(R.id.linearChildContainer).getChildAt(0))
        firstRow("评分榜").run { assertTrue(ratingBar.isShown && timeText.isShown && ratingBar.rating > 0); assertEquals("像素农场", titleText.text.toString()) }
        firstRow("特惠榜").run { assertTrue(!ratingBar.isShown && !timeText.isShown && priceText.isShown); assertEquals("¥36.00", priceText.text.toString()) }
    }

    /** Three reviews given 5, 5 and 2 stars through the review form show 67% at five stars and 33% at two on the game page's summary, each row one line with its share drawn as a bar. */
    @Test
    @Config(qualifiers = "w360dp-h780dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the bars measured as drawn
    fun aGamesReviewSummaryShowsTheShareOfItsReviewsAtEachNumberOfStars() {
        val games = server.store().field<MutableMap<Long, JsonObject>>("games")
        games[9301] = games[104]!!.deepCopy().apply { addProperty("gameId", 9301); addProperty("chineseName", "深渊回声") }
        for ((uid, stars) in listOf(10002 to 5f, 10003 to 5f, 10004 to 2f)) {
            signIn(uid, "玩家$uid")
            val text = "玩家${uid}：深渊里每一层都有新花样"
            reviewForm("9301", "深渊回声").run { ratingBar.rating = stars; content.setText(text); pushComment.performClick() }
            waitFor { server.store().contents().firstOrNull { it.get("content")?.asString == text } }
        }
        val page = Robolectric.buildActivity(CommunityActivity::class.java, Intent().putExtra("gameId", 9301)).setup().get()
        val summary = waitFor { find(page.supportFragmentManager, GameDetailFragment::class.java)?.takeIf { it.gameDetail != null } }.binding.layoutSuggest
        assertTrue(summary.consScore.isShown)
        assertEquals(listOf("0%", "33%", "0%", "0%", "67%"), summary.run { listOf(rowStar1, rowStar2, rowStar3, rowStar4, rowStar5) }.map { it.tvPercent.text.toString() })
        // The part of a bar drawn in the orange of its fill, along its middle.
        fun filled(bar: ProgressBar) = Bitmap.createBitmap(bar.width, bar.height, Bitmap.Config.ARGB_8888).also { bar.draw(Canvas(it)) }
            .let { b -> (0 until b.width).count { x -> b.getPixel(x, b.height / 2).let { Color.red(it) - Color.blue(it) > 128 } }.toFloat() / b.width }
        assertEquals(0.67f, filled(summary.rowStar5.progressBar), 0.05f)
        assertEquals(0f, filled(summary.rowStar1.progressBar))
        assertTrue(summary.rowStar5.root.height < 40 * page.resources.displayMetrics.density)
    }

    /** Each games-tab section shows its games and a 更多 link to its whole list. */
    @Test
    fun aGamesTabSectionsMoreLinkOpensTheSectionsWholeList() {
        signIn(10001, "小星") // the new-player section is a signed-in user's
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomActionGroup>(R.id.bottom_action_group).let { bar -> waitFor { bar.getChildAt(3) }.performClick() }
        val tab = waitFor { find(main.supportFragmentManager, GameAllTabFragment::class.java)?.view?.takeIf { it.first(LayoutGameScView::class.java) != null } }
        fun opensAList(link: TextView) {
            assertEquals("更多", link.text.toString())
            assertTrue(link.isShown && link.width > 0 && link.height > 0)
            link.performClick()
        }
        // The signed-in user's sale section (a guest gets the new-player section, whose link is the same).
        opensAList(tab.first(LayoutGameScView::class.java)!!.findViewById(R.id.text2))
        val sale = shadowOf(main).nextStartedActivity
        assertEquals(GameBannerTypeActivity::class.java.name, sale.component!!.className)
        /** The [list]'s back control is a finger's size, reads on what lies under it (the cover, or the page) and closes the list. */
        fun backCloses(list: GameBannerTypeActivity) = list.field<ListPageBinding6>("bind").run {
            val (back, cover) = listOf(imageTop, ivCover).map { Rect().apply { if (!it.getGlobalVisibleRect(this)) setEmpty() } }
            val under = if (Rect.intersects(back, cover)) (ivCover.drawable as GradientDrawable).color!!.defaultColor else (list.window.decorView.background as ColorDrawable).color
            assertTrue(minOf(back.width(), back.height()) >= 40 * list.resources.displayMetrics.density)
            assertTrue(ColorUtils.calculateContrast((imageTop.drawable as GradientDrawable).color!!.defaultColor, under) >= 3)
            tapControl(imageTop)
            assertTrue(list.isFinishing)
        }
        // Its list's white title is drawn on the cover, whose placeholder lets it read.
        val saleList = Robolectric.buildActivity(GameBannerTypeActivity::class.java, sale).setup().get()
        val page = saleList.field<ListPageBinding6>("bind")
        val title = waitFor { page.titleText.takeIf { it.text == "限时特惠" && it.width > 0 && page.ivCover.drawable != null } }
        val (cover, words) = listOf(page.ivCover, title).map { Rect().apply { it.getGlobalVisibleRect(this) } }
        assertTrue(cover.contains(words) && ColorUtils.calculateContrast(title.currentTextColor, (page.ivCover.drawable as GradientDrawable).color!!.defaultColor) >= 3)
        backCloses(saleList)
        /** The games [section] draws in [games] are those of the list its [link] opens. */
        fun opensItsGames(section: View, games: RecyclerView, link: TextView) {
            val names = waitFor { (0 until games.childCount).map { games.getChildAt(it).findViewById<TextView>(R.id.tv_name) }.takeIf { it.isNotEmpty() } }
            assertTrue(section.isShown && names.all { it.isShown && it.width > 0 && it.height > 0 })
            opensAList(link)
            val list = Robolectric.buildActivity(GameBannerTypeActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
            assertEquals(names.map { it.text.toString() },
                waitFor { list.field<BaseQuickAdapter<WrapperGameTypeBean, *>?>("currentAdapter")?.data?.map { it.cname }?.takeIf { it.isNotEmpty() } })
            backCloses(list) // these lists open without the cover
        }
        // 热门游戏, 新游推荐 and 正在特惠, then the signed-in user's 新人首单: each opens its own games.
        val sections = (tab.first(LayoutGameTypeItemView::class.java)!!.parent as ViewGroup).children.filterIsInstance<LayoutGameTypeItemView>().toList()
        assertEquals(listOf("热门游戏", "新游推荐", "正在特惠"), sections.map { it.findViewById<TextView>(R.id.title).text.toString() })
        sections.forEach { opensItsGames(it, it.recyclerView, it.findViewById(R.id.icon_image_5)) }
        waitFor { tab.first(LayoutNewPersonView::class.java) }.let { opensItsGames(it, it.first(RecyclerView::class.java)!!, it.findViewById(R.id.text2)) }
    }

    @Test
    fun aLabelOnAMobileGamePageListsTheGamesWithThatLabel() {
        val page = Robolectric.buildActivity(CommunityActivity::class.java, Intent().putExtra("gameId", 102)).setup().get()
        waitFor {
            find(page.supportFragmentManager, MobileGameFragment::class.java)?.field<PagerLayoutBinding?>("_binding")?.layoutNormal?.labels
                ?.let { labels -> (0 until labels.childCount).map { labels.getChildAt(it) }.firstOrNull { texts(it) == listOf("动作") } }
        }.performClick()
        val list = Robolectric.buildActivity(GameLabelActivity::class.java, shadowOf(page).nextStartedActivity).setup().get()
        // 动作: 机甲纪元 and 深渊回响.
        assertEquals("共找到 2 条 动作 游戏", waitFor { texts(list.window.decorView).firstOrNull { it.startsWith("共找到 ") } })
    }

    /** 星轨飞车, a mobile game with three reviews: its score, at the top, brings the reviews to the top; a finger drag brings 写点评, the score and the name back into sight; its review summary's bars span the page. */
    @Test
    @Config(qualifiers = "w360dp-h780dp-xxhdpi")
    fun aMobileGamesPageScrollsUnderAFingerAndItsScoreBringsTheReviewsToTheTop() {
        val games = server.store().field<MutableMap<Long, JsonObject>>("games")
        val contents = server.store().field<MutableMap<Long, JsonObject>>("contents")
        games[9201] = games[102]!!.deepCopy().apply { addProperty("gameId", 9201); addProperty("chineseName", "星轨飞车") }
        for (i in 1..3L) contents[9210 + i] = contents[2201]!!.deepCopy().apply { addProperty("id", 9210 + i); addProperty("gameId", 9201); addProperty("authorId", 10001 + i)
            addProperty("content", "星轨飞车评测$i，手感很好。"); addProperty("createTime", "2025-04-1$i 22:00:00") }
        // The oldest review is the most liked: 最热 puts it first, 最新 the newest, 好评 the best scored (the second).
        contents[9212]!!.addProperty("score", 10.0)
        server.store().javaClass.getDeclaredMethod("mark", String::class.java, Long::class.java, Long::class.java, Boolean::class.java)
            .apply { isAccessible = true }.invoke(server.store(), "like", 10001L, 9211L, true)
        val page = Robolectric.buildActivity(CommunityActivity::class.java, Intent().putExtra("gameId", 9201)).setup().get()
        val b = waitFor { find(page.supportFragmentManager, MobileGameFragment::class.java)?.field<PagerLayoutBinding?>("_binding")?.takeIf { it.rvComment.childCount == 3 } }
        fun top(v: View) = IntArray(2).also { v.getLocationInWindow(it) }[1]
        val (shownTop, shownBottom) = top(b.refreshLayout) to top(b.refreshLayout) + b.refreshLayout.height
        fun inSight(v: View) = v.isShown && v.height > 0 && top(v) >= shownTop && top(v) + v.height <= shownBottom
        assertTrue(inSight(b.layoutNormal.tvScore))
        tapControl(b.layoutNormal.tvScore)
        // The reviews come to the top, as far as the page goes.
        assertTrue(top(b.layoutComment) == shownTop || (!b.scrollLayout.canScrollVertically(1) && inSight(b.rvComment.getChildAt(0))))
        for (v in listOf(shown(b.layoutSuggest.root, "写点评")!!, b.layoutNormal.tvScore, b.layoutNormal.tvName)) {
            repeat(3) { if (!inSight(v)) drag(page.window.decorView, 100f, shownTop + 100f, shownBottom - 100f) }
            assertTrue(inSight(v))
        }
        assertEquals("星轨飞车", b.layoutNormal.tvName.text.toString())
        // The review summary's rows span the page, each bar most of its row.
        b.layoutSuggest.rowStar5.run { assertTrue(root.width == b.root.width && progressBar.width > root.width / 2) }
        assertTrue(texts(b.rvComment.getChildAt(0)).any { it.startsWith("星轨飞车评测1") })
        tapShown(b.layoutCommentTitle.mRbNew, "最新")
        waitFor { texts(b.rvComment.getChildAt(0)).any { it.startsWith("星轨飞车评测3") }.takeIf { it } }
        tapShown(b.layoutCommentTitle.mRbSup, "好评")
        waitFor { texts(b.rvComment.getChildAt(0)).any { it.startsWith("星轨飞车评测2") }.takeIf { it } }
    }

    /** The buy sheet that 立即购买 opens on a PC game's page shows the quantity and its − and + above its fold: its empty promotions list leaves no gap. */
    @Test
    @Config(qualifiers = "w360dp-h780dp-xxhdpi")
    fun aPcGamesBuySheetShowsTheQuantityAndItsButtonsAboveItsFold() {
        signIn(10001, "小星")
        runBlocking { VerifyViewModel().realNameVerify("张三", "110101199001011234").collect {} }
        val games = server.store().field<MutableMap<Long, JsonObject>>("games")
        val products = server.store().field<MutableMap<Long, JsonObject>>("products")
        games[9101] = games[101]!!.deepCopy().apply { addProperty("gameId", 9101); addProperty("chineseName", "星门守望") }
        products[9901] = products[5001]!!.deepCopy().apply { addProperty("productId", 9901); addProperty("gameId", 9101) }
        val page = Robolectric.buildActivity(CommunityActivity::class.java, Intent().putExtra("gameId", 9101)).setup().get()
        waitFor { find(page.supportFragmentManager, GameDetailFragment::class.java)?.takeIf { it.gameDetail != null } }.binding.consBuy.performClick()
        val dialog = waitFor { find(page.supportFragmentManager, GameProductDialog::class.java)?.takeIf { it.view != null } }
        val sheet = waitFor { FilterPanelBinding.bind(dialog.requireView()).takeIf { it.tvBuy.hasOnClickListeners() } }
        shadowOf(Looper.getMainLooper()).idle()
        fun top(v: View) = IntArray(2).also { v.getLocationInWindow(it) }[1]
        val fold = minOf(top(sheet.scrollerLayout) + sheet.scrollerLayout.height, dialog.dialog!!.window!!.decorView.height)
        for (v in listOf(sheet.numberInput, sheet.minusButton, sheet.plusButton)) assertTrue(v.isShown && v.height > 0 && top(v) + v.height <= fold)
    }

    @Test
    fun searchListsTheMatchingGamesAndKeepsTheKeywordInHistory() {
        val activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        activity.field<SearchBinding2>("bind").run { searchInfo.setText("星海"); cancelText.performClick(); viewPager.currentItem = 1 }
        val games = waitFor {
            find(activity.supportFragmentManager, SearchGameFragment::class.java)
                ?.field<BaseQuickAdapter<WrapperGameTypeBean, *>?>("adapter")?.data?.takeIf { it.isNotEmpty() }
        }
        assertEquals(listOf("星海远征"), games.map { it.cname })
        assertEquals("星海", waitFor { SearchHistoryManager.getInstance().selectHistoryList(1)?.firstOrNull()?.keyword })
    }

    /** A word no game matches shows the games tab's empty view, and a tap on that view searches again. */
    @Test
    fun aTapOnTheGamesTabsEmptyViewSearchesAgain() {
        val activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        val page = activity.field<SearchBinding2>("bind")
        page.searchInfo.setText("无此游戏")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)) // the suggestions fade in while typing
        page.cancelText.performClick()
        page.viewPager.currentItem = 1
        val tab = waitFor {
            activity.supportFragmentManager.fragments.filterIsInstance<SearchGameFragment>()
                .firstOrNull { it.isResumed && it.field<RefreshListBinding2>("binding").progressWidget.emptyView.isShown }
        }
        var answers = 0
        tab.field<Lazy<SearchFragmentVm>>("viewModel\$delegate").value.gameListData.observeForever { answers++ } // the last answer comes at once
        tapControl(tab.field<RefreshListBinding2>("binding").progressWidget.emptyView)
        waitFor { answers.takeIf { it == 2 } }
    }

    /** Binds a Steam account as the app's bind page does (the stand-in's Steam login binds a free account) and opens the owned games. */
    private fun bindSteamAndOpenOwnedGames(): AppCompatActivity {
        val steam = SteamViewModel()
        URL(runBlocking { (steam.getSteamLoginAdd(0).first() as Resource.Success).data }).readText()
        SteamSessionHolder.setAccountInfo(runBlocking { (steam.getSteamAccountInfo().first() as Resource.Success).data })
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, SteamOwnGameFragment()).commitNow()
        return host
    }

    @Test
    fun aBoundSteamAccountListsItsOwnedGames() {
        val host = bindSteamAndOpenOwnedGames()
        assertEquals("76561198000000012", server.store().steamId(10001))
        val frag = host.supportFragmentManager.fragments.single()
        val owned = waitFor { (frag.requireView().first(RecyclerView::class.java)?.adapter as? SteamOwnGameAdapter)?.data?.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("像素农场"), owned.map { it.name })
    }

    /** A next page of owned games that fails (the account was unbound meanwhile) ends the pull-up: its footer goes instead of spinning on. */
    @Test
    fun aFailedNextPageOfOwnedSteamGamesEndsTheLoadMore() {
        val page = bindSteamAndOpenOwnedGames().supportFragmentManager.fragments.single().requireView()
        waitFor { (page.first(RecyclerView::class.java)?.adapter as? SteamOwnGameAdapter)?.data?.takeIf { it.isNotEmpty() } }
        runBlocking { SteamViewModel().unBindSteam(server.store().steamId(10001)!!).first() }
        val refresh = page.first(SmartRefreshLayout::class.java)!!
        refresh.autoLoadMore()
        waitFor { page.first(ProgressWidget::class.java)!!.isErrorShowing().takeIf { it } }
        waitFor { refresh.state.takeIf { it == RefreshState.None } }
    }

    /** A game no one has reviewed shows 暂无评分 where its score would be. */
    @Test
    fun aGameNoOneHasReviewedShowsThatItHasNoScore() {
        val page = Robolectric.buildActivity(CommunityActivity::class.java, Intent().putExtra("gameId", 102)).setup().get()
        val header = waitFor { find(page.supportFragmentManager, MobileGameFragment::class.java)?.field<PagerLayoutBinding?>("_binding")?.layoutNormal?.takeIf { it.tvName.text.isNotEmpty() } }
        assertEquals("暂无评分", header.tvNoScore.text.toString())
        assertTrue(header.tvNoScore.isShown && !header.tvScore.isShown)
    }

    /** An owned game's row holds its achievements unlocked and their bar in the entry that opens the game's achievements. */
    @Test
    fun anOwnedSteamGamesAchievementEntryShowsItsProgressAndOpensItsAchievements() {
        val host = bindSteamAndOpenOwnedGames()
        val entry = waitFor { host.supportFragmentManager.fragments.single().requireView().first(RecyclerView::class.java)?.getChildAt(0) }
            .findViewById<View>(R.id.achievement_layout)
        // 像素农场: both of its two achievements unlocked.
        assertEquals(listOf("2/2"), texts(entry))
        assertEquals(100, entry.findViewById<ProgressBar>(R.id.progress_bar).progress)
        assertTrue(entry.isShown && entry.width > 0 && entry.height > 0)
        entry.performClick()
        val page = Robolectric.buildActivity(SteamAchieveExActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        assertTrue("金色谷仓" in waitFor { texts(page.window.decorView).takeIf { "第一次收获" in it } })
    }

    /** A game-type page's shown types icon opens the sheet of all types; the type picked there becomes the first tab. */
    @Test
    fun aTypePickedFromTheTypePagesSheetBecomesItsFirstTab() {
        val page = Robolectric.buildActivity(SyTypeDetailActivity::class.java, Intent().putExtra("Id", 1).putExtra("type", 0)).setup().get()
        val tabs = page.findViewById<NoPageSlidingTabLayout>(R.id.tab_layout)
        assertEquals("动作", waitFor { runCatching { tabs.getTitleView(0).text.toString() }.getOrNull() })
        page.findViewById<View>(R.id.image_top).also { assertTrue(it.isShown && it.width > 0) }.performClick()
        val sheet = waitFor { find(page.supportFragmentManager, GameTypeDialog::class.java)?.view }
        waitFor { ArrayList<View>().also { sheet.findViewsWithText(it, "对战", View.FIND_VIEWS_WITH_TEXT) }.firstOrNull() }.performClick()
        assertEquals("对战", tabs.getTitleView(0).text.toString())
    }

    /** A game with DLC shows their count on its page; tapping it lists them. */
    @Test
    fun aGamesDlcEntryOpensTheListOfItsDlc() {
        val page = Robolectric.buildActivity(CommunityActivity::class.java, Intent().putExtra("gameId", 104)).setup().get()
        // 深渊回响's one DLC in the stand-in: 机甲纪元, which shares its 动作 genre.
        tapShown(waitFor { find(page.supportFragmentManager, GameDetailFragment::class.java)?.view?.let { shown(it, "DLCs：1款") } }, "DLCs：1款")
        val dlc = Robolectric.buildActivity(DlcActivity::class.java, shadowOf(page).nextStartedActivity).setup().get()
        waitFor { shown(dlc.window.decorView, "机甲纪元") }
    }

    /** The old game page opened without a showType has no type tab: it opens with 攻略, 新闻 and 社区. */
    @Test
    fun anOldGamePageWithoutATypeTabOpensWithItsOtherThreeTabs() {
        val extras = Intent().putExtra("aid", 101).putExtra("arcurl", "https://www.gamesite.example/game/101")
        val tabs = Robolectric.buildActivity(GameDetailActivity::class.java, extras).setup().get().field<ActivityGameDetailBinding>("binding").tabLayout1
        assertEquals(listOf("攻略", "新闻", "社区"), (0 until tabs.tabCount).map { tabs.getTitleView(it).text.toString() })
    }

    /** A game's achievements open at tab 3, where a game with guides has them; 星海远征 has none, and its share button still shares. */
    @Test
    fun aGameOpenedAtATabItLacksSharesFromItsShareButton() {
        val page = Robolectric.buildActivity(CommunityActivity::class.java, Intent().putExtra("steamId", 1001L).putExtra("position", 3)).setup().get()
        // The game tab shows the game once its details have come.
        waitFor { find(page.supportFragmentManager, GameCategoryFragment::class.java)?.childFragmentManager?.fragments?.firstOrNull() }
        tapControl(page.field<MainPanelBinding>("binding").imageOne)
        waitFor { page.supportFragmentManager.findFragmentByTag("BottomShareDialog") }
    }

    /** A PC game's online-players sheet, open when the game page is recreated (a rotation), is closed on the new page, not a crash. */
    @Test
    fun theOnlinePlayersSheetOpenAcrossARecreationCloses() {
        val controller = Robolectric.buildActivity(CommunityActivity::class.java, Intent().putExtra("gameId", 103)).setup()
        val page = waitFor { find(controller.get().supportFragmentManager, GameDetailFragment::class.java)?.takeIf { it.gameDetail != null } }
        val online = page.binding.layoutSteam.ratingView.field<ScrollShapeBinding>("viewBinding").layoutOnline
        waitFor { page.binding.layoutSteam.ratingView.details }
        online.performClick()
        waitFor { controller.get().supportFragmentManager.findFragmentByTag("OnlineGameDialog") }
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, controller.get().supportFragmentManager.findFragmentByTag("OnlineGameDialog"))
    }
}
