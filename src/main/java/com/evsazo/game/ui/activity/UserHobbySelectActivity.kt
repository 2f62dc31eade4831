/*
 * Shows hobby communities in a four-column grid that does not scroll and lets the user pick some
 * before going on to MainActivity. The first load marks the first four fetched communities as
 * chosen. Each refresh asks for another batch sized to fill the grid up to 20. The chosen
 * communities are kept at the front of the list and kept in the order they were picked. Skip and
 * confirm both post to SplashViewModel, start MainActivity at once and finish this screen.
 */
package com.evsazo.game.ui.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.init.BaseActivity2
import app.ui.binding.ConversationItemBinding
import util.DensityUtils
import app.util2.ClickThrottle
import app.util2.ImageLoader
import cn.smssdk.gui.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.umeng.analytics.MobclickAgent
import com.evsazo.game.api.beans.JsonReqBuilder
import com.evsazo.game.api.beans.splash.HobbyCommunityBean
import com.evsazo.game.ui.viewmodel.SplashViewModel
import io.reactivex.rxjava3.functions.Consumer
import org.json.JSONArray

class UserHobbySelectActivity : BaseActivity2() {
    private lateinit var binding: ConversationItemBinding

    private val viewModel: SplashViewModel by viewModels()
    private var adapter: BaseQuickAdapter<HobbyCommunityBean, BaseViewHolder>? = null
    /**
     * Holds the communities in the order they were picked. The adapter list always begins with
     * these, and their count sets the size of the next request.
     */
    private val selectedCommunities = ArrayList<HobbyCommunityBean>()
    /**
     * Taken from each successful response and sent back only on refresh requests.
     */
    private var maxId = 0
    private var page = 1

