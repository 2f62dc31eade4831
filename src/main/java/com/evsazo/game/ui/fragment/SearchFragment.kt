/*
 * Shows paged search results for a keyword and type taken from the fragment arguments, grouped
 * under title rows in a sectioned RecyclerView adapter. loadData asks SearchFragmentVm for one
 * page. Its subscriber rebuilds the list on page 1 or appends to it on later pages. It then uses
 * the total page count to decide whether load-more stays on or a footer row ends the list. The
 * refresh and load-more listeners only move the shared page counter and call loadData again, while
 * the row items receive this fragment, whose click handlers open the detail or article screens.
 */
package com.evsazo.game.ui.fragment

import recycler.BinderAdapter
import android.content.Intent
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.init.BaseFragment
import io.reactivex.rxjava3.internal.operators.observable.ObservableDoFinally
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.evsazo.game.ui.adapter.binder.BinderSampleViewType
import com.evsazo.game.ui.activity.ArticleActivity
import com.evsazo.game.ui.activity.GameDetailActivity
import app.ui.binding.RefreshRecyclerBinding as SearchBinding
import item.FootItem
import item.GuideItem
import item.MobileGameItem
import item.NewsItem
import item.OnlineGameItem
import item.SingleGameItem
import item.TitleItem
import com.evsazo.game.ui.adapter.binder.BinderZLSection as ItemType
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.internal.functions.Functions
import androidx.core.content.ContextCompat

class SearchFragment : BaseFragment() {

    private val viewModel: SearchFragmentVm by viewModels()
    /**
     * Read lazily from the arguments; loadData needs it to be non-null.
     */
    private val keyWord by lazy {
        arguments?.getString("keyWord")
    }

    private val type by lazy {
        arguments?.getInt("type")
    }

    /**
     * Total page count, taken only from the page-1 response and compared with page to decide when
     * paging ends.
     */
    private var total = 0

    /**
     * Page to request next; refresh resets it to 1 and load-more increments it before calling
     * loadData.
     */
    private var page = 1
    private var pageSize = 20
    /**
     * Sectioned adapter: result rows go in the ITEM section and the end-of-list row goes in the
     * FOOT section.
     */
    private val adapter = BinderAdapter<ItemType, BinderSampleViewType>()

    companion object {
        // Passed as the SharedPreferences mode, where 0 is the private mode.
        const val DEFAULT_FLAG = 0
    }

    /** Rows are built only while the fragment is attached (they need its context). */
    private fun isAttached() = isAdded

    /**
     * Inflated in initData; because it is lateinit, reading it earlier throws.
     */
    private lateinit var bind: SearchBinding


    override fun createContentView(): View {
        // Relies on initData having already inflated bind.
        return bind.root
    }

