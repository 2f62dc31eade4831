/*
 * Shows a paged history list of the user's items for one content type, grouped under date headers,
 * with pull-to-refresh, load-more and tap-to-open. loadData registers the observer and listeners,
 * then loadPage asks HistoryVm for the current page. Each result is split by UTC date in
 * groupByDate and turned into NewsItemBinder rows by buildList, which appends them to the
 * adapter's ITEM section. The page, totalPages and has* flags persist across pages so each date
 * header appears once. The binding is inflated in initData and must exist before
 * createContentView, initView or loadData use it.
 */
package com.evsazo.game.my.history

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.community.listener.ContentListener
import app.init.BaseFragment
import app.ui.binding.RecyclerRefreshBinding
import te.NewsItemBinder
import com.evsazo.game.api.beans.my.CommunityMyCollectBean
import com.evsazo.game.community.ui.CommunityArticleDetailActivity
import com.evsazo.game.my.history.vm.HistoryVm
import com.evsazo.game.ui.ContentType
import com.evsazo.game.ui.adapter.binder.BinderSampleSection
import com.evsazo.game.ui.adapter.binder.BinderSampleViewType
import com.evsazo.game.ui.fragment.news.NewsDetailsActivity
import com.evsazo.game.ui.fragment.video.VideoDetailsActivity
import com.evsazo.game.ui.fragment.video.VideoSourceType
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import recycler.BinderAdapter
import app.util2.ToastUtils2

class HistoryFragment : BaseFragment(), ContentListener {

    /**
     * newInstance stores a value as its ordinal and getTypeId matches on ordinals, so both depend
     * on this declaration order.
     */
    enum class Type {
        News,
        GL,
        YC,
        Dynamic,
        ARTICLE,
        Video
    }

    private lateinit var binding: RecyclerRefreshBinding
    private val viewModel: HistoryVm by viewModels()
    private val userId by lazy {
        arguments?.getInt("user_id", 0)
    }

    /**
     * This is null when the fragment has no arguments, and 0 (News) when the bundle lacks the key.
     */
    private val typeArg by lazy {
        arguments?.getInt("Type", 0)
    }

    /**
     * This is the 1-based page last requested, and it is reset to 1 on refresh or error retry.
     */
    var page = 1
    var totalPages = 0
    /**
     * These flags record which date headers have been emitted since the last page-1 load, so later
     * pages don't repeat them.
     */
    var hasToday = false
    var hasYesterday = false
    var hasHistory = false


    override fun createContentView(): View {
        return binding.root
    }

    val adapter = BinderAdapter<BinderSampleSection, BinderSampleViewType>()
    /**
     * Each group's first row carries the group's label. The fourth argument is true when another
     * group or page already sits above it. For example, page 1 with today [a,b] and yesterday [c]
     * gives a (header, false), b, and c (header, true).
     */
    private fun buildList(
        todayList: List<CommunityMyCollectBean.Content>?,
        yesterdayList: List<CommunityMyCollectBean.Content>?,
        historyList: List<CommunityMyCollectBean.Content>?
    ) {
        // A first page replaces the whole list, so the old rows and header flags are cleared.
        if (page == 1) {
            adapter.clearSection(BinderSampleSection.ITEM)
            hasToday = false
            hasYesterday = false
            hasHistory = false

        }
        val list = mutableListOf<NewsItemBinder>()

        todayList?.forEach {
            // The today header is only added on page 1, and today items on later pages get no
            // header.
            if (todayList.indexOf(it) == 0 && page == 1) {
                list.add(
                    NewsItemBinder(it, this, "今天", false)
                )
                hasToday = true

            } else {
                list.add(NewsItemBinder(it, this, null))
            }
        }
        yesterdayList?.forEach {
            // If a later page brings yesterday items after page 1 already showed a yesterday
            // header, they join without a new one.
            if (yesterdayList.indexOf(it) == 0 && !hasYesterday) {
                list.add(
                    NewsItemBinder(it, this, "昨天", hasToday || page != 1)
                )
                hasYesterday = true
            } else {
                list.add(NewsItemBinder(it, this, null))
            }
        }
        historyList?.forEach {
            if (historyList.indexOf(it) == 0 && !hasHistory) {
                list.add(
                    NewsItemBinder(it, this, "历史", hasYesterday || page != 1)
                )
                hasHistory = true

            } else {
                list.add(NewsItemBinder(it, this, null))
            }
        }
        // The result can arrive after the fragment is detached, and then the rows are dropped.
        if (isAdded) {
            adapter.addItems(BinderSampleSection.ITEM, list)

        }

    }

