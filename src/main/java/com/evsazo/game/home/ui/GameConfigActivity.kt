/*
 * Shows a paged list of game cards for the configId passed through start(), with pull-to-refresh
 * and load-more. initView builds the binding and the list, and initListener observes the view
 * model's LiveData and fires the first request. The page field is shared by the observer and both
 * listeners. It decides whether a result replaces the rows (page 1) or is appended to them. Errors
 * show a retry view that restarts from page 1.
 */
package com.evsazo.game.home.ui

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evsazo.game.api.beans.game.IndependentHorizontalBean.GameCardInfos
import app.init.BaseActivity2
import app.ui.binding.RefreshListBinding8
import independent.vm.IndependentViewModel
import ext.setupDefaults
import resource.Resource

class GameConfigActivity : BaseActivity2() {

    private val title by lazy { intent.getStringExtra("title") ?: "" }
    /**
     * A missing extra reads as 0, which initView treats as invalid and closes the screen.
     */
    private val configId: Int by lazy { intent.getIntExtra("configId", 0) }

    private val viewModel: IndependentViewModel by viewModels()
    /**
     * Assigned in initView and used by initListener, so initView must run before initListener.
     */
    private lateinit var binding: RefreshListBinding8
    private var adapter: BaseQuickAdapter<GameCardInfos, BaseViewHolder>? = null
    /**
     * Incremented before each load-more request, so it already holds the page number of the
     * response the observer receives.
     */
    private var page: Int = 1


    companion object {

        fun start(context: Context, title: String, configId: Int) {
            val intent = Intent(context, GameConfigActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("configId", configId)
            ContextCompat.startActivity(context, intent, null)
        }
    }

    override fun initListener() {

        binding.imageViewBack.setOnClickListener { finish() }

        viewModel.independentListLiveData.observe(this, Observer {
            // Both indicators are stopped on every result, since the observer cannot tell whether
            // a refresh or a load-more triggered it.
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            when (it) {
                is Resource.ErrorState -> {
                    binding.progressWidget.showError()
                    binding.progressWidget.setErrorText(it.error.errorMsg)
                    binding.progressWidget.setOnErrorViewClickListener {
                        page = 1
                        viewModel.loadIndependentList(configId, page)
                    }
                }
                is Resource.Success -> {
                    binding.progressWidget.showContent()
                    if (it.data.isNotEmpty()) {
                        // Page 1 replaces the rows and shows the empty view when there are none;
                        // later pages append, and an empty one calls setNoMoreData(true) instead.
                        if (page == 1) {
                            // Only the first element's gameCardInfos is read; any further elements
                            // are ignored.
                            if (it.data[0].gameCardInfos.isNullOrEmpty()) {
                                binding.progressWidget.showEmpty()
                                // Load-more stays disabled until the next pull-to-refresh turns it
                                // back on.
                                binding.refreshLayout.setEnableLoadMore(false)
                            } else {
                                adapter?.setList(it.data[0].gameCardInfos)
                            }
                        } else {
                            if (it.data[0].gameCardInfos.isNullOrEmpty()) {
                                // For example, if page 3 comes back with an empty list, further
                                // load-more stops and page stays at 3.
                                binding.refreshLayout.setNoMoreData(true)
                            } else {
                                adapter?.addData(it.data[0].gameCardInfos!!)
                            }
                        }
                    } else {
                        if (page == 1) {
                            binding.progressWidget.showEmpty()
                        } else {
                            binding.refreshLayout.setNoMoreData(true)
                        }
                    }
                }
                else -> {}
            }
        })
        viewModel.loadIndependentList(configId, page)

        binding.refreshLayout.setOnRefreshListener {
            // Clears the no-more-data and disabled states left by an earlier empty page before
            // reloading page 1.
            binding.refreshLayout.setNoMoreData(false)
            binding.refreshLayout.setEnableLoadMore(true)
            page = 1
            viewModel.loadIndependentList(configId, page)
        }

        binding.refreshLayout.setOnLoadMoreListener {
            page += 1
            viewModel.loadIndependentList(configId, page)
        }
    }

    override fun initView() {

        // finish() only schedules closing, so the rest of initView still runs.
        if (configId == 0) {
            finish()
        }

        binding = RefreshListBinding8.inflate(layoutInflater)
        adapter = GameCardAdapter()
        binding.titleView.text = title

        ViewCompat.setOnApplyWindowInsetsListener(binding.headerLayout) { v, insets ->

            val statusInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars())

            val navInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            // Pads the header by the status bar height and the list by the navigation bar height;
            // the insets are returned unchanged.
            binding.headerLayout.setPadding(0, statusInsets.top, 0, 0)
            binding.recyclerView.setPadding(0, 0, 0, navInsets.bottom)
            insets
        }

        val recyclerView = binding.recyclerView
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.setupDefaults()
        recyclerView.setHasFixedSize(true)
        setContentView(binding.root)
    }
}