    override fun loadData() {

        // Null when no token has been stored, and passed on as is.
        val accessToken = requireContext()
            .getSharedPreferences("userData", DEFAULT_FLAG)
            .getString("accessToken", null)


        // type and keyWord must both be in the arguments, or the !! throws before the request is
        // built.
        val source = viewModel.getSearch(
            accessToken,
            type!!,
            keyWord!!,
            page,
            pageSize
        )
            .subscribeOn(Schedulers.io())
            .let {
                // 请求结束后收起刷新和加载更多
                ObservableDoFinally(it) {
                    // Both indicators are stopped because the same call serves refresh and
                    // load-more, and the finally action also runs on error or disposal.
                    bind.refreshLayout.finishRefresh()
                    bind.refreshLayout.finishLoadMore()
                }
            }
            .subscribe({

                // The empty view shows only when page 1 has none of the five lists; an empty later
                // page leaves the content shown.
                if (page == 1
                    && it.data.list.dj.isNullOrEmpty()
                    && it.data.list.gl.isNullOrEmpty()
                    && it.data.list.ol.isNullOrEmpty()
                    && it.data.list.sy.isNullOrEmpty()
                    && it.data.list.news.isNullOrEmpty()
                ) {
                    bind.progressWidget.showEmpty()

                } else {
                    bind.progressWidget.showContent()
                }

                if (page == 1) {

                    // Later pages keep this value, so a change in the page count while paging is
                    // not picked up.
                    total = it.data.totalPage

                }
                if (page == 1) {

                    // Page 1 rebuilds from scratch: both sections are cleared before the new rows
                    // and any old footer are added back.
                    adapter.clear(ItemType.ITEM)
                    adapter.clear(ItemType.FOOT)
                }



                if (total > 0) {


                    // Each non-empty list adds a title row on page 1 and then one row holding the
                    // whole list. Rows are appended by using the section's current count as the
                    // insert position, in the order dj, ol, sy, gl, news. Example: page 1 with
                    // only dj and news gives four rows (title, dj row, title, news row), and page
                    // 2 with only dj adds just one dj row.
                    if (!it.data.list.dj.isNullOrEmpty()) {
                        if (page == 1) {

                            val header = TitleItem(requireContext(), "单机")
                            val type: ItemType = ItemType.ITEM
                            adapter.insert(
                                type,
                                header,
                                adapter.getSectionCount(type)
                            )
                        }
                        // requireContext throws once the fragment is detached, so the row is added
                        // only while it is attached.
                        if (isAttached()) {

                            val item = SingleGameItem(requireContext(), it.data.list.dj!!,this)
                            val type: ItemType = ItemType.ITEM
                            adapter.insert(
                                type,
                                item,
                                adapter.getSectionCount(type)
                            )

                        }


                    }
                    if (!it.data.list.ol.isNullOrEmpty()) {

                        if (page == 1) {
                            val header = TitleItem(requireContext(), "网游")
                            val type: ItemType = ItemType.ITEM
                            adapter.insert(
                                type,
                                header,
                                adapter.getSectionCount(type)
                            )
                        }

                        if (isAttached()) {
                            val item = OnlineGameItem(requireContext(), it.data.list.ol!!,this)
                            val type: ItemType = ItemType.ITEM
                            adapter.insert(
                                type,
                                item,
                                adapter.getSectionCount(type)
                            )

                        }


                    }
                    if (!it.data.list.sy.isNullOrEmpty()) {
                        if (page == 1) {
                            val header = TitleItem(requireContext(), "手游")
                            val type: ItemType = ItemType.ITEM
                            adapter.insert(
                                type,
                                header,
                                adapter.getSectionCount(type)
                            )
                        }

                        if (isAttached()) {
                            val item = MobileGameItem(requireContext(), it.data.list.sy!!,this)
                            val type: ItemType = ItemType.ITEM
                            adapter.insert(
                                type,
                                item,
                                adapter.getSectionCount(type)
                            )

                        }


                    }
                    if (!it.data.list.gl.isNullOrEmpty()) {
                        if (page == 1) {
                            val header = TitleItem(requireContext(), "攻略")
                            val type: ItemType = ItemType.ITEM
                            adapter.insert(
                                type,
                                header,
                                adapter.getSectionCount(type)
                            )
                        }

                        if (isAttached()) {

                            val item = GuideItem(requireContext(), it.data.list.gl!!,this)
                            val type: ItemType = ItemType.ITEM
                            adapter.insert(
                                type,
                                item,
                                adapter.getSectionCount(type)
                            )

                        }


                    }
                    if (!it.data.list.news.isNullOrEmpty()) {
                        if (page == 1) {
                            val header = TitleItem(requireContext(), "新闻")
                            val type: ItemType = ItemType.ITEM
                            adapter.insert(
                                type,
                                header,
                                adapter.getSectionCount(type)
                            )
                        }

                        if (isAttached()) {
                            val item = NewsItem(requireContext(), it.data.list.news!!,this)
                            val type: ItemType = ItemType.ITEM
                            adapter.insert(
                                type,
                                item,
                                adapter.getSectionCount(type)
                            )

                        }


                    }


                } else {

                    // With zero pages there is nothing more to load, so load-more is turned off
                    // and a footer row is added.
                    if (isAttached()) {
                        bind.refreshLayout.setEnableLoadMore(false)
                        val footItem = ItemType.FOOT
                        adapter.insert(
                            ItemType.FOOT,
                            FootItem(requireContext()),
                            adapter.getSectionCount(footItem)
                        )
                    }
                }


                // Example: with totalPage 3, load-more stays on after pages 1 and 2, and page 3
                // turns it off and appends the footer. When total is 0, neither branch runs,
                // because page is at least 1.
                if (total == page) {
                    if (isAttached()) {
                        bind.refreshLayout.setEnableLoadMore(false)
                        val footItem = ItemType.FOOT
                        adapter.insert(
                            ItemType.FOOT,
                            FootItem(requireContext()),
                            adapter.getSectionCount(footItem)
                        )
                    }
                } else if (total > 0) {
                    if (isAttached()) {

                        bind.refreshLayout.setEnableLoadMore(true)
                    }

                }


            }, {

                it.printStackTrace()
                // Shows the error view, whose click handler retries the current page.
                bind.progressWidget.showError()

            }, Functions.EMPTY_ACTION)

        addDisposable(source)
    }


