/*
 * Shows a RecyclerView list of CommunityHotItemBean rows, each with a title and a reply-count
 * text, and reports taps through an optional callback. Callers push whole lists through
 * submitList. AsyncListDiffer diffs each new list against the current one off the main thread,
 * using CommunityHotDiffCallback, and then dispatches the row changes to this adapter. Item counts
 * and binding read only its currentList.
 */
package com.evsazo.game.home.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import cn.smssdk.R
import com.evsazo.game.api.beans.community.CommunityHotItemBean
import app.ext.ellipsize

class CommunityHotAdapter(
    private val onItemClick: ((CommunityHotItemBean) -> Unit)?,
) : RecyclerView.Adapter<CommunityHotAdapter.CommunityHotViewHolder>() {

    private val diffCallback = CommunityHotDiffCallback()

    private val asyncListDiffer = AsyncListDiffer(this, diffCallback)

    override fun onBindViewHolder(holder: CommunityHotViewHolder, position: Int) {
        val hotItem = asyncListDiffer.currentList[position]
        // 配置 title TextView
        (holder.itemView.findViewById(R.id.title) as TextView).apply {
            letterSpacing = 0f
            // The text is set inside post, so it runs after this bind call returns. Until then a
            // recycled holder still shows its earlier title. A null title sets the text to null.
            post{
                text = hotItem.title?.let { ellipsize(it) }

            }
        }

        holder.itemView.findViewById<TextView>(com.evsazo.game.R.id.time).text = hotItem.strReplyNum



        // The listener captures the bean bound here, so a tap reports the item from the last bind
        // of this holder.
        holder.itemView.setOnClickListener {
            onItemClick?.invoke(hotItem)
        }
    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int)= CommunityHotViewHolder(
        LayoutInflater.from(parent.context).inflate(com.evsazo.game.R.layout.adapter_component_hot, parent, false)
    )

    override fun getItemCount() = asyncListDiffer.currentList.size

    class CommunityHotViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    fun submitList(data: List<CommunityHotItemBean>) {
        /**
         * The new list becomes currentList only after the background diff finishes.
         * AsyncListDiffer ignores a call that passes the same list instance again.
         */
        asyncListDiffer.submitList(data)
    }


    class CommunityHotDiffCallback : DiffUtil.ItemCallback<CommunityHotItemBean>() {
        /**
         * Rows are matched by title, so two items with equal titles count as the same row;
         * contents are compared by contentId and reply count.
         */
        override fun areItemsTheSame(oldItem: CommunityHotItemBean, newItem: CommunityHotItemBean): Boolean {
            return oldItem.title == newItem.title
        }

        override fun areContentsTheSame(oldItem: CommunityHotItemBean, newItem: CommunityHotItemBean): Boolean {
            return oldItem.contentId == newItem.contentId && oldItem.strReplyNum == newItem.strReplyNum
        }
    }
}
