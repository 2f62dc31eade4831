/*
 * Shows topic groups in a RecyclerView, where each outer row binds its list of beans to a nested
 * adapter with its own inner RecyclerView. A row that is the see-more entry posts a SwitchTabEvent
 * on the EventBus to move to the interest tab. Clicking a bean in a topic row opens WebActivity on
 * the topic page for that bean's id.
 */
package com.evsazo.game.ui.fragment

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evsazo.game.R
import com.evsazo.game.api.beans.splash.HomeFindTopBean
import com.evsazo.game.busibase.view.ext.startActivityEx
import com.evsazo.game.constant.SwitchTabEvent
import com.evsazo.game.ui.activity.WebActivity
import com.evsazo.game.ui.widgets.NavigateType
import com.evsazo.game.utils.NavigationPlace
import app.ui.binding.RecyclerBinding2
import util.DensityUtils
import org.greenrobot.eventbus.EventBus
import app.util2.ImageLoader
import app.util2.UrlUtils

// SpacingDecoration reserves a fixed left gap for every item.
private class SpacingDecoration : RecyclerView.ItemDecoration() {

	/**
	 * Super resets the rect to zero first, so only the left edge gets the 8dp gap.
	 */
	override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
		super.getItemOffsets(outRect, view, parent, state)

		// 左侧间隔 8dp
		outRect.left = DensityUtils.dp2px(8)
	}
}

class HomeFindQcCardView(
	context: Context,
	attributeSet: AttributeSet
) : FrameLayout(context, attributeSet) {

	private val binding: RecyclerBinding2 = RecyclerBinding2.inflate(LayoutInflater.from(context), this, true)

	private val spanCount: Int = 2
	private val topics = arrayListOf<HomeFindTopBean.QcBean>()
	/**
	 * Because this is lazy, the adapter and the left-gap decoration are attached only on the first
	 * read, and only once.
	 */
	private val mTopicListAdapter: TopicListAdapter by lazy {
		// Nested setup: Topic list adapter/binding configured on first access.
		TopicListAdapter().apply {
			binding.recyclerView.setAdapter(this)
			binding.recyclerView.addItemDecoration(SpacingDecoration())
		}
	}

	/**
	 * The placeholder's id of -1 is the value convert checks to draw the see-more row.
	 */
	init {
		// 填充占位item，用于点击查看更多
		topics.add(HomeFindTopBean.QcBean("", "", -1, -1, "查看更多"))
	}

	fun openInterestTab() {
		// 通知切换到兴趣栏目
		EventBus.getDefault().post(SwitchTabEvent(NavigateType.HOME, NavigationPlace.syinterest))
	}

	inner class TopicListAdapter : BaseQuickAdapter<List<HomeFindTopBean.QcBean>, BaseViewHolder>(R.layout.item_find_topic) {

		private fun onMoreRowClick(homeView: HomeFindQcCardView, v: View?) {
			homeView.openInterestTab()
		}

		private fun onTopicItemClick(childAdapter: TopicAdapter, adapter: BaseQuickAdapter<*, *>, v: View, position: Int) {
			// The cast needs the child adapter's context to be an Activity. For example, a topic
			// with id 42 gives getBaseUrl() + "activities/topic", with id "42" passed to
			// appendQueryParams.
			Log.d("morgan", "点击了话题${childAdapter.data[position].title}")
			(childAdapter.context as Activity).startActivityEx(WebActivity::class.java, "url" to UrlUtils.appendQueryParams(UrlUtils.getBaseUrl() + "activities/topic", mapOf("id" to childAdapter.data[position].id.toString())))
		}

		override fun convert(holder: BaseViewHolder, item: List<HomeFindTopBean.QcBean>) {
			val topicItemRv = holder.getView<RecyclerView>(R.id.topic_item_rv)
			val topicMoreCt = holder.getView<FrameLayout>(R.id.topic_more_ct)
			val topicContentCt = holder.getView<androidx.constraintlayout.widget.ConstraintLayout>(R.id.topic_content_ct)
			// A row counts as see-more only when its list has exactly one bean and that bean's id
			// is -1; any other list, even an empty one, is bound as topics.
			if (item.size == 1 && item[0].id == -1) {
				// 查看更多
				topicMoreCt.visibility = View.GONE
				topicContentCt.visibility = View.VISIBLE
				// 点击切换到兴趣栏目
				topicContentCt.setOnClickListener { v ->
					onMoreRowClick(this@HomeFindQcCardView, v)
				}
			} else {
				// 内容
				topicMoreCt.visibility = View.VISIBLE
				topicContentCt.visibility = View.GONE
				// 话题列表
				val topicAdapter = TopicAdapter()
				// A new child adapter is built on each bind, so a recycled row keeps no earlier
				// data or click listener.
				topicAdapter.addData(item)
				topicAdapter.setOnItemClickListener { adapter, view, position ->
					onTopicItemClick(topicAdapter, adapter, view, position)
				}
				topicItemRv.adapter = topicAdapter
			}
		}

		inner class TopicAdapter : BaseQuickAdapter<HomeFindTopBean.QcBean, BaseViewHolder>(R.layout.item_find_topic_l1) {
			override fun convert(holder: BaseViewHolder, item: HomeFindTopBean.QcBean) {
				// A null title counts as length 0. Past 12 characters only the first 11 are kept,
				// so a 15-character title shows 11 characters plus "...".
				val title = if (item.title?.length ?: 0 > 12) {
					item.title!!.substring(0, 11) + "..."
				} else {
					item.title
				}
				holder.setText(R.id.title, "#$title")
				ImageLoader.getInstance().loadPlain(item.coverUrl
					, holder.getView(R.id.image))
			}
		}
	}
}
