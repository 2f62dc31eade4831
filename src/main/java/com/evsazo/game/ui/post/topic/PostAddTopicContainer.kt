/*
 * Shows topic names in a recycler panel and lets the caller decide, through onPick, whether a
 * tapped topic is taken. Accepted topics leave the list, and the container hides itself once the
 * list is empty. Topics come in only through addTopics, which appends them to the adapter. A
 * rejected or unhandled pick leaves the list unchanged.
 */
package com.evsazo.game.ui.post.topic

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.binding.RecyclerPanelBinding
import com.evsazo.game.busibase.bean.AddTopicBean
import com.evsazo.game.busibase.view.ext.gone

class PostAddTopicContainer @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    FrameLayout(context,attributeSet){

    private val binding = RecyclerPanelBinding.inflate(LayoutInflater.from(context),this, true)

    /**
     * Lazy, so the recycler view gets its adapter, spacing and null animator only when the adapter
     * is first used, which is the first addTopics call.
     */
    private val mTopicItemAdapter : TopicItemAdapter by lazy {
        TopicItemAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                Log.d("PostAddTopic","选择了" + data[position].name)
                // Remove the topic from the list once the picker accepts it
                if (onPick?.invoke(data[position]) == true) {
                    data.removeAt(position)
                    adapter.notifyItemRemoved(position)
                    // Rebinds the rows after the removed one; for example, removing position 1 of
                    // 4 leaves 3 items and refreshes the 2 now at positions 1 and 2.
                    adapter.notifyItemRangeChanged(position, this.data.size - position)
                    if (this.data.size == 0) {
                        this@PostAddTopicContainer.gone()
                    }
                }
            }
            binding.recyclerView.adapter = this
            binding.recyclerView.addItemDecoration(TopicSpacingDecoration())
            binding.recyclerView.itemAnimator = null
        }
    }

    fun addTopics(topicList: List<AddTopicBean>) {
        mTopicItemAdapter.addData(topicList)
    }

    var onPick : ((topic: AddTopicBean) -> Boolean)? = null
}
