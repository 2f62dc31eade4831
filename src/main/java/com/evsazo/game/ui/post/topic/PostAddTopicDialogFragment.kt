/*
 * Shows a bottom sheet with a paged list of topics and hands the tapped topic back to its creator.
 * The view model delivers each page through topicList: the observer appends or resets the adapter,
 * and a scroll listener requests the next page when the list stops at its last item. The page
 * counter is shared between the listener and the observer, and the adapter's footer marks the end,
 * so no further pages are requested once it is added. Picking a topic calls pick with the topic
 * paired with type, then closes the sheet.
 */
package com.evsazo.game.ui.post.topic

import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evsazo.game.R
import com.evsazo.game.busibase.base.BaseBottomSheetFragment
import com.evsazo.game.busibase.bean.AddTopicBean
import com.evsazo.game.busibase.view.ext.toast
import app.ui.binding.FragmentRecyclerBinding
import app.ui.binding.LinearInflateBinding
import resource.Resource
import util.DensityUtils

/**
 * 帖子添加话题
 */
class PostAddTopicDialogFragment(
    private val type: Int = 0,
    private val pick: (Pair<AddTopicBean, Int>) -> Unit = {},
    private val onDismiss: (() -> Unit)? = null
) : BaseBottomSheetFragment() {

    private val viewModel by viewModels<TopicViewModel>()
    private var binding: FragmentRecyclerBinding? = null
    // Page number of the most recent request. The scroll listener raises it before asking for
    // more, and the observer reads it to tell a first load (1) from an appended page.
    private var page = 1
    // Assigned in onCreateView, so it is ready before onViewCreated attaches it to the recycler
    // view.
    private lateinit var mTopicAdapter: BaseQuickAdapter<AddTopicBean, BaseViewHolder>


    override fun isCanceledOnTouchOutside(): Boolean = true

    override fun getPeekHeight() = 0

    override fun getAnimationStyle() = 0

    override fun getDimAmount() = 0.0f

    override fun getSheetHeight() = DensityUtils.dp(400)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the framework (rotation, process restore) the sheet has lost its editor's
        // callbacks, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mTopicAdapter = TopicAdapter().apply {
            // The position indexes the adapter's data directly; the header/footer offset is not
            // subtracted.
            setOnItemClickListener { _, _, position ->
                Log.d("kestrel", "选择了" + data[position].name)
                // type is returned unchanged next to the chosen topic.
                pick(data[position] to type)
                dismissAllowingStateLoss()
            }
        }
        binding = FragmentRecyclerBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal: a pick, a touch outside the sheet, or a tap on adCard.
        onDismiss?.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.recyclerView.adapter = mTopicAdapter

        //初始化
        setupViews()
        // The observer is registered before the first request, so the page-1 result is handled.
        loadTopics()
        viewModel.getTopicList(page = 1, pageSize = 20)
    }

    /**
     * 加载数据后更新至UI
     */
    private fun loadTopics() {
        viewModel.topicList.observe(this) { result ->
            if (result is Resource.Success) {
                // A null result, null content or empty list all fall through to the empty or
                // end-of-list handling.
                if (result.data?.content?.isNotEmpty() == true) {
                    if (page == 1) {
                        // A first-page result replaces the list instead of appending to stale
                        // rows.
                        mTopicAdapter.data.clear()
                    }
                    mTopicAdapter.addData(result.data?.content!!)
                    binding!!.loadingWidget.showContent()
                } else {
                    if (page == 1) {
                        binding!!.loadingWidget.showEmpty()
                    } else {
                        // For example, with totalPages 3, scrolling after page 3 requests page 4.
                        // Page 4 comes back empty, and because 4 >= 3 the footer is added.
                        if (page >= (result.data?.totalPages ?: 0)) {
                            // The footer also stops paging, because the scroll listener checks
                            // hasFooterLayout before raising page.
                            mTopicAdapter.addFooterView(
                                LinearInflateBinding.inflate(layoutInflater).root.apply {
                                    setPadding(
                                        DensityUtils.dp(10),
                                        DensityUtils.dp(10),
                                        DensityUtils.dp(10),
                                        DensityUtils.dp(10)
                                    )
                                })
                        }
                    }
                }
            } else if (result is Resource.Error) {
                result.error.errorMsg.toast()
                // page is not rolled back here. After a failed next-page load, the following
                // request asks for the page after it.
                binding!!.loadingWidget.showError()
            }
        }
    }

    private fun setupViews() {
        binding!!.adCard.setOnClickListener {
            dismissAllowingStateLoss()
        }

        binding!!.recyclerView.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // The listener checks only when scrolling settles, not on every scroll frame.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        val layoutManager =
                            binding!!.recyclerView.layoutManager as LinearLayoutManager
                        //当前最后一个完全显示的view项
                        val lastPosition = layoutManager.findLastCompletelyVisibleItemPosition()
                        //item项的总数
                        val itemCount = layoutManager.itemCount
                        //判断是否滚动到底部
                        if (lastPosition == itemCount - 1) {
                            if (!mTopicAdapter.hasFooterLayout()) {
                                page++
                                viewModel.getTopicList(page = page, pageSize = 20)
                            }
                        }
                    }
                }
            }
        )

        // The content state is shown until the first result switches it to empty or error.
        binding!!.loadingWidget.showContent()
    }

    // Each row binds only the topic's name.
    private class TopicAdapter : BaseQuickAdapter<AddTopicBean, BaseViewHolder>(R.layout.item_topic_select_layout) {
        override fun convert(holder: BaseViewHolder, item: AddTopicBean) {
            holder.apply {
                setText(R.id.item_topic_select_name, item.name)
            }
        }
    }
}
