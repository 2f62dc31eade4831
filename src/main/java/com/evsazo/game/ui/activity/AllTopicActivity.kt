/*
 * Shows a paged list of topics that the user can pull to refresh and scroll to load more. initView
 * builds the view binding by hand, attaches the adapter and starts the first load. The listeners
 * set in initListener change page and then call loadTopics again. loadTopics requests the current
 * page with the stored access token, then replaces or appends the adapter's data and turns load
 * more on or off using the page count kept from page 1. A tap on a topic either opens its detail
 * screen or, when the activity was started with the "selectTopic" action, returns the topic's id
 * and title as the result.
 */
package com.evsazo.game.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import bc.TopicListRequest

import cc.TopicListAdapter

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.evsazo.game.api.beans.topic.TopicListBean
import com.evsazo.game.constant.Constant
import com.evsazo.game.listener.view.TopicListListener
import com.evsazo.game.ui.widgets.ProgressWidget

import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.init.BaseActivity2
import androidx.viewbinding.ViewBindings
import xb.ActivityAllTopicBinding

@NBSInstrumented
class AllTopicActivity : BaseActivity2() {

    companion object {
        /**
         * Value of totalPage before any first-page response has arrived.
         */
        const val INIT_VALUE = 0
    }

    private lateinit var binding: ActivityAllTopicBinding
    private lateinit var viewModel: AllTopicVm

    /**
     * Read lazily from the launching intent; null or empty means a tap opens the topic's details
     * instead of returning a selection.
     */
    private val action by lazy {
        intent.getStringExtra("action")
    }
    private var topicAdapter: TopicListAdapter? = null

    /**
     * Page that the next loadTopics call requests, counted from 1; the listeners change it before
     * they call loadTopics.
     */
    private var page = 1
    /**
     * Total page count from the first-page response; compared with page to decide when load more
     * stops.
     */
    private var totalPage = INIT_VALUE

    override fun initListener() {
        binding.backButton.setOnClickListener {
            finish()
        }
        // Refresh restarts from page 1, so the response replaces the list instead of adding to it.
        binding.refreshLayout.setOnRefreshListener {
            page = 1
            loadTopics()
        }
        // Load more raises the page before the request, for example from 2 to 3, and the response
        // is appended.
        binding.refreshLayout.setOnLoadMoreListener {
            page++
            loadTopics()
        }
        // Retry requests the same page that failed.
        binding.stateView.setOnErrorViewClickListener {
            loadTopics()
        }
    }

