/*
 * Shows a paged list of topics for one forum plate, identified by the plateId extra and titled by
 * plateName. Refresh, load-more and the initial load each call loadTopics with the saved access
 * token, the plate id and the current page. The single topicList observer then uses page to decide
 * whether results replace the list or extend it.
 */
package com.evsazo.game.ui.activity

import androidx.lifecycle.ViewModelProvider

import app.init.BaseActivity2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evsazo.game.api.beans.bbs.BBSSubTypeListData
import com.evsazo.game.constant.Constant
import com.evsazo.game.ui.viewmodel.BBSVm
import databinding.ActivityBbsSubTypeBinding
import toast.ToastUtil

class BBSSubTypeActivity : BaseActivity2() {

    /**
     * The page counter is shared by the listeners and the observer; 1 means the list is rebuilt,
     * and higher values append.
     */
    private var page: Int = 1
    val plateId: Int by lazy { intent.getIntExtra("plateId", -1) }
    private val plateName by lazy { intent.getStringExtra("plateName") }
    lateinit var bind: ActivityBbsSubTypeBinding
    lateinit var viewModel: BBSVm
    lateinit var adapter: BaseQuickAdapter<BBSSubTypeListData, BaseViewHolder>

    override fun initView() {
        viewModel = ViewModelProvider(this).get(BBSVm::class.java)//创建ViewModel
        bind = ActivityBbsSubTypeBinding.inflate(layoutInflater)
        setContentView(bind.root)
        // -1 is the fallback when the plateId extra is absent.
        if (plateId == -1) {
            ToastUtil.show("数据错误，请退出重试！")
            finish()
        }
        adapter = BBSSubTypeAdapter()
        bind.recycler.adapter = adapter
        bind.title.text = this.plateName
    }

    override fun initListener() {

        viewModel.topicList.observe(this) {
            // Both indicators are stopped on every emission, since the observer cannot tell
            // whether a refresh or a load-more triggered it.
            bind.refresh.finishRefresh()
            bind.refresh.finishLoadMore()
            if (it != null && it.isNotEmpty()) {
                bind.progress.showContent()
                if (page == 1) {
                    adapter.setList(it)
                }else{
                    adapter.addData(it)
                }
            } else {
                // An empty result on page 1 shows the empty state; on later pages the list is left
                // as it was.
                if (page == 1) bind.progress.showEmpty()
            }
        }
        bind.back.setOnClickListener { finish() }

        bind.refresh.setOnRefreshListener {
            // Resetting to 1 makes the observer replace the list instead of appending.
            page = 1
            viewModel.loadTopics(
                getSharedPreferences(Constant.userData, MODE_PRIVATE).getString("accessToken", null),
                plateId, page)
        }

        bind.refresh.setOnLoadMoreListener {
            // Incremented before the request, so after page 1 the next pull asks for page 2.
            page++
            viewModel.loadTopics(
                getSharedPreferences(Constant.userData, MODE_PRIVATE).getString("accessToken", null),
                plateId, page)
        }
        adapter.setOnItemClickListener { _, _, _ -> }

        // The first load uses page 1, so its result fills the list through setList.
        viewModel.loadTopics(
            getSharedPreferences(Constant.userData, MODE_PRIVATE).getString("accessToken", null),
            plateId, page)
    }
}
