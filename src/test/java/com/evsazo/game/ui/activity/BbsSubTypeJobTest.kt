/*
 * Opens the forum sub-board screen for plate 1 and checks that its list ends up holding the two
 * topic titles the backend serves, in order. The screen loads its topics asynchronously, so the
 * test polls the adapter and advances the main looper between checks before it asserts.
 */
package com.evsazo.game.ui.activity

import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.evsazo.game.R
import com.evsazo.game.api.beans.bbs.BBSSubTypeListData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import testsupport.BackendJobTest

/** The old forum: a sub-board opens with its own topics from the backend. */
@RunWith(RobolectricTestRunner::class)
class BbsSubTypeJobTest : BackendJobTest() {

    @Test
    fun subBoardListsItsTopics() {
        val intent = Intent().putExtra("plateId", 1).putExtra("plateName", "综合讨论")
        val activity = Robolectric.buildActivity(BBSSubTypeActivity::class.java, intent).setup().get()
        @Suppress("UNCHECKED_CAST")
        val adapter = activity.findViewById<RecyclerView>(R.id.bbs_recycler).adapter as BaseQuickAdapter<BBSSubTypeListData, *>
        // Runs at most 400 rounds. Each round idles the main looper for 50 ms of virtual time and
        // sleeps 10 ms of real time so that network threads can post their answers. Once data has
        // arrived, the remaining rounds return at once.
        repeat(400) {
            if (adapter.data.isNotEmpty()) return@repeat
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        // If no data arrived within the rounds, this fails on an empty list rather than timing
        // out.
        assertEquals(listOf("新手入坑求推荐", "本周版本更新汇总"), adapter.data.map { it.topicTitle })
    }
}
