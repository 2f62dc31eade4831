/*
 * Shows game categories as tabs, with a paged, pull-to-refresh list of items for the selected
 * category. On view creation it registers observers on two view model streams and then requests
 * the categories for the id and type taken from the arguments. A successful category result builds
 * the tabs and selects the first one, which resets paging and requests page 1 of that category's
 * items. Page 1 results replace the adapter data and later pages are appended. The edit dialog can
 * move a returned category to the front, which rebuilds the tabs and reloads from page 1.
 */
package com.evsazo.game.ui.fragment.game

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.evsazo.game.api.beans.game.GameSyTypeBean
import com.evsazo.game.ui.activity.CommunityActivity
import com.evsazo.game.ui.adapter.SyTypeItemVivoAdapter
import com.evsazo.game.ui.fragment.game.vm.GameVM
import app.ui.binding.ListPageBinding
import app.share.GameTypeDialog
import app.ext.addVerticalSpacing
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.flyco.tablayout.listener.OnTabSelectListener

class SyTypeDetailVivoFragment : Fragment() {


    // ViewBinding
    private val binding: ListPageBinding by lazy {
        // Inflated once per fragment instance, so onCreateView returns this same root each time
        // the view is created.
        ListPageBinding.inflate(layoutInflater)
    }

    // ViewModel
    private val viewModel: GameVM by viewModels()

    // RecyclerView 适配器
    private val adapter: SyTypeItemVivoAdapter by lazy {
        SyTypeItemVivoAdapter().apply {
            setOnItemClickListener { _, _, position ->
                selectedPackageName = data[position].packageName
                // Each click records the item's packageName and opens CommunityActivity with its
                // gameId and category; the position extra is always 0.
                context.startActivity(
                    Intent(context, CommunityActivity::class.java)
                        .putExtra(
                            "gameId", data[position].gameId
                        )
                        .putExtra("position", 0)
                        .putExtra("category", data[position].category)
                )
            }

        }
    }

    // 参数（从 arguments 中读取）
    private val sourceId by lazy {
        // requireArguments throws if no bundle was set, so the fragment must be built through
        // newInstance; a missing key falls back to 0.
        requireArguments().getInt(ARG_ID, 0)
    }

    private val listType by lazy {
        // A missing key falls back to 1.
        requireArguments().getInt(ARG_TYPE, 1)
    }

    // 分页相关
    private var page = 1
    /**
     * Paging is 1-based. totalPages is read only from the page-1 response.
     */
    private var totalPages = 0