    override fun initView() {
        binding = ConversationItemBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initListener() {
        // This must run before loadCommunities, because setList goes through adapter?. and a null
        // adapter would drop the first result without any error.
        initRecyclerView()
        binding.apply {
            nameView.setOnClickListener { onBackClick(it) }
            tvChange.setOnClickListener { onRefreshClick(it) }
            countView.setOnClickListener { onSkipClick(it) }
            actionView.setOnClickListener { onConfirmClick(it) }
        }

        loadCommunities(false)
    }

    private fun onBackClick(view: View) {
        MobclickAgent.onEvent(this, "xqpage_sybTab")
        finish()
    }

    private fun onRefreshClick(view: View) {
        // A fast repeated tap returns early, so neither page nor the request changes.
        if (ClickThrottle.isFastClickInClass()) return

        page++

        loadCommunities(true)
        MobclickAgent.onEvent(this, "xqpage_hyhTab")
    }

    private fun onSkipClick(view: View) {
        MobclickAgent.onEvent(this, "xqpage_tgTab")
        // Sends only the skip flag, with no community ids, and leaves this screen without waiting
        // on the post.
        JsonReqBuilder().withParam("skip", true).build().let {
            viewModel.postHobbyType(it)
        }
        startActivity(Intent(this@UserHobbySelectActivity, MainActivity::class.java))
        finish()
    }

    private fun onConfirmClick(view: View) {
        // The ids are sent in the order they were picked. With nothing selected, an empty array is
        // sent.
        JsonReqBuilder().withParam("communityIds", JSONArray(getSelectedIds())).build().let {
            viewModel.postHobbyType(it)
        }
        startActivity(Intent(this@UserHobbySelectActivity, MainActivity::class.java))
        finish()
    }

    /**
     * Called after the click listener has already flipped the tapped item's select flag, so
     * community.select is the new state.
     */
    private fun toggleSelection(position: Int) {
        val community = adapter?.getItem(position)
        val recordCommunities = adapter?.data
        val newCommunities = ArrayList<HobbyCommunityBean>()

        // For a newly chosen item, the list is rebuilt as the selection followed by the unchosen
        // items in their current order. With data [A,B,C,D,E,F], selection [A,B,C,D] and a tap on
        // F, the list becomes [A,B,C,D,F,E].
        if (community != null && community.select) {
            // 已选择，从自身删除并添加到已选列表
            selectedCommunities.add(community)
            val union1 = recordCommunities?.subtract(selectedCommunities)
            newCommunities.addAll(selectedCommunities)
            union1?.let { newCommunities.addAll(it) }
        } else {
            // A deselected item that was not the last one picked is pulled from the data, so it is
            // appended at the end below. With selection [A,B,C,D] and a tap on B, the list becomes
            // [A,C,D,E,F,B]. Tapping D instead leaves it in the data, so it stays in place and the
            // list becomes [A,B,C,D,E,F].
            if (selectedCommunities.indexOf(community) < selectedCommunities.size - 1) {
                recordCommunities?.remove(community)
            }
            selectedCommunities.remove(community)
            val union = recordCommunities?.subtract(selectedCommunities)
            newCommunities.addAll(selectedCommunities)
            union?.let { newCommunities.addAll(it) }
            if (newCommunities.size < 20 && !newCommunities.contains(community!!))
                newCommunities.add(community!!)
        }

        adapter?.setList(newCommunities)
        // False when there is no adapter. When every shown item is chosen, the refresh button is
        // hidden.
        val isAllChosen = adapter?.data?.size?.let { selectedCommunities.size == it } ?: false
        // The "change" button is hidden once every shown community is selected
        if (isAllChosen) {
            binding.tvChange.visibility = View.GONE
        } else {
            binding.tvChange.visibility = View.VISIBLE
        }
    }

    private fun loadCommunities(isRefresh: Boolean) {
        // The page size fills the 20 grid slots. With four chosen, 16 are requested.
        JsonReqBuilder().withParam("pageSize", 20 - selectedCommunities.size)
            .withParam("communityIds", JSONArray(getSelectedIds())).apply {
                if (isRefresh) {
                    withParam("maxId", maxId)
                }
            }.build().let {
                viewModel
                    .getHobbyData(it)
                    ?.subscribe({
                        if (it.isSuccess() && it.data != null) {
                            maxId = it.data!!.maxId
                            // This holds the same bean objects as the response, so the select
                            // flags set below show up in this list.
                            var newAllHobbyList: MutableList<HobbyCommunityBean> = arrayListOf()
                            newAllHobbyList.addAll(it.data!!.communities!!)
                            if (!isRefresh) {
                                it.data!!.communities?.forEachIndexed { index, communityBean ->
                                    communityBean.select = (index < 4)
                                }
                                // Only the first load picks a default selection, namely the first
                                // four results.
                                selectedCommunities.addAll(it.data!!.communities!!.take(4))
                            } else {
                                // subtract keeps the fetched order and drops fetched items that
                                // are equal to a selected one; selected items are then placed
                                // ahead of that result.
                                val union = newAllHobbyList.subtract(selectedCommunities)
                                newAllHobbyList = ArrayList()
                                newAllHobbyList.addAll(selectedCommunities)
                                newAllHobbyList.addAll(union)
                            }
                            // On refresh, this replaces every unchosen item with the newly fetched
                            // ones.
                            adapter?.setList(newAllHobbyList)
                        }
                    }, IgnoreErrorConsumer.instance)?.let { addDisposable(it) }
            }
    }

    /**
     * The ids come out in selection order, matching selectedCommunities.
     */
    private fun getSelectedIds(): List<Int> {
        val selectedIds = ArrayList<Int>()
        for (community in selectedCommunities)
            selectedIds.add(community.communityId)
        return selectedIds
    }

    private fun initRecyclerView() {
        adapter = object : BaseQuickAdapter<HobbyCommunityBean, BaseViewHolder>(R.layout.hobby_item_layout) {
            override fun convert(holder: BaseViewHolder, item: HobbyCommunityBean) {
                holder.setText(R.id.tv_name, item.communityName)
                ImageLoader.getInstance()
                    .loadWithRadius(
                        item.communityLogoUrl, holder.getView<ImageView>(R.id.iv_img), DensityUtils.dp(15)
                    )
                // Both the overlay and the container show only for chosen items.
                holder.setVisible(R.id.iv_bg, item.select)
                holder.setVisible(R.id.ll_container, item.select)
                // The views and the flag flip first. toggleSelection then rebuilds the whole list,
                // and getItemPosition looks up where the item sits at the time of the tap.
                holder.itemView.setOnClickListener {
                    holder.setVisible(R.id.iv_bg, !item.select)
                    holder.setVisible(R.id.ll_container, !item.select)
                    item.select = !item.select
                    // 处理选择状态和移动item到底部
                    toggleSelection(getItemPosition(item))
                }
            }
        }
        binding.recyclerView.apply {
            layoutManager = NonScrollingGridLayoutManager(context)
            adapter = this@UserHobbySelectActivity.adapter
            setHasFixedSize(true)
        }
    }

    /**
     * The grid has 4 columns and no scrolling in either direction, so every item must fit on
     * screen. The 20-item limit on requests and on re-adding items keeps the list to that size.
     */
    private class NonScrollingGridLayoutManager(context: Context) :
        GridLayoutManager(context, 4) {
        override fun canScrollHorizontally(): Boolean {
            return false
        }

        override fun canScrollVertically(): Boolean {
            return false
        }
    }

    /**
     * A single shared instance whose accept hands the error to an empty onError, so failed loads
     * leave the list unchanged.
     */
    private class IgnoreErrorConsumer : Consumer<Throwable> {
        companion object {
            val instance = IgnoreErrorConsumer()
        }

        fun onError(throwable: Throwable) {
        }

        override fun accept(t: Throwable) {
            onError(t)
        }
    }
}
