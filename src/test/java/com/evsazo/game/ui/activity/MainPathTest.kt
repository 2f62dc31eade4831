package com.evsazo.game.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import app.init.TabBeanConfig
import app.ui.binding.ConversationItemBinding
import com.blankj.utilcode.util.SPUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.evsazo.game.R
import com.evsazo.game.api.beans.splash.HobbyCommunityBean
import com.evsazo.game.ui.widgets.BottomActionGroup
import dialog.UpdateDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testsupport.BackendJobTest

@RunWith(RobolectricTestRunner::class)
class MainPathTest : BackendJobTest() {

    companion object {
        @BeforeClass
        @JvmStatic
        fun renameBenefitsTab() {
            // Renamed on the server, so the bar can only show it if the tabs came from there.
            server.store().tabs().get(2).asJsonObject.addProperty("name", "福利社")
        }
    }

    /** Runs the main looper until [what] gives a value; network answers arrive on other threads. */
    @Test
    fun firstRunPicksHobbyTypeAndSavesIt() {
        val ad = Robolectric.buildActivity(SplashAdActivity::class.java).setup().get()
        val picker: Intent = waitFor { shadowOf(ad).nextStartedActivity }
        assertEquals(UserHobbyTypeActivity::class.java.name, picker.component!!.className)

        val type = Robolectric.buildActivity(UserHobbyTypeActivity::class.java, picker).setup().get()
        val phone = type.findViewById<TextView>(R.id.secondary_button)
        assertEquals("手游", phone.text.toString())
        phone.performClick()
        val saved = waitFor { server.store().hobbies().firstOrNull { it.has("code") } }
        assertEquals(10001, saved.get("code").asInt)
        assertEquals(MainActivity::class.java.name, shadowOf(type).nextStartedActivity.component!!.className)

        // The community picker (launchHomePage opens it after a splash ad) lists the type's three communities, all
        // marked, and saves them.
        val select = Robolectric.buildActivity(UserHobbySelectActivity::class.java).setup().get()
        val shown = waitFor { select.field<BaseQuickAdapter<HobbyCommunityBean, *>?>("adapter")?.data?.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("机甲纪元", "像素农场", "综合讨论"), shown.map { it.communityName })
        assertTrue(shown.all { it.select })
        select.field<ConversationItemBinding>("binding").actionView.performClick()
        assertEquals("[2,3,4]", waitFor { server.store().hobbies().firstOrNull { it.has("communityIds") } }.get("communityIds").toString())
        assertEquals(MainActivity::class.java.name, shadowOf(select).nextStartedActivity.component!!.className)
    }

    /** A community unmarked in the picker moves behind the marked ones, and each community is listed once. */
    @Test
    fun aCommunityUnmarkedInThePickerIsListedOnce() {
        val select = Robolectric.buildActivity(UserHobbySelectActivity::class.java).setup().get()
        val adapter = waitFor { select.field<BaseQuickAdapter<HobbyCommunityBean, *>?>("adapter")?.takeIf { it.data.size > 1 } }
        val names = adapter.data.map { it.communityName }
        val list = select.field<ConversationItemBinding>("binding").recyclerView
        tapControl(waitFor { list.getChildAt(0)?.takeIf { it.width > 0 } })
        assertEquals(names.drop(1) + names[0], adapter.data.map { it.communityName })
    }

    @Test
    fun mainScreenShowsBackendTabsAndSwitchesOnTap() {
        // The app keeps the tabs it loaded for the life of its process; a main screen of an earlier test class loaded them.
        (TabBeanConfig.getTabs() as MutableList).clear()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val bar = main.findViewById<BottomActionGroup>(R.id.bottom_action_group)
        waitFor { bar.childCount.takeIf { it == 5 } }
        assertEquals(listOf("首页", "社区", "福利社", "游戏", "我的"), (0 until 5).map { texts(bar.getChildAt(it)).first() })

        val pager = main.findViewById<ViewPager2>(R.id.frame_4)
        for (i in 1..3) {
            bar.getChildAt(i).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(i, pager.currentItem)
        }

        // A guest tapping Me is sent to log in and stays on the tab it was on.
        bar.getChildAt(4).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertEquals(3, pager.currentItem)
    }

    @Test
    fun newerVersionOnBackendOffersUpdate() {
        server.store().appVersion().addProperty("appVersion", "3.7.0")
        try {
            Robolectric.buildActivity(MainActivity::class.java).setup()
            val dialog = waitFor { ShadowDialog.getShownDialogs().firstOrNull { it is UpdateDialog } }
            assertTrue(texts(dialog.window!!.decorView).contains("修复已知问题"))
        } finally {
            server.store().appVersion().addProperty("appVersion", "3.6.7")
        }
    }

    /** A link into the app opens a page of the app's own web host in its web container and another site's page in the browser. */
    @Test
    fun aLinkOpensTheAppsOwnPageInTheAppAndAnotherSitesInTheBrowser() {
        SPUtils.getInstance().put("isPrivacyAgree", true)
        try {
            for ((page, inApp) in listOf("https://h5.portal.example/activities/topic" to true, "https://www.gamesite.example/news/1" to false)) {
                val main = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("evsazo://open?url=$page"))).setup().get()
                val opened = waitFor { shadowOf(main).nextStartedActivity }
                assertEquals(if (inApp) WebActivity::class.java.name else null, opened.component?.className)
                assertEquals(page, if (inApp) opened.getStringExtra("url") else opened.dataString)
            }
        } finally {
            SPUtils.getInstance().remove("isPrivacyAgree")
            DeepLinkRouter.setLinkIntent(Intent())
        }
    }
}