    // 数据缓存
    private var typeList: MutableList<GameSyTypeBean>? = null
    /**
     * Stays null until the tabs are built, so refresh, load-more and retry do nothing before then.
     */
    private var selectedType: GameSyTypeBean? = null
    private var selectedPackageName: String? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }





    // ======================================================================
    // 辅助方法
    // ======================================================================

    /**
     * 初始化 UI
     */
    private fun initViews() {

        // Observers are registered before loadSyTypes is called at the end of this method.
        observeViewModel()

        // 返回按钮
        binding.imageBottom.setOnClickListener { onBackClicked(it) }

        // RecyclerView
        binding.recyclerView.apply {
            // The guard stops a second spacing decoration from being stacked when this runs again
            // on the same RecyclerView.
            if (itemDecorationCount == 0) addVerticalSpacing(SizeUtils.dp2px(10.0f))
            this.layoutManager = LinearLayoutManager(context)
            // 设置Adapter为稳定ID模式
            this@SyTypeDetailVivoFragment.adapter.setHasStableIds(true)
            this.adapter = this@SyTypeDetailVivoFragment.adapter
            // 增大离屏视图的缓存数量
            setItemViewCacheSize(20)
            setHasFixedSize(true)
            // Disables item animations, including change animations on updates.
            itemAnimator = null
        }

        // 下拉刷新 & 上拉加载
        binding.refreshLayout.apply {
            setOnRefreshListener { onRefresh(it) }
            setOnLoadMoreListener { onLoadMore(it) }
        }


        // 错误重试
        binding.progressOverlay.setOnErrorViewClickListener {
            onErrorRetryClicked(it)
        }

        // 加载页面数据
        viewModel.loadSyTypes(
            sourceId.toString(), listType
        )
    }

    /**
     * 移动 tab 到最前面
     */
    private fun moveTypeToFront(item: GameSyTypeBean) {
        typeList?.let { list ->
            val index = list.indexOf(item)
            // indexOf relies on equals, so a category from the dialog that matches nothing in the
            // list leaves the tabs as they are.
            if (index >= 0) {
                // 移除当前位置的元素
                list.remove(item)
                // 将元素添加到列表的开头
                list.add(0, item)
                // 更新tabLayout的Title数据
                setupTabs(typeList!!)
            }
        }
    }

    /**
     * TAB 编辑
     */
    private fun onEditClicked(view: View) {
        // The dialog gets the same sourceId and listType, and its callback moves the chosen
        // category to the front.
        GameTypeDialog(sourceId, listType) { updatedType ->
            moveTypeToFront(updatedType)
        }.show(childFragmentManager, "EditSyDialog")
    }

    /**
     * 监听 ViewModel 数据变化
     */
    private fun observeViewModel() {
        viewModel.syTypeListLiveData.observe(viewLifecycleOwner, Observer { result ->
            if (result == null) {
                binding.progressOverlay.showError()
                return@Observer
            }

            if (result.isSuccess) {
                val data = result.data
                if (data.isNullOrEmpty()) {
                    binding.progressOverlay.showEmpty()
                } else {
                    binding.progressOverlay.showContent()
                    setupTabs(data)
                    // Cached as mutable because moveTypeToFront reorders this list in place; the
                    // cast assumes the view model delivers a mutable list.
                    typeList = data as MutableList<GameSyTypeBean>
                }
            } else {
                binding.progressOverlay.showError()
            }
        })

        viewModel.syListLiveData.observe(viewLifecycleOwner, Observer { result ->

            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            // Both indicators are closed whichever gesture started the load. The overlay is
            // switched to content, so list errors appear on progressWidget instead.
            binding.progressOverlay.showContent()

            if (result == null) {
                // The page number rolls back so the next load-more asks for the same page again.
                // For example, a failed page 3 sets page to 2, and the next pull requests 3 again.
                if (page > 1) page--
                if (!binding.progressWidget.isShowingContent()) {
                    binding.progressWidget.showError()
                }
                return@Observer
            }

            if (result.isSuccess) {
                // With totalPages 3, loading page 3 makes page >= totalPages and ends load-more.
                // If data is missing, totalPages becomes 0 and load-more ends right after page 1.
                if (page == 1) totalPages = result.data?.totalPages ?: 0

                val hasData = result.data?.content?.isNotEmpty() == true
                if (hasData) {
                    binding.progressWidget.showContent()
                    // Page 1 replaces the list, for example after a tab change or refresh, and
                    // later pages append to it.
                    if (page == 1) adapter.setList(result.data!!.content!!)
                    else adapter.addData(result.data!!.content!!)
                } else {
                    if (page == 1) {
                        binding.progressWidget.showEmpty()
                    }
                    // An empty page also ends load-more. Only an empty first page shows the empty
                    // state.
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                }

                // 是否还有更多数据
                if (page >= totalPages) binding.refreshLayout.finishLoadMoreWithNoMoreData()

            } else {
                // Failure rolls the page back, just as a null result does.
                if (page > 1) page--
                if (!binding.progressWidget.isShowingContent()) {
                    binding.progressWidget.showError()
                }
            }
        })

    }

    /**
     * 初始化 Tab 列表
     */
    private fun setupTabs(data: List<GameSyTypeBean>) {
        val titles = data.mapTo(ArrayList()) { it.labelName }
        // The selection is reset to the first tab, matching the selectType(data[0]) call below.
        binding.tabLayout.setCurrentTab(0) // 默认选中第一项
        binding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // The listener captures this list. After moveTypeToFront it is the same, reordered
                // list, so positions match the new titles.
                selectType(data[position])
            }

            override fun onTabReselect(position: Int) {

            }
        })
        binding.tabLayout.setTitleData(titles)
        selectType(data[0])
        binding.imageTop.setOnClickListener { onEditClicked(it) }
    }

    /**
     * 选择某个游戏类型
     */
    fun selectType(data: GameSyTypeBean) {
        // Selecting a category restarts at page 1 and clears the no-more-data state, so load-more
        // works again.
        page = 1
        selectedType = data
        binding.refreshLayout.setNoMoreData(false)
        viewModel.loadSyList(
            data.labelId,
            data.sourceType,
            page
        )
    }

    /**
     * 下拉刷新
     */
    private fun onRefresh(refreshLayout: RefreshLayout) {
        // A refresh reloads the current category from page 1.
        selectedType?.let { selectType(it) }
    }

    /**
     * 上拉加载
     */
    private fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page is incremented before the request. The observer rolls it back if the load
        // fails.
        page++
        selectedType?.let {
            viewModel.loadSyList(
                it.labelId,
                it.sourceType,
                page
            )
        }
    }

    /**
     * 错误重试
     */
    private fun onErrorRetryClicked(view: View) {
        selectedType?.let { selectType(it) }
    }

    /**
     * 返回按钮点击
     */
    private fun onBackClicked(view: View) {
        requireActivity().finish()
    }


    // ======================================================================
    // 静态工厂
    // ======================================================================

    companion object {
        private const val ARG_ID = "Id"
        private const val ARG_TYPE = "type"

        /**
         * Stores the id and type that sourceId and listType read lazily on first use.
         */
        fun newInstance(id: Int, type: Int): SyTypeDetailVivoFragment {
            return SyTypeDetailVivoFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_ID, id)
                    putInt(ARG_TYPE, type)
                }
            }
        }
    }
}
