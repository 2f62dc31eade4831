package com.evsazo.game.my.user

import android.animation.ObjectAnimator
import android.os.Bundle
import androidx.fragment.app.viewModels
import com.evsazo.game.api.beans.BaseBean
import com.evsazo.game.api.beans.my.MyCreationDetailsBean
import io.reactivex.rxjava3.functions.Consumer
import com.hjq.toast.Toaster

/**
 * Lists one tab of a user's creations. The user, the tab code and the tab key all come from the
 * arguments set in newInstance.
 */
class CreationChildFragment : BaseVmActListFragment<MyCreationDetailsBean>() {
    companion object {
        const val UID = "UID"
        const val KEY = "KEY"
        const val CODE = "CODE"
        /**
         * Values go into the arguments Bundle, not fields, so they survive when the system
         * recreates the fragment.
         */
        fun newInstance(uid: Int, code: Int, tabKey: String): CreationChildFragment {
            val args = Bundle()
            val fragment = CreationChildFragment()
            args.putInt(UID, uid)
            args.putInt(CODE, code)
            args.putString(KEY, tabKey)
            fragment.arguments = args
            return fragment
        }
    }

    private var uid: Int = 0
    private var code: Int = 0
    private var tabKey: String = ""


    /**
     * Fields are filled before super.initData() so that any load started there sees them. Missing
     * arguments fall back to 0 and "".
     */
    override fun initData() {
        uid = arguments?.getInt(UID) ?: 0
        code = arguments?.getInt(CODE) ?: 0
        tabKey = arguments?.getString(KEY) ?: ""
        super.initData()
    }

    override fun initAdapter(): BaseAdapter<MyCreationDetailsBean> {
        return CreationChildAdapter(this)
    }

    override fun setOnItemClick() {
        (mAdapter as CreationChildAdapter).apply {
            setOnItemClickListener { itemView, item, position ->
                VideoDetailsPopup.showVideoDetails(activity, item, position, communityVm.showList())
            }
            addOnItemChildClickListener(R.id.imgLike) { mView, item, position ->
                if (VerifyLoginUtil.isNotLogin(activity)) return@addOnItemChildClickListener
                if (item.isOpenLike) {
                    seedLike(item, position)
                } else {
                    cancelLike(item, position)
                }
            }
        }
    }

    /**
     * Used as the page size for page 1 in requestList, so the first request asks for up to
     * Int.MAX_VALUE items.
     */
    override fun itemCount(): Int = Int.MAX_VALUE

    override fun firstLoad(callback: BaseUIChangeViewModel.UIChangeLiveData<String>) {
        // The loading dialog is shown only on the initial load, not on refresh.
        if (!isRefresh) {
            callback.showLoading("")
        }
        requestList(1, callback)
    }

    private val communityVm: CommunityVM by viewModels()

    private val lastStartId = HashMap<Int, Long?>()
    private var time: String? = null
    private fun seedLike(mItem: MyCreationDetailsBean, position: Int) {
        if (!mItem.isOpenLike) {
            setLikeView(mItem, R.id.imgLike)
            communityVm.seedLike(mItem.detailsId)
                .to(bindLifecycle())
                .subscribe(
                    LikeAddConsumer(
                        mItem,
                        this,
                        position
                    ), ErrorConsumer
                )
        } else {
            Toaster.show(R.string.video_already)
        }
    }

    private fun cancelLike(mItem: MyCreationDetailsBean, position: Int) {
        mItem.isOpenLike = !mItem.isOpenLike
        setLikeView(mItem, R.id.imgLike)
        communityVm.unseedLike(mItem.detailsId)
            .to(bindLifecycle())
            .subscribe(LikeRemoveConsumer(mItem, this, position), ErrorConsumer)

    }

    /**
     * Updates the bean and the row from likeFlag before the server answers: 1 marks it liked and
     * adds one to likeNum, anything else unmarks it and subtracts one.
     */
    private fun setLikeView(detailsBean: MyCreationDetailsBean, viewId: Int) {
        if (detailsBean.likeFlag == 1) {
            detailsBean.isOpenLike = true
            detailsBean.likeNum += 1
            ObjectAnimator.ofFloat(mAdapter!!.providerCell(viewId), "", 0.2f, 1f).setDuration(150).start()
        } else {
            detailsBean.isOpenLike = false
            detailsBean.likeNum -= 1
            ObjectAnimator.ofFloat(mAdapter!!.providerCell(viewId), "", 1f, 0.2f).setDuration(150).start()
        }
        mAdapter!!.notifyItemChanged(getBindingAdapterPosition())
    }


    class LikeAddConsumer(
        val bean: MyCreationDetailsBean,
        val fragment: CreationChildFragment,
        val position: Int
    ) :
        Consumer<BaseBean> {
        override fun accept(it: BaseBean) {
            // 40101 is handled like a success
            if (it.isSuccess || it.code == 40101) {
                bean.likeFlag = 1
                bean.likeNum += 1
                fragment.communityVm.getCode(fragment.communityVm.showList())
            } else {
                Toaster.show(it.msg)
                // Shows the server message and redraws the row at the position captured when it
                // was clicked.
                fragment.mAdapter!!.notifyItemChanged(position)
            }
        }
    }

    class LikeRemoveConsumer(
        val bean: MyCreationDetailsBean,
        val fragment: CreationChildFragment,
        val position: Int
    ) :
        Consumer<BaseBean> {
        override fun accept(it: BaseBean) {
            if (it.isSuccess || it.code == 40101) {
                bean.likeFlag = 0
                bean.likeNum -= 1
            } else {
                Toaster.show(it.msg)
                fragment.mAdapter!!.notifyItemChanged(position)
            }
        }
    }


    /**
     * Request errors are dropped, so the row keeps the state setLikeView gave it.
     */
    object ErrorConsumer : Consumer<Throwable> {
        override fun accept(it: Throwable) {
        }
    }

    /**
     * Page 1 uses page index 1 and the itemCount() size. Later pages use pageIndex + 1 and
     * DEFAULT_PAGE_ITEM_COUNT.
     */
    private fun requestList(maxPage: Int, callback: BaseUIChangeViewModel.UIChangeLiveData<String>) {
        myCreationVm.setPageSize(if (maxPage == 1) itemCount() else DEFAULT_PAGE_ITEM_COUNT)
        if (maxPage == 1 && lastStartId[maxPage] == 0L) {
            if (time == null) callback.mDismissDialogEvent!!.postValue("")
            else callback.mDismissDialogEvent!!.postValue(null)
        }
        myCreationVm.setPageIndex(if (maxPage == 1) 1 else pageIndex + 1)

        myCreationVm.loadVideo(callback, lastStartId[maxPage],code,tabKey,uid)
    }

    private val myCreationVm: MyCreationVM by viewModels()

}
