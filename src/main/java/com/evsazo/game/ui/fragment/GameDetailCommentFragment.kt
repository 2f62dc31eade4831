/*
 * Shows one game's comments as a paged list inside a parent GameDetailFragment, which drives
 * paging by calling refresh and loadNextPage. Every load goes through GameVM.loadGameComments with
 * the shared page and filterType fields. The observer registered in loadData uses the page value
 * to decide whether to replace or append results. initData must run first, because bind and
 * viewModel are assigned only there and every other step reads them. Item callbacks from
 * CommentAdapter open detail or user screens, send like, unlike and happy toggles, and let the
 * author edit or delete their own review through a popup menu.
 */
package com.evsazo.game.ui.fragment

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.feed.CommentAdapter
import app.init.BaseFragment
import app.share.BadgeDialog2
import app.share.CommonDialog3
import app.ui.binding.HeaderListBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.umeng.analytics.MobclickAgent
import com.evsazo.game.R
import com.evsazo.game.api.beans.JsonReqBuilder
import com.evsazo.game.api.beans.game.GameCommunityCommentBean
import com.evsazo.game.api.beans.my.MyCreationDetailsBean
import com.evsazo.game.api.beans.my.PopupBean
import com.evsazo.game.api.beans.track.BITrackPage
import com.evsazo.game.base.MyApplication
import com.evsazo.game.busibase.pop.http.body.resp.VideoDetailsBean
import com.evsazo.game.busibase.view.ext.gone
import com.evsazo.game.busibase.view.ext.visible
import com.evsazo.game.listener.view.CommonDialogListener
import com.evsazo.game.listener.view.GameCommentItemListener
import com.evsazo.game.ui.activity.UserCenterActivity
import com.evsazo.game.ui.fragment.game.GamePublishDetailActivity
import com.evsazo.game.ui.fragment.game.PublishGameReviewActivity
import com.evsazo.game.ui.fragment.game.vm.GameVM
import com.evsazo.game.utils.AppUtils
import com.evsazo.game.utils.UiUtils
import report.ReportPopup
import util.DensityUtils
import ui.viewmodel.MobileGameViewModel

class GameDetailCommentFragment : BaseFragment(), GameCommentItemListener {


    companion object {
        /**
         * Stores the id under the "gameId" argument key; the lazy gameId field reads it back and
         * gets 0 if the key is absent.
         */
        fun newInstance(gameId: Int): GameDetailCommentFragment {
            val fragment = GameDetailCommentFragment()
            val bundle = Bundle()
            bundle.putInt("gameId", gameId)
            fragment.arguments = bundle
            return fragment
        }
    }

    // 游戏ID
    private val gameId: Int? by lazy { arguments?.getInt("gameId", 0) }

    // binding
    private lateinit var bind: HeaderListBinding

    //父页面ViewModel
    private val sharedViewModel: MobileGameViewModel by activityViewModels {
        // The factory is built against the host activity, so the instance is shared with other
        // fragments of the same activity.
        SavedStateViewModelFactory(MyApplication.application, requireActivity())
    }

    // 当前使用的adapter
    private var adapter: BaseQuickAdapter<MyCreationDetailsBean, BaseViewHolder>? = null

    /**
     * Returns the binding inflated in initData; because bind is lateinit, calling this before
     * initData would throw.
     */
    override fun createContentView(): View {
        return bind.root
    }

    // 筛选类型
    private var filterType: Int = 1

    // 当前页
    private var page: Int = 1

    private lateinit var viewModel: GameVM

    override fun initView() {
        adapter = CommentAdapter(this)
        bind.recyclerView.apply {
            // The this@ qualifier is needed because inside apply a bare adapter refers to the
            // RecyclerView's own property.
            adapter = this@GameDetailCommentFragment.adapter
            // 列表自身不滚动，交给外层容器
            layoutManager = object : LinearLayoutManager(requireContext()) {
                // With vertical scrolling off, the list never requests pages itself; new pages
                // come only from loadNextPage and refresh calls made from outside.
                override fun canScrollVertically(): Boolean = false
            }
        }
        bindFilterListener()
    }

    private fun loadComments() {
        // Passes the current page and filterType; the observer later reads page again to choose
        // between replacing and appending.
        viewModel.loadGameComments(gameId.toString(), page, filterType)
    }

