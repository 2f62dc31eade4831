package com.evsazo.game.ui.activity

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.net.MainApi
import com.evsazo.game.R
import com.evsazo.game.ui.post.topic.TopicDetailsActivity
import com.evsazo.game.ui.post.topic.TopicListActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.BackendJobTest

/** The old topic screens: the topic list opens a topic, whose detail lists that topic's moments, most liked first. */
@RunWith(RobolectricTestRunner::class)
class TopicsJobTest : BackendJobTest() {

    @Test
    fun allTopicsOpensATopicWithItsMoments() {
        val all = Robolectric.buildActivity(AllTopicActivity::class.java).setup().get()
        val topics = all.findViewById<RecyclerView>(2131231838)
        waitFor { topics.findViewHolderForAdapterPosition(1) }.itemView.performClick()

        val intent = shadowOf(all).nextStartedActivity
        val detail = Robolectric.buildActivity(TopicDetailActivity::class.java, intent).setup().get()
        assertEquals("#晒截图", waitFor { detail.findViewById<TextView>(R.id.topic_title).text.toString().takeIf { it.isNotEmpty() } })
        val moments = detail.findViewById<RecyclerView>(R.id.recycler_view)
        waitFor { moments.adapter!!.itemCount.takeIf { it == 3 } }
        moments.measure(0, 0)
        moments.layout(0, 0, 1080, 4000)
        val bodies = (0..1).map { moments.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.dynamic_body).text }
        assertEquals(listOf("农场第一百天，温室终于盖好了", "终于刷出了传说级引擎，冲！"), bodies.map { it.toString() })
    }

    /** The topic list opens a topic whose shown 关注 button follows it. */
    @Test
    fun aTopicOpenedFromTheTopicListIsFollowedByItsFollowButton() {
        signIn(10002, "攻略君")
        val list = Robolectric.buildActivity(TopicListActivity::class.java).setup().get()
        val topics = list.window.decorView.first(RecyclerView::class.java)!!
        waitFor { topics.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        val opened = shadowOf(list).nextStartedActivity
        val page = Robolectric.buildActivity(TopicDetailsActivity::class.java, opened).setup().get()
        val follow = page.findViewById<View>(R.id.btnOperation)
        val label = page.findViewById<TextView>(R.id.tv_work)
        waitFor { page.findViewById<TextView>(R.id.tv_title).text.takeIf { it.isNotEmpty() } }
        assertEquals("关注", label.text.toString())
        assertTrue(follow.width > 0 && follow.height > 0)
        follow.performClick()
        waitFor { label.text.toString().takeIf { it == "已关注" } }
        assertEquals(1, runBlocking { MainApi.instance().getTopicDetail(opened.getLongExtra("id", 0)) }.data!!.followFlag)
    }
}
