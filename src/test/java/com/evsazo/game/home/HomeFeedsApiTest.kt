package com.evsazo.game.home

import app.util2.UserManager
import com.evsazo.game.api.beans.JsonReqBuilder
import com.evsazo.game.utils.AppRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.BackendJobTest

/**
 * The requests the news tab and the news detail make, through the app's NewsApi against the
 * backend stand-in: the feed's two pages as NewsAndFindViewModel asks for them (20 a page) and a
 * comment written as NewsViewModel.postComment sends it. The same jobs through the real screens are
 * in HomeFeedsJobsTest.
 */
@RunWith(RobolectricTestRunner::class)
class HomeFeedsApiTest : BackendJobTest() {

    private val newsApi get() = AppRepository.getInstance().newsApi

    @Test
    fun newsFeedListsTheStandInsNewsAndLoadsPageTwo() {
        val first = runBlocking { newsApi.getNewsList(1, 20, 1) }
        val second = runBlocking { newsApi.getNewsList(2, 20, 1) }

        val page1 = first.data!!.content!!
        val page2 = second.data!!.content!!
        val total = first.data!!.totalElements
        assertEquals(1, first.code)
        assertEquals(20, page1.size)
        assertTrue("the stand-in holds more than one page of news", total > 20)
        assertEquals(total - 20, page2.size)
        for (item in page1 + page2) {
            assertEquals(server.store().content(item.id).get("title").asString, item.title)
        }
        assertTrue((page1 + page2).map { it.id }.toSet().size == total)
    }

    @Test
    fun aCommentWrittenOnANewsItemAppearsInItsList() {
        UserManager.getInstance().setAuthToken(server.store().tokenFor(10001))
        val newsId = 1001L
        val body = JsonReqBuilder()
            .withParam("newsId", newsId)
            .withParam("content", "写得很好，期待后续")
            .withParam("type", 1)
            .build()

        val added = newsApi.addNewsReply(body).blockingFirst()
        val list = runBlocking { newsApi.getNewsReplies(newsId, 1, 20, 1) }

        assertEquals(1, added.code)
        assertTrue(list.data!!.content.any { it.id.toLong() == added.data!!.id.toLong() && it.content == "写得很好，期待后续" })
    }

    @Test
    fun anEmptyCommentIsRefused() {
        UserManager.getInstance().setAuthToken(server.store().tokenFor(10001))
        val before = server.store().comments().size
        val body = JsonReqBuilder().withParam("newsId", 1001L).withParam("content", "  ").withParam("type", 1).build()

        val result = newsApi.addNewsReply(body).blockingFirst()

        assertNotEquals(1, result.code)
        assertEquals(before, server.store().comments().size)
    }

    /**
     * Each other feed of the Home tab, asked as its view model asks: the stand-in answers with
     * items that fill the bean fields the feed's binders read.
     */
    @Test
    fun theOtherHomeFeedsComeFromTheBackend() {
        UserManager.getInstance().setAuthToken(server.store().tokenFor(10001))
        val repo = AppRepository.getInstance()
        val gameApi = repo.gameApi

        // Follow feed (HomeVM.loadHomeCollect).
        val focus = repo.homeApi.getFocusContent(1).blockingFirst()
        assertTrue(focus.isSuccess() && focus.data!!.content.isNotEmpty())
        // Guides (HomeGLFragment's hot wiki list, 9 a page).
        val wiki = gameApi.getHotWikiList(1, 9, null).blockingFirst()
        assertTrue(wiki.isSuccess() && wiki.data!!.content!!.isNotEmpty())
        // Indie games: banner, tags, cards by tag, horizontal configs (IndependentViewModel).
        val tags = gameApi.getIndieGameTags().execute().body()!!
        assertTrue(tags.data!!.isNotEmpty() && tags.data!!.all { !it.tagName.isNullOrEmpty() })
        val cards = gameApi.independentPage(1, 7, tags.data!![0].tagId.toString()).execute().body()!!
        assertTrue(cards.data!!.content.isNotEmpty())
        assertTrue(gameApi.getIndieBanners().execute().body()!!.isSuccess())
        assertTrue(gameApi.getIndieGameConfig().execute().body()!!.data!!.isNotEmpty())
        // Steam hot list's filter tabs (GameVM.fetchHotGameType).
        val hot = gameApi.getHotSellModelConfig().blockingFirst()
        assertTrue(hot.data!!.tabList.isNotEmpty())
        // New releases by month (GameVM.loadSellMonthList, then loadMonthData for the first month).
        val months = gameApi.getPublicationMonths().blockingFirst().data!!
        assertTrue(months.isNotEmpty())
        val releases = gameApi.getPublicationList(months[0].publishYearMonth, null, null, true).blockingFirst()
        assertTrue(releases.isSuccess() && releases.data!!.isNotEmpty())
        // Reviews (HomePreviewViewModel.loadPreviewList).
        val reviews = runBlocking { repo.homeApi.getNewsReviewList(1, 10, arrayOf("publishTime,desc")) }
        assertEquals(1, reviews.code)
        // The custom game theme tab of the served tabs (HomeVM.loadHomeGameTab).
        val theme = gameApi.themeInfo("101").blockingFirst()
        assertEquals(101, theme.data!!.gameId)
        // Short videos (VideoDetailsViewModel.getHomeVideoList).
        val videos = runBlocking { app.net.MainApi.getInstance().getRecommendedVideos(1) }
        assertTrue(videos.data!!.isNotEmpty())
    }
}