    /**
     * collectTime is parsed as an ISO date-time, read as UTC, and compared with today's UTC date.
     * Anything older than yesterday falls under the history key. A string that isn't ISO date-time
     * makes parse throw.
     */
    fun groupByDate(list: List<CommunityMyCollectBean.Content>): Map<String, List<CommunityMyCollectBean.Content>> {
        val formatter = DateTimeFormatter.ISO_DATE_TIME
        val today = Instant.now()
            .atZone(ZoneOffset.UTC)
            .toLocalDate()
        val yesterday = today.minusDays(1)

        return list.groupBy { bean ->
            val collectDate = LocalDateTime.parse(bean.collectTime, formatter)
                .atZone(ZoneOffset.UTC)
                .toLocalDate()

            when {
                collectDate == today -> "今天"
                collectDate == yesterday -> "昨天"
                else -> "历史"
            }
        }
    }

    /**
     * This sends the request for whatever page currently holds. Callers set page first.
     */
    private fun loadPage() {
        binding.refreshLayout.setOnLoadMoreListener {
            page++
            viewModel.loadCollects(page, getTypeId())


        }
        viewModel.loadCollects(page, getTypeId())


    }

    private fun getType() = typeArg

    // Maps the tab type to the content type id expected by the server
    private fun getTypeId(): Int {
        return when (getType()) {
            Type.News.ordinal -> {
                ContentType.NEWS.type
            }

            Type.ARTICLE.ordinal -> {
                ContentType.ARTICLE.type
            }

            Type.Dynamic.ordinal -> {
                ContentType.DYNAMIC.type

            }

            Type.Video.ordinal -> {
                ContentType.VIDEO.type
            }

            // GL and YC map to fixed ids that have no ContentType constant.
            Type.GL.ordinal -> {
                20
            }

            Type.YC.ordinal -> {
                21
            }

            else -> {
                // This is also reached when typeArg is null.
                0
            }
        }

    }

    /**
     * A null result means the load failed. Both refresh and load-more spinners are stopped either
     * way.
     */
    private fun observeViewModel() {
        viewModel.collectsData().observe(this) { data ->
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            if (data != null) {
                if (page == 1) {
                    // The total is only taken from the first page and kept for later pages.
                    totalPages = data.totalPages
                    if (data.content.isNullOrEmpty()) {
                        binding.progressWidget.showEmpty()
                    }
                }
                data.content?.let {
                    if (it.isNotEmpty()) {
                        binding.progressWidget.showContent()
                        groupByDate(it).let { map ->
                            buildList(map["今天"], map["昨天"], map["历史"])

                        }

                    }
                }
                // With totalPages 3, load-more is disabled once page 3 has arrived. An empty first
                // page also ends here, since 1 >= 0.
                if (page >= totalPages) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                }

            } else {
                // On a failed later page, page is rolled back so the next load-more asks for the
                // same page again.
                if (page == 1)
                    binding.progressWidget.showError()
                else
                    page--
            }
        }

    }

    override fun initView() {
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@HistoryFragment.adapter
        }
    }

    /**
     * Video and other non-news items open only when enableStatus is 1, and otherwise a toast is
     * shown. News items open without that check.
     */
    override fun onContentClick(bean: CommunityMyCollectBean.Content) {
        if (bean.type == ContentType.VIDEO.type) {
            if (bean.enableStatus == 1) {
                startActivity(Intent(context, VideoDetailsActivity::class.java).apply {
                    putExtra("mode", VideoSourceType.Single)
                    putExtra("videoId", bean.id)


                })
            } else {
                ToastUtils2.showDefaultToast("内容已失效")
            }
        } else if (bean.type == ContentType.NEWS.type) {
            // News details receive the numeric id, the type and contentSource. The community
            // detail screen below gets the id as a string.
            startActivity(
                Intent(requireContext(), NewsDetailsActivity::class.java)
                    .putExtra("aid", bean.id)
                    .putExtra("showType", bean.type)
                    .putExtra("webView", bean.contentSource)
                    .putExtra("from", "历史记录列表")
            )

        } else {
            if (bean.enableStatus == 1) {
                startActivity(
                    Intent(
                        requireContext(),
                        CommunityArticleDetailActivity::class.java
                    )
                        .putExtra("id", bean.id.toString())
                        .putExtra("type", bean.type)
                        .putExtra(
                            "from",
                            "历史记录列表"
                        )
                )
            } else {
                ToastUtils2.showDefaultToast("内容已失效")
            }


        }

    }

    /**
     * Inflation happens here so createContentView can return binding.root.
     */
    override fun initData() {
        binding = RecyclerRefreshBinding.inflate(layoutInflater)
    }

    /**
     * The observer is registered before the first load, so the first result is not missed.
     */
    override fun loadData() {
        observeViewModel()
        binding.refreshLayout.setOnRefreshListener {
            page = 1
            loadPage()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            page++
            loadPage()
        }
        binding.progressWidget.setOnErrorViewClickListener {
            page = 1

            loadPage()
        }
        loadPage()

    }

    companion object {
        /**
         * The type is stored as its ordinal under "Type", which typeArg reads back.
         */
        fun newInstance(userId: Int, type: Type):
                HistoryFragment {
            val fragment = HistoryFragment()
            fragment.arguments = Bundle().apply {
                this.putInt("user_id", userId)
                this.putInt("Type", type.ordinal)

            }
            return fragment
        }
    }
}
