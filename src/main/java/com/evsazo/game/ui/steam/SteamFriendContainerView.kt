/*
 * Shows a Steam friend count and up to five avatars, and sends any tap on the view, its icon, its
 * count text or an avatar to the full friend list page. bindFriendList stores the bean whose
 * steamSummaryUrl that page receives. setFriendHeads only swaps the avatars and leaves the count
 * and stored bean unchanged. Both refresh by clearing the adapter and adding a new slice, with
 * item animations turned off.
 */
package com.evsazo.game.ui.steam

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evsazo.game.R
import com.evsazo.game.busibase.pop.http.body.resp.SteamFriend
import com.evsazo.game.busibase.pop.http.body.resp.SteamFriendListBean
import com.evsazo.game.busibase.view.ext.startActivityEx
import app.ui.binding.ChatItemBinding
import app.util2.ImageLoader
import util.DensityUtils
import utils.ListUtils

/** Steam 好友入口控件：好友数量 + 头像列表 */


class SteamFriendContainerView(
    context: Context, attribute: AttributeSet
) : FrameLayout(context, attribute) {

    private val binding = ChatItemBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Null until bindFriendList runs, so an earlier tap opens the page with a null friendurl
     * extra.
     */
    private var friendListBean: SteamFriendListBean? = null

    /**
     * Created on first use, which is setHeadFriendAdapter during init.
     */
    private val headAdapter by lazy {
        FriendHeadAdapter().apply {
            setOnItemClickListener { _, _, _ -> openFriendListPage() }
        }
    }

    init {
        binding.imageView.setOnClickListener { openFriendListPage() }


        binding.textView2.setOnClickListener { openFriendListPage() }

        // 关闭条目动画
        binding.rvFriendEllipse.itemAnimator = null

        setOnClickListener {
            openFriendListPage()
        }
        setHeadFriendAdapter()
    }

    /** 提供外部（Fragment）绑定好友列表数据 */
    fun bindFriendList(friendList: SteamFriendListBean) {
        // Clearing first stops avatars from an earlier call from piling up, since addData appends.
        headAdapter.data.clear()
        headAdapter.notifyDataSetChanged()
        this.friendListBean = friendList
        // 数量 & 文案
        binding.rvFriendEllipse.visibility =
            if (friendList.friendCount > 0) VISIBLE else GONE
        // Counts above 99 show as "99+", so 150 shows 99+ and 42 shows 42; a count of 0 or less
        // hides the avatar row but still shows the number.
        binding.textView2.text = if (friendList.friendCount > 99) "99+" else friendList.friendCount.toString()
        // 仅展示前5个头像
        friendList.steamFriends?.let { list ->
            val heads: List<SteamFriend>? = ListUtils.safeSubList(list, 0, 5)
            heads?.let { headAdapter.addData(it) }
        }
    }

    /** 仅刷新头像列表（前5个） */
    fun setFriendHeads(friendList: List<SteamFriend>) {
        headAdapter.data.clear()
        headAdapter.notifyDataSetChanged()
        // Row visibility is not touched here, so a row hidden by a zero count stays hidden.
        val heads: List<SteamFriend>? = ListUtils.safeSubList(friendList, 0, 5)
        heads?.let { headAdapter.addData(it) }
    }

    fun setHeadFriendAdapter() {
        val recyclerView = binding.rvFriendEllipse
        // Horizontal and not reversed, so avatars run left to right in list order.
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.adapter = headAdapter
        DensityUtils.setMargins(recyclerView, 0, 0, DensityUtils.dip2px(5), 0)
     }

    /** 头像列表适配器 */

    class FriendHeadAdapter : BaseQuickAdapter<SteamFriend, BaseViewHolder>(R.layout.item_header_mine_friend) {
        /**
         * Each avatar gets 3dp rounded corners and a white border of width 1.
         */
        override fun convert(holder: BaseViewHolder, item: SteamFriend) {
            ImageLoader.getInstance()
                .loadRoundedWithBorder(
                    item.avatar,
                    holder.getView<ImageView>(R.id.iv_avatar),
                    DensityUtils.dip2px(3), // 圆角3dp
                    Color.WHITE,
                    1f
                )
        }
    }

    /** 跳转好友完整页 */
    fun openFriendListPage() {
        (context as Activity).startActivityEx(SteamFriendNewActivity::class.java,"friendurl" to friendListBean?.steamSummaryUrl)
    }
}