    /**
     * 顶部筛选
     */
    private fun bindFilterListener() {
        // Any sort change restarts at page 1, so the observer replaces the list rather than
        // appending to it.
        bind.layoutCommentTitle.rgSort.setOnCheckedChangeListener { radioGroup, id: Int ->
            page = 1
            // New maps to filterType 3, hot to 1 and the sup button to 2; the starting value 1
            // matches hot. An id outside these three leaves filterType unchanged but still
            // reloads.
            when (id) {
                bind.layoutCommentTitle.mRbNew.id -> filterType = 3
                bind.layoutCommentTitle.mRbHot.id -> filterType = 1
                bind.layoutCommentTitle.mRbSup.id -> filterType = 2
            }
            (parentFragment as? GameDetailFragment)?.disableLoadMore()
            loadComments()
        }
    }
    //============================================根据下拉/上拉加载更多=================================================

    fun loadNextPage(finish: (() -> Unit)? = null) {
        // Increments page before the request, so the first call after a refresh asks for page 2.
        // finish runs right after the request is issued, not when the response arrives.
        page++
        viewModel.loadGameComments(gameId.toString(), page, filterType)
        finish?.invoke()
    }

    fun refresh(finish: (() -> Unit)? = null) {
        // Resetting to page 1 makes the observer replace the adapter contents.
        page = 1
        viewModel.loadGameComments(gameId.toString(), page, filterType)
        finish?.invoke()
    }

    /**
     * Creates the binding and a fragment-scoped GameVM; everything else reads these lateinit
     * fields, so this must happen first.
     */
    override fun initData() {
        bind = HeaderListBinding.inflate(layoutInflater)
        viewModel = ViewModelProvider(this).get(GameVM::class.java)
    }

    override fun loadData() {
        // Retrying after an error restarts from the first page.
        bind.progress.setOnErrorViewClickListener {
            page = 1
            loadComments()
        }
        // A null bean is treated as a failed load and shows the error view; otherwise the page set
        // by the last request decides the outcome.
        viewModel.gameCommentLiveData.observe(this, Observer { bean: GameCommunityCommentBean? ->
            (parentFragment as? GameDetailFragment)?.setRefreshing(false)
            // The header is shown on every result and hidden again only for an empty first page.
            bind.layoutCommentTitle.layoutCommentTitle.visible()
            if (bean != null) {
                // An empty result on page 1 shows the empty view; on later pages the list is left
                // as it is. In both cases the parent gets setRefreshing(true).
                if (bean.content.isEmpty()) {
                    if (page == 1) {
                        bind.progress.showEmpty()
                        // 第一页为空的时候，隐藏顶部
                        bind.layoutCommentTitle.layoutCommentTitle.gone()
                    }
                    (parentFragment as? GameDetailFragment)?.setRefreshing(true)
                } else {
                    bind.progress.showContent()
                    // Page 1 replaces the list, for example after a sort change; page 3 is
                    // appended after pages 1 and 2.
                    if (page == 1) {
                        adapter?.setList(bean.content)
                    } else {
                        adapter?.addData(bean.content)
                    }
                }
            } else {
                bind.progress.showError()
            }
        })
        loadComments()
    }

    override fun clickItem(data: MyCreationDetailsBean) {
        // Logs an analytics event, then opens the review detail with fromType 0.
        MobclickAgent.onEvent(requireContext(), "yxxqy_pjnrxqlb")
        startActivity(Intent(requireContext(), GamePublishDetailActivity::class.java)
                .putExtra("reviewId", data.id).putExtra("fromType", 0))
    }

    override fun clickUser(uid: String) {
        val startUserCenter = Intent(requireContext(), UserCenterActivity::class.java)
        // uid arrives as a String and is converted with toInt, which throws NumberFormatException
        // for non-numeric text.
        startUserCenter.putExtra("user_id", uid.toInt())
        startActivity(startUserCenter)
    }

    override fun like(data: MyCreationDetailsBean) {
        val req = JsonReqBuilder()
        // The status sent is the opposite of the current flag: likeFlag 1 sends 0, and any other
        // value sends 1. operateType 1 marks a like.
        req.withParam("status", if (data.likeFlag == 1) 0 else 1)
        req.withParam("operateType", 1)
        req.withParam("reviewId", data.id)

        // submitJsonForBase may return null, in which case nothing is subscribed. Both handlers
        // are empty, so the list is not updated here; the subscription is passed to addDisposable.
        viewModel.submitJsonForBase(req.build())?.subscribe({ }, { })?.let {
            addDisposable(it)
        }
    }

