/*
 * Pages through the user's collected or liked records and routes taps to detail screens; the
 * launching intent picks collected or liked once. initListener uses the binding set in initView,
 * so initView must run first. Pages are requested through loadPage. A single LiveData observer,
 * picked by the same like flag, handles every response: it stops the spinners, shows the empty or
 * error state, records the page count from page one and hands rows to renderList. The page field
 * is shared by the refresh, load-more and retry handlers and the observer, which rolls it back
 * when a later page fails.
 */
package com.evsazo.game.message

import android.content.Intent
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.init.BaseActivity2
import com.netease.yunxin.kit.conversationkit.ui.R
import com.evsazo.game.busibase.bean.MessageReplyListBean
import com.evsazo.game.busibase.constant.Constants
import com.evsazo.game.busibase.view.decoration.SimpleItemDecoration
import com.evsazo.game.community.ui.CommunityArticleDetailActivity
import com.evsazo.game.ui.ContentType
import com.evsazo.game.ui.fragment.news.NewsDetailsActivity
import com.evsazo.game.ui.fragment.video.VideoDetailsActivity
import com.evsazo.game.ui.fragment.video.VideoSourceType
import resource.Resource
import app.ui.binding.TitledListBinding2
import app.util2.ToastUtils2

/**
 * Paged list of collected items (or, opened with the likes session's "id", of liked items), 20 per
 * page, where each item opens a detail screen chosen by its content type.
 */
class CollectSingleListActivity : BaseActivity2() {

    private val viewModel by viewModels<ConversationViewModel>()

    private lateinit var binding: TitledListBinding2

    private val adapter: ReplyMessageAdapter by lazy { ReplyMessageAdapter() }

    /**
     * Current 1-based page. Load more increments it before requesting, and a failed later page
     * moves it back, so after a failure it again names the last page that loaded.
     */
    private var page = 1
    /**
     * Set from the first page's response and 0 when the response carries no data. renderList
     * treats 0 as a single-page result.
     */
    private var totalPages: Int = 0 //总页数

    /**
     * True when the intent's "id" extra equals Constants.ID_LIKE. Because it is lazy, the intent
     * is read on first use, and the value then fixes the title and which endpoints are used.
     */
    private val isLike by lazy { intent.getStringExtra("id") == Constants.ID_LIKE }

    override fun initView() {
        binding = TitledListBinding2.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleView.text = if (isLike) "赞" else "收藏"

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.addItemDecoration(
            SimpleItemDecoration.getInstance(this)
                .setDividerSize(1f)
                .setOrientation(LinearLayout.VERTICAL)
                .setShowLast(false)
                .setDividerColor(R.color.color_f6f7f8)
                .setPaddingOrientation(18)
        )
        binding.recyclerView.adapter = adapter
    }

    override fun initListener() {
        // Retry reloads the current page, which the observer has already rolled back after a
        // failed load more.
        binding.progress.setOnErrorViewClickListener {
            loadPage(page)
        }

        binding.imageView40.setOnClickListener {
            finish()
        }

        // Pull to refresh restarts at page 1, so the observer replaces the list through setList
        // instead of appending.
        binding.refreshLayout.setOnRefreshListener {
            page = 1
            loadPage(page)
        }
        // Increments before loading. If the request fails the observer decrements again; for
        // example, page 3 failing leaves page at 2, so the next load more asks for 3 again.
        binding.refreshLayout.setOnLoadMoreListener {
            page++
            loadPage(page)
        }

        // Initial request for page 1. Its result is handled by the observer registered below,
        // which receives the LiveData's latest value once it is observing.
        loadPage(page)
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.data[position]
            openContent(item)
        }

        (if (isLike) viewModel.getLikeRecords() else viewModel.getCollectRecords()).observe(this) {
            // Both spinners are stopped on every response, success or error, because either
            // gesture may have started the request.
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            if (it is Resource.Success) {
                val data = it.data?.content
                // An empty first page shows the empty view; an empty later page ends load more.
                if (data.isNullOrEmpty()) {
                    if (page == 1) binding.progress.showEmpty() else binding.refreshLayout.setEnableLoadMore(false)
                    return@observe
                }
                // 总页数只在第一页时记录
                if (page == 1) {
                    totalPages = it.data?.totalPages ?: 0
                }
                renderList(data)
                binding.progress.showContent()
            } else if (it is Resource.ErrorState) {
                // A failed refresh or load more keeps the rows already shown; only a screen with
                // no content switches to the error view.
                if (!binding.progress.isShowingContent()) {
                    binding.progress.showError()
                }
                // Undoes the load-more increment so that retry and the next load more request the
                // same page again.
                if (page > 1) page--
                ToastUtils2.showDefaultToast(it.error.message)
            }
        }
    }


    /**
     * Page 1 replaces the list and later pages append. With a known count, load more stays enabled
     * until page equals totalPages. For example, with totalPages 3, pages 1 and 2 keep it on, and
     * page 3 turns it off and adds an empty TextView footer. With no count, the first response is
     * handled as the last page.
     */
    private fun renderList(data: List<MessageReplyListBean.Content>) {
        if (totalPages > 0) {
            if (page == 1) {
                adapter.setList(data)
            } else {
                adapter.addData(data)
            }
            if (totalPages == page) {
                binding.refreshLayout.setEnableLoadMore(false)
                adapter.addFooterView(TextView(this))
            } else {
                binding.refreshLayout.setEnableLoadMore(true)
            }
        } else {
            if (page == 1) adapter.setList(data) else adapter.addData(data)
            binding.refreshLayout.setEnableLoadMore(false)
            adapter.addFooterView(TextView(this))
        }

    }

    /**
     * Picks the detail screen from contentTypeId. A video opens only when enableStatus is 1 and
     * otherwise shows an invalid-content toast. News passes the id as "aid" along with the type.
     * Dynamic and article items share the community article screen, with the id as a string. Any
     * other type does nothing.
     */
    private fun openContent(item: MessageReplyListBean.Content) {
        if (item.contentInfo.contentTypeId == ContentType.VIDEO.type) {
            if (item.contentInfo.enableStatus == 1) {
                val intent = Intent(this, VideoDetailsActivity::class.java)
                intent.putExtra("videoId", item.contentInfo.id.toLong())
                intent.putExtra("mode", VideoSourceType.Single)
                startActivity(intent)
            } else {
                ToastUtils2.showDefaultToast("内容已失效")
            }
        } else if (item.contentInfo.contentTypeId == ContentType.NEWS.type) {
            val intent = Intent(this, NewsDetailsActivity::class.java)
            intent.putExtra("aid", item.contentInfo.id.toLong())
            intent.putExtra("showType",item.contentInfo.contentTypeId)
            startActivity(intent)
        } else if (item.contentInfo.contentTypeId == ContentType.DYNAMIC.type || item.contentInfo.contentTypeId == ContentType.ARTICLE.type) {
            val intent = Intent(this, CommunityArticleDetailActivity::class.java)
            intent.putExtra("id", item.contentInfo.id.toString())
            intent.putExtra("type", item.contentInfo.contentTypeId)
                .putExtra("from", "收藏列表")

            startActivity(intent)
        }
    }

    /**
     * Requests 20 rows per page from the like or collect endpoint. The result arrives only through
     * the observer set up in initListener and is not returned.
     */
    private fun loadPage(page: Int) {
        if (isLike) viewModel.getLikeRecordList(page, 20) else viewModel.getCollectRecordList(page, 20)
    }
}
