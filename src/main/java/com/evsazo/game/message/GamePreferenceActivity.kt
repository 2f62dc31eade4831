/*
 * Shows a paged list of game-preference messages, where each row holds its own list of priced
 * games, and opens a community screen when a game is tapped. initView must run before
 * initListener, because initListener reads the lateinit binding and starts the first request.
 * Every request reads the page field and collects a view-model flow in lifecycleScope, which
 * updates the refresh layout, the progress widget and the outer adapter. onStart registers
 * Constants.ID_GAME as the P2P chatting account. onStop and onDestroy reset the account to none,
 * but only while IMManager reports a login.
 */
package com.evsazo.game.message

import android.graphics.Color
import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.init.ViewModelActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.yunxin.kit.chatkit.repo.ChatRepo
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.evsazo.game.R
import com.evsazo.game.api.beans.track.BITrackEvent
import com.evsazo.game.api.beans.track.BITrackItem
import com.evsazo.game.api.beans.track.BITrackPage
import com.evsazo.game.busibase.constant.Constants
import com.evsazo.game.busibase.pop.http.body.resp.GamePreferItem
import com.evsazo.game.busibase.pop.http.body.resp.GamePreferList
import com.evsazo.game.busibase.view.ext.intColor
import com.evsazo.game.busibase.view.ext.startActivityEx
import com.evsazo.game.helper.BiTrackReporter
import com.evsazo.game.ui.activity.CommunityActivity
import app.util2.ImageLoader
import app.util2.TimeUtils
import app.ui.binding.NameListBinding
import app.ext.toggleLoading
import app.util.JsonParser
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import resource.Resource
import util.DensityUtils

class GamePreferenceActivity : ViewModelActivity() {
    private lateinit var mViewBinding: NameListBinding

    private val viewModel by viewModels<GamePreferenceViewModel>()

    private val adapter by lazy { GamePreferenceListAdapter() }

    /**
     * The page index starts at 1. Refresh and retry reset it to 1, and load-more increments it.
     * The request reads it to decide whether to clear the list and whether to toggle load-more.
     */
    private var page = 1

    override fun initListener() {
        mViewBinding.imageCover.setOnClickListener { onBackClick(it) }
        mViewBinding.recyclerView.adapter = adapter
        DensityUtils.setPadding(mViewBinding.recyclerView, DensityUtils.dp(8), DensityUtils.dp(8), DensityUtils.dp(8), 0)
        mViewBinding.refreshLayout.setOnRefreshListener(::onRefresh)
        mViewBinding.refreshLayout.setOnLoadMoreListener(::onLoadMore)
        mViewBinding.progressWidget.setOnErrorViewClickListener(::onRetryClick)
        // The first load always asks for page 1, because page has not been changed yet.
        requestGamePreferList()
    }

