package com.evsazo.game.ui.activity

import android.graphics.Rect
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.evsazo.game.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testsupport.isButton
import testsupport.verticalSpan
import testsupport.wordsOffCard

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    private fun launch(): SplashActivity {
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /** Taps [view] as a user can: it shows its words, has a size and lies on the screen. */
    private fun click(view: TextView) {
        assertTrue(view.text.isNotEmpty() && view.width > 0 && view.height > 0 && view.getGlobalVisibleRect(Rect()))
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The follow-up consent dialog shown: its words read on its card, its message lies above its two buttons; gives 不同意. */
    private fun followUp(): TextView {
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(listOf<String>(), wordsOffCard(dialog.window!!.decorView))
        val (message, cancel, sure) = listOf(R.id.tv_content, R.id.tv_cancel, R.id.tv_sure).map { dialog.findViewById<TextView>(it) }
        assertTrue(isButton(cancel) && isButton(sure) && verticalSpan(message).last < verticalSpan(cancel).first)
        return cancel
    }

    @Test
    fun consentIsAskedUntilAgreedThenSkipped() {
        // First launch: the policy text carries its link, and refusing twice opens the guest web page.
        var splash = launch()
        val desc = splash.findViewById<TextView>(R.id.tv_desc)
        assertTrue(desc.text.contains("全文。请您认真阅读"))
        val link = (desc.text as Spanned).getSpans(0, desc.text.length, ClickableSpan::class.java).single()
        link.onClick(desc)
        val policy = shadowOf(splash).nextStartedActivity
        assertEquals(WebActivity::class.java.name, policy.component!!.className)
        assertEquals("https://my.portal.example/androidagreement.html", policy.getStringExtra("url"))

        click(splash.findViewById(R.id.tv_cancel))
        click(followUp())
        click(followUp())
        val guest = shadowOf(splash).nextStartedActivity
        assertEquals(WebActivity::class.java.name, guest.component!!.className)
        assertTrue(guest.getBooleanExtra("youke", false))
        assertFalse(SPUtils.getInstance().getBoolean("isPrivacyAgree", false))

        // Second launch: agreeing stores the consent and opens the splash ad.
        splash = launch()
        click(splash.findViewById(R.id.tv_sure))
        assertTrue(SPUtils.getInstance().getBoolean("isPrivacyAgree", false))
        val ad = shadowOf(splash).nextStartedActivity
        assertEquals(SplashAdActivity::class.java.name, ad.component!!.className)
        assertTrue(ad.getBooleanExtra("isFirst", false))

        // Third launch: with consent stored it goes straight on.
        splash = launch()
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(SplashAdActivity::class.java.name, next.component!!.className)
        assertFalse(next.getBooleanExtra("isFirst", true))
        assertTrue(splash.isFinishing)
    }
}
