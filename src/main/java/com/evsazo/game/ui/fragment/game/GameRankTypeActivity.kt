/*
 * Shows a ranking list for the rank id passed in the launching intent, with pull-to-refresh and
 * inline video previews. Loading goes through GameVM.loadGameRank, and the result comes back
 * through gameRankLiveData, where the observer either fills the RankListAdapter or shows the error
 * state. The adapter calls back into this activity through GongRankTypeListener for video playback
 * and item taps. Video is handled by GameRankVideoHelper: it is paused on onPause and released on
 * back, on the close button or when the list scrolls.
 */
package com.evsazo.game.ui.fragment.game

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import app.init.BaseActivity2
import app.ui.binding.TitledListBinding2
import app.feed.RankListAdapter
import com.evsazo.game.api.beans.game.GameMedia
import com.evsazo.game.api.beans.game.GameTypeConfigInfo
import com.evsazo.game.api.beans.game.WrapperGameTypeBean
import com.evsazo.game.busibase.view.ext.gone
import com.evsazo.game.listener.view.GongRankTypeListener
import com.evsazo.game.ui.activity.CommunityActivity
import com.evsazo.game.ui.fragment.game.vm.GameVM
import com.evsazo.game.utils.UiUtils
import util.DensityUtils

class GameRankTypeActivity : BaseActivity2(), GongRankTypeListener {
    /**
     * Falls back to 0 when the launching intent has no "RankId" extra.
     */
    private val rankId by lazy {
        intent.getIntExtra("RankId", 0)
    }
    private val title by lazy {
        intent.getStringExtra("title")
    }

    override fun toGameOrLuckyDetail(item: WrapperGameTypeBean, title: String) {

    }

    private lateinit var bind: TitledListBinding2
    private var adapter: RankListAdapter? = null
    private val viewModel: GameVM by viewModels()
    /**
     * Lazy and tied to bind.recyclerView, so it must first be used after initView has assigned the
     * lateinit bind, or the access throws.
     */
    private val videoHelper by lazy { GameRankVideoHelper(bind.recyclerView) }

    override fun playVideo(media: GameMedia, view: View) {
        videoHelper.onPlayClick(media, view)
    }

    override fun scrollVideo(media: GameMedia) {
        // Scrolling does not keep a video playing; it releases the player entirely.
        videoHelper.releasePlayer()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        videoHelper.releasePlayer()
    }

    override fun onPause() {
        super.onPause()
        videoHelper.pausePlayback()
    }
    override fun initView() {
        bind = TitledListBinding2.inflate(layoutInflater)
        setContentView(bind.root)
    }

    @SuppressLint("CommitTransaction")
    override fun initListener() {
        bind.imageView40.setOnClickListener {
            videoHelper.releasePlayer()
            finish()
        }
        bind.titleView.text = title
        bind.vDistribution.gone()
        // The adapter is created before the observer is registered, so any value the observer
        // delivers reaches a live adapter. Loading is started last.
        setupRecyclerView()
        observeRankData()
        loadRankData()
    }

    private fun setupRecyclerView() {
        // Only pull-to-refresh is enabled, because one response supplies the whole list.
        bind.refreshLayout.setEnableLoadMore(false)
        bind.refreshLayout.setOnRefreshListener { loadRankData() }
        adapter = RankListAdapter(true, this)
        bind.recyclerView.adapter = adapter
        // Sets the margins to 7dp on the left and right, 0 on top and 20dp at the bottom.
        UiUtils.setMargins(
            bind.recyclerView,
            DensityUtils.dp2px(7),
            0,
            DensityUtils.dp2px(7),
            DensityUtils.dp2px(20)
        )
    }

    override fun toGameDetail(item: GameTypeConfigInfo.RankInfo) {
        startActivity(
            Intent(this, CommunityActivity::class.java)
                .putExtra("Community_id", item.communityId)
                .putExtra("gameId", item.gameId)
                .putExtra("position", 0)
        )

    }

    private fun observeRankData() {
        viewModel.gameRankLiveData.observe(this, Observer { gameTypeConfigInfo ->
            bind.refreshLayout.finishRefresh()
            // A null value is treated as a failed load: the error view is shown and load-more is
            // marked as finished.
            if (gameTypeConfigInfo != null) {
                bind.progress.showContent()
                bind.refreshLayout.finishLoadMore()
                adapter?.setList(gameTypeConfigInfo.rankInfos)
            } else {
                bind.progress.showError()
                bind.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        })

    }

    private fun loadRankData() {
        viewModel.loadGameRank(rankId)
    }
}