    override fun initView() {
        mViewBinding = NameListBinding.inflate(layoutInflater)
        setContentView(mViewBinding.root)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The account is reset here as well as in onStop, and both places are guarded by the same
        // login check.
        if (IMManager.isLoggedIn()) {
            NIMClient.getService(MsgService::class.java)
                .setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None)
        }
    }

    override fun onStart() {
        super.onStart()
        // When ID_GAME is null, no chatting account is set.
        Constants.ID_GAME?.let {
            ChatRepo.setChattingAccount(it, SessionTypeEnum.P2P)
        }
    }

    override fun onStop() {
        if (IMManager.isLoggedIn()) {
            NIMClient.getService(MsgService::class.java)
                .setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None)
        }
        super.onStop()
    }

    /**
     * Each call launches a new collector in lifecycleScope, with a fixed page size of 20.
     */
    private fun requestGamePreferList() {
        viewModel.getGamePreferenceList(page, 20)
            .onEach {
                // Both finish calls run because either a refresh or a load-more may have started
                // this request.
                mViewBinding.refreshLayout.finishRefresh()
                mViewBinding.refreshLayout.finishLoadMore()
                // A Success ends with the last-page check. With totalPages 3, pages 1 and 2 leave
                // load-more on, and page 3 marks no more data. Null data counts as 0 pages, so
                // paging always stops.
                if (it is Resource.Success) {
                    // Clearing only on page 1 makes a refresh replace the list, while later pages
                    // append to it.
                    if (page == 1) adapter.data.clear()
                    if (it.data == null) {
                        mViewBinding.progressWidget.toggleLoading(page == 1)
                        // On the first page, null data also turns off load-more, so an empty
                        // screen cannot page further.
                        if (page == 1) mViewBinding.refreshLayout.setEnableLoadMore(false)
                    } else {
                        mViewBinding.progressWidget.showContent()
                        // Load-more is turned back on only when page 1 returns data. This undoes
                        // an earlier disable caused by null data.
                        if (page == 1) mViewBinding.refreshLayout.setEnableLoadMore(true)
                        it.data?.content?.let { list ->
                            adapter.addData(list)
                        }
                    }
                    // Last page reached: no more data to load
                    if (page >= (it.data?.totalPages ?: 0)) mViewBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    // Any non-Success value shows the error view. Its click handler reloads from
                    // page 1.
                    mViewBinding.progressWidget.showError()
                }
            }
            .launchIn(lifecycleScope)
            .start()
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        requestGamePreferList()
    }

    private fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page is advanced before the request, so the request fetches the next page.
        page++
        requestGamePreferList()
    }

    private fun onRetryClick(view: View) {
        page = 1
        requestGamePreferList()
    }

    /**
     * Binds one game: a cover with a 6dp corner radius, the name, and the two prices, each
     * prefixed with its unit. Visibility is decided by the price branches below.
     */
    class GameItemAdapter : BaseQuickAdapter<GamePreferItem, BaseViewHolder>(R.layout.item_game_prefer) {
        override fun convert(holder: BaseViewHolder, item: GamePreferItem) {
            ImageLoader.getInstance().loadWithRadius(
                item.faceUrl, holder.getView<ImageView>(R.id.iv_cover), DensityUtils.dp(6)
            )
            holder.setText(R.id.tv_name, item.gameName)
            // When price is null, these strings hold "null", but the first branch below hides both
            // views.
            holder.setText(R.id.tv_current_price, "${item.price?.priceUnit}${item.price?.currentPrice}")
            holder.setText(R.id.tv_original_price, "${item.price?.priceUnit}${item.price?.originalPrice}")
            // The flag is OR-ed into the existing paint flags, so the original price is always
            // struck through.
            holder.getView<TextView>(R.id.tv_original_price).paint.apply { flags = flags or Paint.STRIKE_THRU_TEXT_FLAG }
            holder.setText(R.id.tv_discount, "${item.price?.discount}%")
            // There are three cases: no price, free (free == 1), and a paid price. In the first
            // two cases, a text label replaces all three price views.
            if (item.price == null) {
                holder.setVisible(R.id.selectNum, true)
                holder.setText(R.id.selectNum, "暂无价格")
                holder.setVisible(R.id.tv_current_price, false)
                holder.setVisible(R.id.tv_original_price, false)
                holder.setVisible(R.id.tv_discount, false)
            } else if (item.price!!.free == 1) {
                holder.setVisible(R.id.selectNum, true)
                holder.setText(R.id.selectNum, "免费开玩")
                holder.setVisible(R.id.tv_current_price, false)
                holder.setVisible(R.id.tv_original_price, false)
                holder.setVisible(R.id.tv_discount, false)
            } else {
                holder.setVisible(R.id.selectNum, false)
                holder.setVisible(R.id.tv_current_price, true)
                // A discount that is null, empty or "0" shows only the current price, in black.
                // Any other value, for example "20", shows it in red with the struck original
                // price and "20%".
                if (item.price!!.discount.isNullOrEmpty() || "0" == item.price!!.discount) {
                    holder.setVisible(R.id.tv_original_price, false)
                    holder.setVisible(R.id.tv_discount, false)
                    holder.setTextColor(R.id.tv_current_price, Color.BLACK)
                } else {
                    holder.setTextColor(R.id.tv_current_price, "#fe5766".intColor())
                    holder.setVisible(R.id.tv_original_price, true)
                    holder.setVisible(R.id.tv_discount, true)
                }
            }
        }
    }

    /**
     * It is inner so that click handling can use the activity's viewModel and lifecycleScope.
     * Every bind builds a fresh GameItemAdapter for the row's nested RecyclerView.
     */
    inner class GamePreferenceListAdapter : BaseQuickAdapter<GamePreferList, BaseViewHolder>(R.layout.item_game_prefer_list) {
        override fun convert(holder: BaseViewHolder, item: GamePreferList) {
            // A null send time is passed as an empty string.
            holder.setText(R.id.tv_send_time, TimeUtils.formatRelativeTime(item.sendTime ?: ""))
            holder.getView<RecyclerView>(R.id.recycler_view).apply {
                val activity = this@GamePreferenceActivity
                // The top padding is reapplied on every bind of the nested list.
                DensityUtils.setPadding(this, 0, DensityUtils.dp(12), 0, 0)
                val gameAdapter = GameItemAdapter()
                item.gameList?.let { gameAdapter.addData(it) }
                // A tap does nothing when the message id is null. Otherwise it reports a click,
                // passing the message id and the tapped game's relatedId.
                gameAdapter.setOnItemClickListener { adapter, view, i ->
                    val id = item.id ?: return@setOnItemClickListener
                    viewModel.clickGamePrefer(id.toLong(), gameAdapter.data[i].relatedId)
                        .onEach {
                            // For each emitted value, the tapped game is tracked as JSON and
                            // CommunityActivity is opened with its gameId converted to Int.
                            BiTrackReporter.trackWithExtra(
                                BITrackItem.GAME, BITrackPage.GAME_TH, BITrackEvent.CLICK, JsonParser.getInstance().toJson(adapter.data[i] as GamePreferItem)
                            )
                            activity.startActivityEx(
                                CommunityActivity::class.java, "gameId" to (adapter.data[i] as GamePreferItem).gameId.toInt()
                            )
                        }
                        .launchIn(activity.lifecycleScope)
                        .start()
                }
                // The adapter is attached only after its data and click listener are set.
                adapter = gameAdapter
            }
        }

    }
}
