/*
 * A FrameLayout that lists community search results in a RecyclerView and reports taps through
 * onItemClickListener. showCommunities swaps in a new list, shows an empty-state view when that
 * list is empty, and makes the container visible. Each row binds a rounded thumbnail, the
 * community name and a follower and discussion count line.
 */
package com.evsazo.game.ui.post

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evsazo.game.R
import com.evsazo.game.busibase.bean.SearchCommunityResp
import com.evsazo.game.busibase.view.corner
import com.evsazo.game.busibase.view.ext.visible
import app.ui.binding.FrameRootBinding
import app.ui.binding.RecyclerFrameBinding
import util.setItemSpacing

/**
 * This is the only constructor, and it requires a non-null AttributeSet.
 */
class PostCommunityPickPopContainer(context: Context, attributeSet: AttributeSet) :
    FrameLayout(context, attributeSet) {
    var onItemClickListener: ((SearchCommunityResp) -> Unit)? = null

    /**
     * attachToRoot is true, so the recycler layout becomes this view's child without an addView
     * call.
     */
    private val binding = RecyclerFrameBinding.inflate(LayoutInflater.from(context), this, true)

    private val mCommunityAdapter by lazy {
        CommunityAdapter().apply {
            // The listener is read at click time, so one set later still applies; data[position]
            // comes from the list last given to showCommunities.
            setOnItemClickListener { _, _, position ->
                onItemClickListener?.invoke(data[position])
            }
        }
    }

    init {
        binding.recyclerView.adapter = mCommunityAdapter
        binding.recyclerView.setItemSpacing(16, 16)
    }

    fun showCommunities(list: MutableList<SearchCommunityResp>) {
        mCommunityAdapter.data.clear()
        mCommunityAdapter.setNewInstance(list)
        // Each empty call inflates a fresh empty-state view; a non-empty list removes it so the
        // rows show.
        if (list.isEmpty()) {
            val emptyView = FrameRootBinding.inflate(LayoutInflater.from(context))
            mCommunityAdapter.setEmptyView(emptyView.root)
        } else {
            mCommunityAdapter.removeEmptyView()
        }
        visible()
    }

    class CommunityAdapter : BaseQuickAdapter<SearchCommunityResp, BaseViewHolder>(R.layout.layout_find_item) {
        override fun convert(holder: BaseViewHolder, item: SearchCommunityResp) {
            holder.getView<ImageView>(cn.smssdk.gui.R.id.iv_avatar)
                .corner(com.netease.yunxin.kit.chatkit.ui.R.drawable.img_placeholder, item.thumbnailPath, 8)
            holder.setText(cn.smssdk.gui.R.id.tv_nickname, item.name)
            // Example: strFollowerNum "12" and strDiscussionNum "3" give "关注12  讨论3", with two
            // spaces between the parts.
            holder.setText(
                com.netease.yunxin.kit.chatkit.ui.R.id.tv_desc,
                "关注" + item.strFollowerNum + "  讨论" + item.strDiscussionNum
            )
        }
    }
}
