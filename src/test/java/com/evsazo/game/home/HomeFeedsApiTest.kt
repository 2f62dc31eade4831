package com.evsazo.game.home

import android.app.Application
import app.bridge.AppFacade
import app.bridge.AppService
import app.net.LcHostConfig
import app.net.ProdHostConfig
import app.service.ServiceFactory
import com.blankj.utilcode.util.Utils
import com.evsazo.game.api.beans.JsonReqBuilder
import com.evsazo.game.utils.AppRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stub.backend.BackendServer
import java.lang.reflect.Proxy

/**
 * The requests the news tab and the news detail make, through the app's NewsApi against the
 * backend stand-in: the feed's two pages as NewsAndFindViewModel asks for them (20 a page) and a
 * comment written as NewsViewModel.postComment sends it. The same jobs through the real screens are
 * in src/test/pending/com/evsazo/game/home/HomeFeedsJobsTest.kt until MyApplication's cycle builds.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeFeedsApiTest {

    companion object {
        private lateinit var server: BackendServer

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            server = BackendServer.start(0)
            System.setProperty("app.baseUrl", server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            System.clearProperty("app.baseUrl")
            server.stop()
        }
    }

    private var token = ""

    @Before
    fun setUp() {
        Utils.init(RuntimeEnvironment.getApplication())
        ServiceFactory.init(arrayListOf(ProdHostConfig(), LcHostConfig()))
        // The header interceptor reads the token through AppFacade's service, as MyApplication sets it.
        AppFacade.setService(Proxy.newProxyInstance(
            AppService::class.java.classLoader, arrayOf(AppService::class.java)
        ) { _, method, _ ->
            when (method.name) {
                "getToken", "getAuthDm" -> token
                "isLoggedIn" -> token.isNotEmpty()
                "refreshToken" -> false
                else -> if (method.returnType == String::class.java) "" else null
            }
        } as AppService)
    }

    @After
    fun tearDown() {
        AppFacade.setService(null)
    }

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
        token = server.store().tokenFor(10001)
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
        token = server.store().tokenFor(10001)
        val before = server.store().comments().size
        val body = JsonReqBuilder().withParam("newsId", 1001L).withParam("content", "  ").withParam("type", 1).build()

        val result = newsApi.addNewsReply(body).blockingFirst()

        assertNotEquals(1, result.code)
        assertEquals(before, server.store().comments().size)
    }
}