    override fun unLike(data: MyCreationDetailsBean) {
        val req = JsonReqBuilder()
        // Same toggle rule as like, applied to unlikeFlag with operateType 2.
        req.withParam("status", if (data.unlikeFlag == 1) 0 else 1)
        req.withParam("operateType", 2)
        req.withParam("reviewId", data.id)
        viewModel.submitJsonForBase(req.build())?.subscribe({ }, { })?.let {
            addDisposable(it)
        }
    }

    override fun happy(data: MyCreationDetailsBean) {
        val req = JsonReqBuilder()
        // Same toggle rule, applied to happyFlag with operateType 3.
        req.withParam("status", if (data.happyFlag == 1) 0 else 1)
        req.withParam("operateType", 3)
        req.withParam("reviewId", data.id)
        viewModel.submitJsonForBase(req.build())?.subscribe({ }, { })?.let {
            addDisposable(it)
        }
    }

    override fun clickBadge(badgeId: Int?, uid: String?) {
        // The dialog is attached to the child fragment manager under the tag "badge".
        val dialogFragment = BadgeDialog2(badgeId, uid, BITrackPage.UGC_REPLY)
        dialogFragment.show(childFragmentManager, "badge")
    }

    //=================================================弹出窗口=============================================================
    override fun clickMore(view: View, data: MyCreationDetailsBean) {
        // Compares the signed-in user id, as text, with the review's createBy; only the author
        // gets the edit/delete menu, and everyone else gets the report popup.
        if (TextUtils.equals(AppUtils.getUserId().toString(), data.createBy)) {
            showPopupMenu(data, view)
        } else {
            ReportPopup().showPopup(view, true)
        }
    }

    //删除
    fun showDeleteDialog(review: VideoDetailsBean, view: View) {
        CommonDialog3(requireContext(), object : CommonDialogListener {
            override fun onCancel() {

            }

            // Deletes by the review id as a string; on success the list reloads from page 1, and
            // errors are ignored. Cancel does nothing.
            override fun onSure() {
                viewModel.removeCommunityItem(
                        // reviewId
                        review.id.toString()
                )?.subscribe({
                    page = 1
                    loadComments()
                }, { })?.let {
                    addDisposable(it)
                }
            }
        }).show()
    }


    //====================================================================================================================
    private fun showPopupMenu(bean: MyCreationDetailsBean, view: View) {

        var popupWindow = PopupWindow()
        val mView = layoutInflater.inflate(R.layout.popup_arrow, null)
        val recyclerView: RecyclerView = mView.findViewById(R.id.recyclerView)
        val mAdapter = MobileGameFragment.PopupMenuAdapter()
        // Dims the host window to 0.3 alpha while the menu is open; the dismiss listener set below
        // restores it to 1.0.
        UiUtils.setWindowAlpha(0.3f)
        mAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view1: View, position: Int ->
            val item: PopupBean = mAdapter.getItem(position)
            // rightIcon doubles as the action code: 0 is the edit entry, which opens
            // PublishGameReviewActivity with the review's data and fromType 2. Any other value
            // opens the delete dialog.
            if (item.rightIcon == 0) {
                startActivity(Intent(requireContext(), PublishGameReviewActivity::class.java)
                        .putExtra("gameId", bean.gameId)
                        .putExtra("reviewId", bean.id)
                        .putExtra("gameName", bean.gameName)
                        .putExtra("score", bean.reviewScore)
                        .putExtra("fromType", 2))
            } else {
                showDeleteDialog(bean, view1)
            }

            // Dismissing after either choice also triggers the alpha reset.
            popupWindow.dismiss()
        }
        recyclerView.adapter = mAdapter

        // Edit is offered only when auditStatus is 1; delete is always added, so the menu has one
        // or two entries.
        if (bean.auditStatus == 1) {
            mAdapter.addData(PopupBean("编辑", R.mipmap.icon_10, 0))
        }
        mAdapter.addData(PopupBean("删除", R.mipmap.icon_15, 1))
        popupWindow.setOnDismissListener { UiUtils.setWindowAlpha(1.0f) }
        popupWindow.width = DensityUtils.dp(94)
        popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.setContentView(mView)
        // Gives the window a transparent background; with outside touches and focus enabled, a tap
        // outside closes it.
        popupWindow.setBackgroundDrawable(ColorDrawable(0))
        popupWindow.isOutsideTouchable = true
        popupWindow.isTouchable = true
        popupWindow.isFocusable = true

        // Drops the 94dp-wide menu below the anchor, shifted 55dp to the left.
        popupWindow.showAsDropDown(view, DensityUtils.dp(-55), 0)
    }


}
