package com.evsazo.game.ui.activity

import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.evsazo.game.R
import com.evsazo.game.api.beans.modifier.CommentBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import testsupport.BackendJobTest

/** The old modifier page: a modifier opens with its comments from the backend, and a comment sent joins them. */
@RunWith(RobolectricTestRunner::class)
class ModifierJobTest : BackendJobTest() {

    @Test
    fun modifierShowsItsCommentsAndTakesANewOne() {
        signIn(10001, "小星")
        val activity = Robolectric.buildActivity(ModifierDetailActivity::class.java, Intent().putExtra("aid", 1)).setup().get()
        @Suppress("UNCHECKED_CAST")
        val adapter = activity.findViewById<RecyclerView>(R.id.xgq_comments).adapter as BaseQuickAdapter<CommentBean, *>
        waitFor { adapter.data.takeIf { it.size == 2 } }
        // The detail (title) comes by its own request beside the comments.
        assertEquals("艾尔登法环 修改器", waitFor { activity.findViewById<TextView>(R.id.xgq_header_title).text.toString().ifEmpty { null } })
        assertEquals(listOf("好用，已通关", "新版本能用吗"), adapter.data.map { it.body })

        activity.findViewById<TextView>(R.id.xgq_comment_button).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // The input takes most of the dialog's row and tells what to write there.
        val input = waitFor { dialog.findViewById<EditText>(R.id.xgq_dialog_input).takeIf { it.width > 0 } }
        assertTrue(input.hint.isNotEmpty() && input.width > dialog.window!!.decorView.width / 2)
        dialog.findViewById<EditText>(R.id.xgq_dialog_input).setText("求更新")
        dialog.findViewById<TextView>(R.id.xgq_dialog_send).performClick()
        waitFor { adapter.data.takeIf { it.size == 3 } }
        assertEquals("求更新", adapter.data.last().body)
        assertEquals("小星", adapter.data.last().author.nickname)
    }
}
