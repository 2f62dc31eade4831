package com.evsazo.game.ui.activity

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.api.TopicApi
import app.net.MainApi
import app.service.ServiceFactory
import com.evsazo.game.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.evsazo.game.ui.fragment.topic.DampHorizonScrollView
import com.evsazo.game.ui.post.topic.TopicDetailsActivity
import com.evsazo.game.ui.post.topic.TopicListActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.BackendJobTest
import java.time.Duration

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

    /** A finger on [v]: down at [from] of its height, then five moves of [dy] px in all, then up. */
    private fun drag(v: View, from: Float, dy: Int) {
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        drag(v.rootView, at[0] + v.width / 2f, at[1] + v.height * from, at[1] + v.height * from + dy)
    }

    private fun warns(page: View) = texts(page).any { "SmartRefreshLayout is empty" in it }

    /** A finger pulling the topic list down reloads it: a topic followed meanwhile shows its new count. */
    @Test
    fun aFingerPullOnTheTopicListReloadsIt() {
        signIn(10004, "官方小编")
        val all = Robolectric.buildActivity(AllTopicActivity::class.java).setup().get()
        val topics = all.findViewById<RecyclerView>(2131231838)
        fun count() = waitFor { topics.findViewHolderForAdapterPosition(0) }.itemView.findViewById<TextView>(R.id.topic_num).text.toString()
        val before = count()
        assertTrue(before.startsWith("阅读 ") && !warns(all.window.decorView))
        runBlocking { MainApi.instance().followTopic(1) }
        waitFor { count().takeIf { it != before } ?: null.also { drag(topics, 0.05f, topics.height * 9 / 10) } }
        // The pull's header goes once the list is back.
        waitFor { all.findViewById<SmartRefreshLayout>(2131231555).state.takeIf { it == RefreshState.None } }
    }

    /** On a moment's page a finger pulling up past its last reply loads the next page of replies. */
    @Test
    fun aFingerPullUpOnAMomentsRepliesLoadsTheNextPage() {
        val api = ServiceFactory.create(TopicApi::class.java)
        for (i in 1..11) api.addDynamicReply(server.store().tokenFor(10004), 2002, 0, "第${i}条回复").execute()
        val page = Robolectric.buildActivity(DynamicDetailActivity::class.java, Intent().putExtra("dynamic_id", 2002)).setup().get()
        val replies = page.bind.recycler.adapter!!
        waitFor { replies.itemCount.takeIf { it == 10 } }
        assertTrue(!warns(page.window.decorView))
        waitFor { replies.itemCount.takeIf { it > 10 } ?: null.also { drag(page.bind.refresh, 0.8f, -page.bind.refresh.height / 2) } }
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

    @Test
    fun theDampRowShiftsItsContentOnlyWhenDraggedAtAnEnd() {
        // A row 1000 px wide over content 3000 px wide, so it scrolls from 0 to 2000.
        val row = DampHorizonScrollView(RuntimeEnvironment.getApplication(), null)
        row.addView(View(row.context).apply { minimumWidth = 3000 })
        row.onFinishInflate()
        row.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        row.layout(0, 0, 1000, 100)
        fun dragLeftAt(scrollX: Int): Int {
            row.scrollTo(scrollX, 0)
            val t = SystemClock.uptimeMillis()
            fun touch(action: Int, x: Float) = row.onTouchEvent(MotionEvent.obtain(t, t, action, x, 50f, 0))
            touch(MotionEvent.ACTION_DOWN, 500f); touch(MotionEvent.ACTION_MOVE, 440f); touch(MotionEvent.ACTION_MOVE, 380f)
            val left = row.content.left
            touch(MotionEvent.ACTION_UP, 380f)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // a pulled content springs back
            return left
        }
        // In the middle the drag only scrolls; at the right end the content follows a third of the second 60 px move.
        assertEquals(0, dragLeftAt(1000))
        assertEquals(-20, dragLeftAt(2000))
        // Laid out 30 px in (left padding), the content pulled to 10 springs back between 10 and 30, never past 30.
        row.setPadding(30, 0, 0, 0)
        row.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        row.layout(0, 0, 1000, 100)
        val lefts = mutableListOf<Int>()
        row.content.addOnLayoutChangeListener { _, left, _, _, _, _, _, _, _ -> lefts += left }
        assertEquals(10, dragLeftAt(3000))
        assertTrue(lefts.all { it in 10..30 } && lefts.last() == 30)
    }

    /** A tab removed in the tab editor stays saved as it was when the editor is recreated (a rotation), not overwritten by the new editor's empty list. */
    @Test
    fun theTabEditorRecreatedKeepsTheSavedTabs() {
        signIn(10001, "小星")
        fun saved() = ServiceFactory.create(TopicApi::class.java).getTabs(null, 0).execute().body()!!.data.list.map { it.aid }
        val editor = Robolectric.buildActivity(TabsActivity::class.java).setup()
        val tabs = waitFor { editor.get().adapter!!.tabs.takeIf { it.size == 5 } }
        val before = saved()
        editor.get().vm.removedTab.value = tabs.last()
        val after = waitFor { saved().takeIf { it != before } }
        editor.recreate()
        waitFor { editor.get().adapter!!.tabs.takeIf { it.size == 5 } }
        settle()
        assertEquals(after, saved())
    }
}
