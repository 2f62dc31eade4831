package com.evsazo.game.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.Switch
import app.ui.binding.BannerPageBinding
import com.evsazo.game.ui.dialog.RealNameVerifyDialogFragment
import lc.ApiClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.BackendJobTest
import java.time.Duration

/** Settings: feedback, the about and privacy pages, the moment privacy switches, and the real-name badge's task. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest : BackendJobTest() {

    @Before
    fun signedIn() = signIn(10001, "小星")

    /** Taps the control showing [word] as a finger does: it (or the nearest parent listening) must be on screen with a size. */
    private fun Activity.tap(word: String) = tapControl(shown(window.decorView, word)!!)

    /** Opens the page that settings' row [word] starts. */
    @Suppress("UNCHECKED_CAST")
    private fun fromSettings(word: String): Activity {
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        settings.tap(word)
        val next = shadowOf(settings).nextStartedActivity
        return Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
    }

    @Test
    fun feedbackOfTheChosenTypeIsSentByItsSubmitButton() {
        val page = fromSettings("意见反馈")
        page.window.decorView.first(EditText::class.java)!!.setText("签到页面打开后一直空白，请修复")
        page.tap("功能建议")
        page.tap("提交")

        val sent = waitFor { server.store().received().firstOrNull { it.get("kind").asString == "feedback" } }
        assertEquals(5, sent.get("type").asInt)
        assertEquals("签到页面打开后一直空白，请修复", sent.get("content").asString)
        waitFor { page.isFinishing.takeIf { it } }
    }

    @Test
    fun theAboutPagesEntriesOpenTheirPages() {
        val about = fromSettings("关于")
        for ((word, url) in listOf("证照信息" to null, "用户协议" to "wapappagree", "隐私政策" to "androidagreement", "官方网站" to "www.", "ICP备案" to "beian")) {
            about.tap(word)
            val next = shadowOf(about).nextStartedActivity
            assertEquals((if (url == null) LicenseActivity::class.java else WebActivity::class.java).name, next.component?.className)
            url?.let { assertTrue(next.getStringExtra("url")!!.contains(it)) }
        }
    }

    @Test
    fun thePrivacyPageOpensThePolicyAndTheSystemSettingsOfAPermission() {
        val privacy = fromSettings("隐私协议")
        privacy.tap("隐私政策")
        assertTrue(shadowOf(privacy).nextStartedActivity.getStringExtra("url")!!.contains("androidagreement"))
        privacy.tap("相机权限")
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", shadowOf(privacy).nextStartedActivity.action)
    }

    @Test
    fun turningOffTheMomentSwitchKeepsItOffOnTheStandIn() {
        // an older screen no page of the app opens; its client keeps the stand-in it was first made for
        ApiClient.instance = null
        val page = Robolectric.buildActivity(DynamicPrivacyActivity::class.java).setup().get()
        val moments = shown(page.window.decorView, "公开我的动态") as Switch
        waitFor { moments.isChecked.takeIf { it } }
        moments.performClick()

        waitFor { server.store().user(10001).get("privacy_dynamic")?.asInt?.takeIf { it == 0 } }
    }

    @Test
    fun theRealNameBadgesTaskOpensTheRealNameForm() {
        // as the Me tab's badge row opens it
        val page = Robolectric.buildActivity(ReceivedBadgeActivity::class.java, Intent().putExtra("userId", 10001)).setup().get()
        val bind = page.field<BannerPageBinding>("bind")
        waitFor { bind.tvName.text.toString().ifEmpty { null } }
        // swipes on to the next badge until it is 实名玩家's
        repeat(8) { if (bind.tvName.text.toString() != "实名玩家") { bind.bannerView.setCurrentItem(bind.bannerView.currentItem + 1); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) } }
        assertEquals("实名玩家", bind.tvName.text.toString())
        page.tap("去完成")

        waitFor { find(page.supportFragmentManager, RealNameVerifyDialogFragment::class.java) }
    }
}