    override fun initView() {
        viewModel = ViewModelProvider(this)[AllTopicVm::class.java]
        // Inflated without a parent; each required child view is then looked up in turn.
        val view = layoutInflater.inflate(2131427359, null, false)
        // id of the child view being looked up, reported if it is missing
        var missingId = 2131231525
        val backButton = ViewBindings.findChildViewById<ImageView>(view, 2131231525)
        if (backButton != null) {
            missingId = 2131231531
            val stateView = ViewBindings.findChildViewById<ProgressWidget>(view, 2131231531)
            if (stateView != null) {
                missingId = 2131231555
                val refreshLayout = ViewBindings.findChildViewById<SmartRefreshLayout>(view, 2131231555)
                if (refreshLayout != null) {
                    missingId = com.youth.banner.R.id.title
                    val title = ViewBindings.findChildViewById<TextView>(view, com.youth.banner.R.id.title)
                    if (title != null) {
                        missingId = 2131231823
                        val titleBar = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131231823)
                        if (titleBar != null) {
                            missingId = 2131231838
                            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, 2131231838)
                            if (recyclerView != null) {
                                // Every lookup succeeded, so the root is cast to LinearLayout and
                                // the binding is built from the found views.
                                val root = view as LinearLayout
                                binding = ActivityAllTopicBinding(root, backButton, stateView, refreshLayout, title, titleBar, recyclerView)
                                setContentView(root)

                                topicAdapter = TopicListAdapter(this)
                                topicAdapter?.listener = object : TopicListListener {
                                    override fun itemClick(topic: TopicListBean.Data.Topic) {
                                        // With no action, a tap opens the detail screen for that
                                        // topic id; with "selectTopic" the id and title go back to
                                        // the caller and the screen closes; any other action
                                        // ignores the tap.
                                        if (action.isNullOrEmpty()) {
                                            val intent = Intent(this@AllTopicActivity, TopicDetailActivity::class.java)
                                            intent.putExtra("topic_id", topic.id)
                                            startActivity(intent)
                                        } else when (action) {
                                            "selectTopic" -> {
                                                val intent = Intent()
                                                intent.putExtra("topicId", topic.id)
                                                intent.putExtra("topicName", topic.title)
                                                setResult(Activity.RESULT_OK, intent)
                                                finish()
                                            }

                                        }
                                    }
                                }
                                binding.recyclerView.layoutManager = LinearLayoutManager(this)
                                binding.recyclerView.adapter = topicAdapter

                                // The first load runs after the adapter is attached, with page
                                // still at 1.
                                loadTopics()
                                // Returning here skips the throw below, which is reached only when
                                // a lookup came back null.
                                return
                            }
                        }
                    }
                }
            }
        }
        // missingId holds the id of the first lookup that returned null, so the message names that
        // view.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    private fun loadTopics() {
        // The token is null when none is stored, and it is passed to the request unchanged.
        val accessToken = getSharedPreferences(Constant.userData, Context.MODE_PRIVATE).getString("accessToken", null)

        // Builds the request for the current page with the fixed "new" argument; the work runs on
        // the io scheduler and results arrive on the main thread.
        val source = ObservableCreate(TopicListRequest(accessToken, page, "new"))
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                // The full-screen loading state shows only for the first page, so refresh and load
                // more keep the list visible.
                if (page <= 1) {
                    binding.stateView.showLoading()
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { binding.refreshLayout.finishRefresh(); binding.refreshLayout.finishLoadMore() }
        addDisposable(source.subscribe({
            if (page == 1) {
                // Only the first page sets totalPage; later pages reuse the value it stored.
                totalPage = it.data.totalPage
            }
            // Any page after the first counts as load more and is appended.
            val loadMore = page > 1
            // A total of 0 or less means there are no topics, so the empty state is shown and load
            // more is turned off.
            if (totalPage > 0) {
                binding.stateView.showContent()
                // The adapter is not updated if the activity was destroyed before the response
                // arrived.
                if (!isDestroyed) {
                    if (loadMore) {
                        topicAdapter?.addData(it.data.list)
                    } else {
                        topicAdapter?.setData(it.data.list)
                    }
                }
                // Load more stays on until page reaches totalPage; for example, page 3 of 3 turns
                // it off.
                if (totalPage == page) binding.refreshLayout.setEnableLoadMore(false)
                else binding.refreshLayout.setEnableLoadMore(true)
            } else {
                binding.stateView.showEmpty()
                binding.refreshLayout.setEnableLoadMore(false)
            }
        }, {
            // Any failure shows the error view, and a click on it retries the same page.
            binding.stateView.showError()
            it.printStackTrace()
        }))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate and ends after it, so the base setup falls inside
        // the trace.
        NBSTraceEngine.startTracing(AllTopicActivity::class.java.name)
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Reports the key press for tracing, then uses the default key handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode, AllTopicActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        // The begin and end calls wrap the base call; resume uses the same pattern.
        NBSAppInstrumentation.activityRestartBeginIns(AllTopicActivity::class.java.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(AllTopicActivity::class.java.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        // Start and stop are reported to the application state monitor before the base call.
        NBSApplicationStateMonitor.getInstance().activityStarted(AllTopicActivity::class.java.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(AllTopicActivity::class.java.name)
        super.onStop()
    }
}
