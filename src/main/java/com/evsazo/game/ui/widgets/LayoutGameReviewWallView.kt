/*
 * Shows a ranked list of games under a header with a title and icon. bind() stores the
 * ReviewGameWall, fills the header, and gives its rankInfos to a new RankListAdapter in a vertical
 * RecyclerView. bindData() then reports an exposure event built from the stored wall.
 */
package com.evsazo.game.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evsazo.game.api.beans.game.GameTypeConfigInfo
import com.evsazo.game.api.beans.track.BITrackEvent
import com.evsazo.game.api.beans.track.BITrackItem
import com.evsazo.game.api.beans.track.BITrackPage
import com.evsazo.game.busibase.view.ext.gone
import com.evsazo.game.helper.BiTrackReporter
import com.evsazo.game.listener.view.GongRankTypeListener
import app.feed.RankListAdapter
import app.ui.binding.ListPageBinding5
import app.util2.ImageLoader
import org.json.JSONObject

class LayoutGameReviewWallView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : BaseGameView(context, attributeSet) {
    private val mViewBinding: ListPageBinding5 =
        ListPageBinding5.inflate(LayoutInflater.from(context), this, true)
    private var reviewGameWall: GameTypeConfigInfo.ReviewGameWall? = null
    /**
     * Exposes the list so outside code can reach it.
     */
    val recyclerView: RecyclerView
        get() = mViewBinding.recyclerView

    override fun bindData() {
        val wall = reviewGameWall
        if (wall != null) {
            // Each entry has the form "rankTitle-gameId", for example "Top-12". The entries are
            // joined with commas.
            val trackStrList =
                wall.rankInfos?.map { "${wall.rankTitle}-${it.gameId}" }
            BiTrackReporter.trackWithExtra(
                BITrackItem.GAME,
                BITrackPage.ZYX_BD,
                BITrackEvent.EXPOSURE,
                JSONObject().put("game", trackStrList?.joinToString(",")).toString()
            )
        }
    }

    fun bind(data: GameTypeConfigInfo.ReviewGameWall, listener: GongRankTypeListener) {
        this.reviewGameWall = data
        mViewBinding.head.titleText.text = data.rankTitle
        mViewBinding.head.subtitleText.gone()
        ImageLoader.instance.loadPlain(data.logoUrl, mViewBinding.head.icon)
        // Each bind creates a fresh adapter and layout manager, replacing the ones from any
        // earlier bind.
        val adapter = RankListAdapter(false, listener)
        mViewBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            this.adapter = adapter
        }
        // The list is filled after the adapter is attached to the RecyclerView.
        adapter.setList(data.rankInfos)
    }
}
