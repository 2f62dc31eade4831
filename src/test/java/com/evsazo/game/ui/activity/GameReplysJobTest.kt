package com.evsazo.game.ui.activity

import android.content.Intent
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.evsazo.game.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import testsupport.BackendJobTest

/** The old replies list of a game comment: it opens with the comment's replies, and a reply sent joins them. */
@RunWith(RobolectricTestRunner::class)
class GameReplysJobTest : BackendJobTest() {

    @Test
    fun aReplySentShowsInTheList() {
        signIn(10001, "小星")
        val intent = Intent().putExtra("reply_id", 501).putExtra("arcurl", "https://www.gamesite.example/game/1.html")
        val activity = Robolectric.buildActivity(GameReplysActivity::class.java, intent).setup().get()
        val list = activity.bind.recyclerView
        fun bodies() = list.run { measure(0, 0); layout(0, 0, 1080, 4000) }.let {
            (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.reply_body)?.text?.toString() }
        }
        assertEquals(listOf("同意，画面也很棒", "期待续作"), waitFor { bodies().takeIf { it.size == 2 } })

        activity.bind.commentIcon.performClick()
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        // The reply sheet's input and button have no ids.
        sheet.first(EditText::class.java)!!.setText("什么时候打折")
        sheet.first(Button::class.java)!!.performClick()
        assertEquals("什么时候打折", waitFor { bodies().takeIf { it.size == 3 } }.last())
    }
}
