/*
 * Reports which UGC cards the user has seen, sending each card id once until it is cleared.
 * Building the tracker registers it on the RecyclerView, and each time scrolling settles it calls
 * reportExposure. That method reads the String tag on each visible card's cover view, removes ids
 * already sent, and sends the rest as one BROWSE event for UGC_CARD on pagId. clearExposed empties
 * the sent list so the same cards can be reported again.
 */
package com.evsazo.game.ui.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.netease.yunxin.kit.chatkit.ui.R
import com.evsazo.game.api.beans.track.BITrackEvent
import com.evsazo.game.api.beans.track.BITrackItem
import com.evsazo.game.api.beans.track.BITrackPage
import com.evsazo.game.helper.BiTrackReporter

class UgcExposureTracker(
    private val recyclerView: RecyclerView,
    private var pagId: BITrackPage  // 来源页
) : RecyclerView.OnScrollListener() {
    /**
     * Grows with every reported id until clearExposed runs.
     */
    private val exposedIds = mutableListOf<String>()

    init {
        attachScrollListener()   // 自动绑定
    }

    private fun attachScrollListener() {
        recyclerView.addOnScrollListener(this)
    }

    /** 清空已上报ID */
    fun clearExposed() {
        exposedIds.clear()
    }

    /** 计算当前可见 item 的 tag，去掉已上报的后一次上报 */
    fun reportExposure() {
        val currentIds = mutableListOf<String>()
        // Without a layout manager nothing is reported.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager? ?: return
        val firstVisible = layoutManager.findFirstVisibleItemPosition()
        // On an empty list both positions are -1, so the loop runs once at -1, where
        // findViewByPosition returns null and the item is skipped.
        val lastVisible = layoutManager.findLastVisibleItemPosition()
        for (i in firstVisible..lastVisible) {
            val view = layoutManager.findViewByPosition(i) ?: continue
            val tagView = view.findViewById<View>(R.id.cover_iv) ?: continue
            // Rows with no cover view or no tag are left out.
            val tag = (tagView.tag ?: continue) as String
            currentIds.add(tag)
        }
        // subtract returns a set, so a repeated id is sent only once. For example, visible [a, b,
        // c] with [a] already sent gives {b, c}, reported as "b,c".
        val newly = currentIds subtract exposedIds
        if (newly.isNotEmpty()) {
            BiTrackReporter.trackWithExtra(
                BITrackItem.UGC_CARD,
                pagId,
                BITrackEvent.BROWSE,
                "{ \"content\": \"" + newly.joinToString(",") + "\" }"
            )
            exposedIds.addAll(newly)
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Reports only when scrolling stops, not on every scroll step, so cards passed over during
        // a fling are not counted.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) reportExposure()
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
    }
}
