/*
 * Shows a paged list of replies addressed to the user, with pull-to-refresh and load-more.
 * loadPage asks the view model for 20 records, and results come back through the single observer
 * registered in initListener. The observer reads currentPage to decide how to use each response:
 * page 1 replaces the list and sets totalPages, and later pages are appended. Tapping a row opens
 * a detail screen that depends on the content type.
 */
package com.evsazo.game.message

import android.content.Intent
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.init.BaseActivity2
import app.util2.ToastUtils2
import app.ui.binding.TitledListBinding2
import com.evsazo.game.busibase.bean.MessageReplyListBean
import com.evsazo.game.busibase.view.decoration.SimpleItemDecoration
import com.evsazo.game.community.ui.CommunityArticleDetailActivity
import com.evsazo.game.ui.ContentType
import com.evsazo.game.ui.fragment.game.GamePublishDetailActivity
import com.evsazo.game.ui.fragment.news.NewsDetailsActivity
import com.evsazo.game.ui.fragment.video.VideoDetailsActivity
import com.evsazo.game.ui.fragment.video.VideoSourceType
import resource.Resource

class ReplyMeListActivity : BaseActivity2() {
    private val viewModel: ConversationViewModel by viewModels()
    private val adapter by lazy { ReplyAdapter() }
    /**
     * This value is changed before each request is sent, and the observer reads it to decide how
     * to use the response. It must therefore stay equal to the page last requested.
     */
    private var currentPage = 1
    /**
     * This is only taken from the page-1 response. While it is 0, renderList fills the list but
     * does not enable load-more.
     */
    private var totalPages = 0

    private lateinit var binding: TitledListBinding2
    override fun initView() {
        binding = TitledListBinding2.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleView.text = "回复我的"
        binding.recyclerView.layoutManager =
            LinearLayoutManager(this@ReplyMeListActivity)
        binding.recyclerView.addItemDecoration(
            SimpleItemDecoration.getInstance(this)
                .setDividerSize(1f)
                .setOrientation(1)
                .setShowLast(false)
                .setDividerColor(com.netease.yunxin.kit.conversationkit.ui.R.color.color_f6f7f8)
                .setPaddingOrientation(18)
        )
        binding.recyclerView.adapter = adapter
    }

    override fun initListener() {
        binding.imageView40.setOnClickListener { finish() }
        // A refresh resets to page 1, so the response replaces the list and totalPages is read
        // again.
        binding.refreshLayout.setOnRefreshListener {
            currentPage = 1
            loadPage(currentPage)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            currentPage += 1
            loadPage(currentPage)
        }
        // Starts the first page-1 load. The error view's retry repeats whichever page is current.
        loadPage(currentPage)
        binding.progress.setOnErrorViewClickListener { loadPage(currentPage) }
        adapter.setOnItemClickListener { adapter, _, position -> openContent(adapter.data[position] as MessageReplyListBean.Content) }
        viewModel.getReplyRecords().observe(this) { reply ->
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            when (reply) {
                is Resource.Success -> {
                    reply.data?.content.let {
                        // A null or empty first page shows the empty view; a later one ends load more.
                        if (!it.isNullOrEmpty()) {
                            if (currentPage == 1) {
                                totalPages = reply.data?.totalPages ?: 0
                            }
                            renderList(reply.data!!.content)

                            binding.progress.showContent()
                        } else {

                            // Example: an empty page 1 shows the empty view. An empty page 3 keeps
                            // the rows already loaded and turns off load-more.
                            if (currentPage == 1) binding.progress.showEmpty() else binding.refreshLayout.setEnableLoadMore(false)
                        }
                    }
                }

                is Resource.ErrorState -> {
                    // The error view is shown only if it is not already visible. The toast still
                    // appears for every error.
                    if (!binding.progress.isErrorShowing()) {
                        binding.progress.showError()
                    }

                    ToastUtils2.showDefaultToast(reply.error.message)
                }

                else -> {
                }
            }
        }
    }

    private fun renderList(list: List<MessageReplyListBean.Content>) {
        // Example: with totalPages 3, page 2 appends and keeps load-more on, and page 3 appends
        // and turns it off.
        if (totalPages > 0) {
            if (currentPage == 1) adapter.setList(list)
            else adapter.addData(list)
            if (totalPages == currentPage) {
                binding.refreshLayout.setEnableLoadMore(false)
            } else {
                binding.refreshLayout.setEnableLoadMore(true)
            }
        } else {
            // With no known page count, the rows are still placed but load-more is turned off, so
            // only a refresh can fetch again.
            if (currentPage == 1) adapter.setList(list) else adapter.addData(list)
            binding.refreshLayout.setEnableLoadMore(false)
        }
    }

    private fun openContent(content: MessageReplyListBean.Content) {
        if (content.contentInfo.contentTypeId == ContentType.VIDEO.type) {
            // A video opens only when enableStatus is 1. Any other value shows a toast saying the
            // content is no longer available.
            if (content.contentInfo.enableStatus == 1) {
                Intent(this, VideoDetailsActivity::class.java).apply {
                    // Video, news and review ids are sent as Long, while the community screen
                    // receives the id as a String.
                    putExtra("videoId", content.contentInfo.id.toLong())
                    putExtra("mode", VideoSourceType.Single)
                }.run { startActivity(this) }
            } else {
                ToastUtils2.showDefaultToast("内容已失效")
            }
        } else if (content.contentInfo.contentTypeId == ContentType.NEWS.type) {
            Intent(this, NewsDetailsActivity::class.java).apply {
                putExtra("aid", content.contentInfo.id.toLong())
                putExtra("showType", content.contentInfo.contentTypeId)
            }.run { startActivity(this) }
        } else if (content.contentInfo.contentTypeId == ContentType.DYNAMIC.type
            || content.contentInfo.contentTypeId == ContentType.ARTICLE.type
        ) {
            // Dynamic and article items open the community detail screen with their type and a
            // fixed source label.
            Intent(this, CommunityArticleDetailActivity::class.java).run {
                putExtra("id", content.contentInfo.id.toString())
                putExtra("type", content.contentInfo.contentTypeId)
                    .putExtra("from", "回复我的列表")
                startActivity(this)
            }
        } else if (content.contentInfo.contentTypeId == ContentType.REVIEW.type
            || content.contentInfo.contentTypeId == ContentType.ARTICLE.type
        ) {
            // Review items open the game publish detail screen with only the review id.
            Intent(this, GamePublishDetailActivity::class.java).apply {
                putExtra("reviewId", content.contentInfo.id.toLong())

            }.run { startActivity(this) }
        }
    }

    private fun loadPage(page: Int) {
        // The page size is fixed at 20 here, and the response is delivered to the observer set up
        // in initListener.
        viewModel.getReplyRecordList(page, 20)
    }
}