    override fun initData() {
        bind = SearchBinding.inflate(layoutInflater)
    }

    fun initListener() {
        bind.refreshLayout.setOnLoadMoreListener(OnLoadMoreListener {
            // page moves forward before loading, so a failed load-more leaves it advanced and the
            // error retry asks for that same page.
            page++
            loadData()
        })
        bind.refreshLayout.setOnRefreshListener(OnRefreshListener {
            // Rows are not cleared here; the page-1 branch of the subscriber clears them once the
            // response arrives.
            page = 1

            adapter.notifyDataSetChanged()

            loadData()
        })


        bind.progressWidget.setOnErrorViewClickListener {
            loadData()
        }
    }

    override fun initView() {
        bind.recyclerView.let {

            // Set before swapAdapter, because RecyclerView refuses to change this once the adapter
            // has observers.
            adapter.setHasStableIds(true)

            // Passing true removes and recycles any views left from a previous adapter.
            it.swapAdapter(adapter, true)
            it.layoutManager = LinearLayoutManager(requireContext())

            it.setItemViewCacheSize(20)

            ///设置 recyclerView 的大小不会因为内容的改变而改变
            it.setHasFixedSize(true)
            // Turns load-more off from the start for type 1; the subscriber can still turn it back
            // on when more pages exist.
            if (type == 1) {
                bind.refreshLayout.setEnableLoadMore(false)
            }


            // The base class runs loadData right after initView, with the adapter and layout
            // manager in place.
            initListener()


        }
    }

    /**
     * Opens the game detail screen with the game id, page url, picture and show type as extras;
     * onClickOl and onClickShy send the same extras.
     */
    fun onClickDj(id: Int, arcurl: String, litpic: String, showType: Int) {
        val intent = Intent(activity, GameDetailActivity::class.java)
        intent.putExtra("aid", id)
        intent.putExtra("arcurl", arcurl)
        intent.putExtra("pic", litpic)
        intent.putExtra("showType", showType)
        ContextCompat.startActivity(requireContext(), intent, null)

    }

    /**
     * Opens the article screen, with webviewurl sent under the key webView.
     */
    fun onClickNews(arcurl: String, showType: Int,webviewurl:String) {
        val intent = Intent(requireContext(), ArticleActivity::class.java)
        intent.putExtra("arcurl", arcurl)
        intent.putExtra("showType", showType)
        intent.putExtra("webView", webviewurl)
        startActivity(intent)


    }

    fun onClickOl(id: Int, arcurl: String, litpic: String, showType: Int) {
        val intent = Intent(activity, GameDetailActivity::class.java)
        intent.putExtra("aid", id)
        intent.putExtra("arcurl", arcurl)
        intent.putExtra("pic", litpic)
        intent.putExtra("showType", showType)
        ContextCompat.startActivity(requireContext(), intent, null)
    }

    fun onClickShy(id: Int, arcurl: String, litpic: String, showType: Int) {
        val intent = Intent(activity, GameDetailActivity::class.java)
        intent.putExtra("aid", id)
        intent.putExtra("arcurl", arcurl)
        intent.putExtra("pic", litpic)
        intent.putExtra("showType", showType)
        ContextCompat.startActivity(requireContext(), intent, null)
    }


}
