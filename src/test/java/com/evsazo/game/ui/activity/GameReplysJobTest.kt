package com.evsazo.game.ui.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.api.TopicApi
import app.service.ServiceFactory
import com.evsazo.game.ui.adapter.binder.BinderZLSection
import com.scwang.smart.refresh.layout.constant.RefreshState
import databinding.GameCommunityDetailBinding
import com.evsazo.game.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import recycler.BinderAdapter
import stub.backend.BackendServer
import testsupport.BackendJobTest
import java.time.Duration

/** The old replies list of a game comment: it opens with the comment's replies, a reply sent joins them and a reply can be reported; the old forum post's comments load page after page. */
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

    @Test
    fun aReplyReportedWithWordsOfItsOwnReachesTheStandIn() {
        signIn(10001, "小星")
        val intent = Intent().putExtra("reply_id", 501).putExtra("arcurl", "https://www.gamesite.example/game/1.html")
        val activity = Robolectric.buildActivity(GameReplysActivity::class.java, intent).setup().get()
        tapShown(waitFor { activity.bind.recyclerView.getChildAt(0)?.findViewById<TextView>(R.id.reply_more)?.takeIf { it.width > 0 } }, "更多")
        tapShown(waitFor { ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_first_2).takeIf { it.width > 0 } }, "举报评论")
        val reasons = Robolectric.buildActivity(ReportActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val list = reasons.findViewById<RecyclerView>(R.id.recyclerView)
        tapShown(waitFor { list.children.firstOrNull { texts(it) == listOf("其他") && it.width > 0 } }, "其他")
        val form = Robolectric.buildActivity(OtherReportActivity::class.java, shadowOf(reasons).nextStartedActivity).setup().get()
        // The empty input spans its row, where the user types.
        val input = waitFor { form.bind.reportInput.takeIf { it.width > 0 } }
        assertEquals((input.parent as View).width, input.width)
        form.bind.reportInput.setText("回复里有广告链接")
        tapShown(waitFor { form.bind.submit.takeIf { it.width > 0 } }, "提交")
        val sent = waitFor { server.store().received().firstOrNull { it.get("kind").asString == "report" } }
        assertEquals("reportArticleComment", sent.get("type").asString)
        assertEquals("回复里有广告链接", sent.get("content").asString)
    }

    /** A pull on the old forum post's comments ends, also when the backend cannot be reached, and the page that failed loads on the next pull. */
    @Test
    fun theOldForumPostsSecondPageOfCommentsEndsItsPull() {
        signIn(10001, "小星")
        fun addNine() = repeat(9) { ServiceFactory.create(TopicApi::class.java).addUnityComment(server.store().tokenFor(10001), 1001, 0, "第${it}楼").execute() }
        addNine()
        val activity = Robolectric.buildActivity(GameCommunityDetailActivity::class.java, Intent().putExtra("Community_id", 1001)).setup().get()
        val bind = activity.field<GameCommunityDetailBinding>("bind")
        @Suppress("UNCHECKED_CAST") val adapter = bind.replyList.adapter as BinderAdapter<BinderZLSection, *>
        waitFor { adapter.countOf(BinderZLSection.ITEM).takeIf { it == 10 } }
        val port = server.port()
        server.stop()
        try {
            bind.refreshLayout.autoLoadMore()
            waitFor { bind.refreshLayout.state.takeIf { it == RefreshState.None } }
        } finally {
            server = BackendServer.start(port)
        }
        addNine()
        bind.refreshLayout.autoLoadMore()
        waitFor { adapter.countOf(BinderZLSection.ITEM).takeIf { it == 11 } }
        waitFor { bind.refreshLayout.state.takeIf { it == RefreshState.None } }
    }

    /** A reply sent on the old forum post just before the user leaves it: the 发表中 dialog, due to close a second later, is left to the closed page, whose window a device has already taken away (a dismiss then throws). */
    @Test
    fun leavingTheOldForumPostRightAfterAReplyLeavesItsDialogToTheClosedPage() {
        signIn(10001, "小星")
        val page = Robolectric.buildActivity(GameCommunityDetailActivity::class.java, Intent().putExtra("Community_id", 1001)).setup()
        page.get().field<GameCommunityDetailBinding>("bind").replyView.performClick()
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        sheet.first(EditText::class.java)!!.setText("沙发")
        sheet.first(Button::class.java)!!.performClick()
        val loading = ShadowDialog.getLatestDialog()
        waitFor { shown(loading.window!!.decorView, "成功") }
        page.pause().stop().destroy()
        repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(50) }
        assertTrue(loading.isShowing)
    }
}
