/*
 * Builds a guide home screen: a search box filters a paged list of hot wiki entries, above which
 * sit a rotating banner, an AI chat entry, a short browse-history block and a recommend block.
 * Pull-to-refresh and the first load go through loadHomeData, which zips the hot-list, history and
 * recommend requests so the refresh indicator finishes only once all three have answered.
 * Load-more, search and error retries go through loadHotGames, which fetches only the hot list and
 * appends or replaces adapter data by page. The fields page, totalPages and keyword are shared by
 * both paths, so every entry point resets or advances page before calling either loader. Banner
 * and AI data arrive through NewsViewModel observers registered once in loadData.
 */
package com.evsazo.game.ui.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import app.init.BaseEventFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.umeng.analytics.MobclickAgent
import com.evsazo.game.R
import com.evsazo.game.api.beans.NewBaseBean
import com.evsazo.game.api.beans.aiChat.BootStrapResponse
import com.evsazo.game.api.beans.community.CommunityCommunityTopActivityBean
import com.evsazo.game.api.beans.game.HomeGameHotBean
import com.evsazo.game.api.beans.game.HomeGameRecommendBean
import com.evsazo.game.api.beans.my.CommunityMyCollectBean
import com.evsazo.game.busibase.pop.http.body.resp.BannerPageListBean
import com.evsazo.game.busibase.pop.http.body.resp.ContentItem
import com.evsazo.game.busibase.view.ext.gone
import com.evsazo.game.busibase.view.ext.startActivityEx
import com.evsazo.game.busibase.view.ext.visible
import com.evsazo.game.my.history.VisitorHistoryActivity
import com.evsazo.game.ui.activity.CommunityActivity
import com.evsazo.game.ui.fragment.banner.BannerSourceType
import com.evsazo.game.ui.fragment.game.HomeGlChildActivity
import com.evsazo.game.ui.fragment.news.NewsBannerAdapter
import com.evsazo.game.ui.fragment.news.NewsDetailsActivity
import com.evsazo.game.ui.liaoliao.chat.dialog.ChatDialogFragment
import com.evsazo.game.ui.viewmodel.NewsViewModel
import com.evsazo.game.utils.AppUtils
import com.evsazo.game.utils.AppRepository
import com.evsazo.game.utils.UiUtils
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.listener.OnBannerListener
import util.DensityUtils
import utils.ListUtils
import app.ui.binding.SearchListPageBinding
import kotlin.Pair
import resource.Resource
import content.action.ContentItemRouter
import app.util2.DisplayUtils
import app.util2.ImageLoader
import app.util2.StatusBarUtils
import app.util2.UserManager
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * 主页游览
 *
 */
class HomeGLFragment : BaseEventFragment() {


    private val newsViewModelLazy by viewModels<NewsViewModel>()
    fun getViewModel(): NewsViewModel = newsViewModelLazy

    /**
     * Inflated in initData and read by createContentView and every other method, so initData has
     * to run before any of them.
     */
    private lateinit var binding: SearchListPageBinding

    /**
     * 1-based page of the hot list; load-more increments it before requesting, and failed requests
     * roll it back so the next attempt asks for the same page.
     */
    private var page = 1 // 当前页码

    /**
     * Compared with page to decide when load-more is exhausted; loadHotGames only refreshes it
     * from page-1 responses, while loadHomeData refreshes it on every successful response.
     */
    private var totalPages = 1 // 总页数
    /**
     * Search text sent with every hot-list request, including refreshes, so pulling to refresh
     * keeps the current filter.
     */
    private var keyword: String? = null
    /**
     * Kept so a new hot-list request can dispose the one still in flight, which stops an older
     * keyword's response from overwriting newer results.
     */
    private var hotGamesRequest: Disposable? = null

    private var hotAdapter: BaseQuickAdapter<HomeGameHotBean.HotItemBean, BaseViewHolder>? = null

    /**
     * Vertical offset of the nested scroll view, updated by the listener set in initView and
     * checked by refreshPage.
     */
    var scrollY = 0

    /**
     * Written inside the zip combiner and read right after in the subscriber, so history rides
     * alongside the Pair instead of widening it to three values.
     */
    private var historyBean: NewBaseBean<CommunityMyCollectBean>? = null


    override fun initData() {
        binding = SearchListPageBinding.inflate(layoutInflater)
    }

    override fun createContentView(): View {
        return binding.root
    }

    /**
     * Auto-refresh only starts when the content sits at the top (scrollY 0), so a refresh request
     * does not fire while the user is scrolled down the list.
     */
    override fun refreshPage() {

        if (scrollY <= 0) {
            // 当 Scroll为顶部的时候进行刷新逻辑
            binding.refreshLayout.autoRefresh()
        }
    }

    override fun initView() {
        // The window is reached through requireActivity, which throws when the fragment is
        // detached, hence the isAdded check.
        if (isAdded) {
            requireActivity().window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
            )
        }

        // Posted so it runs after a layout pass, when the parent's app bar has a measured height
        // to read.
        binding.refreshLayout.post {
            // 获取状态栏高度
            val statusBarHeight = StatusBarUtils.getStatusBarHeight(requireContext())
            // 动态调整SmartRefreshLayout的顶部间距
            val lastRootPage = parentFragment?.view
            // Top margin is status bar + 45dp + parent app bar height when that bar exists,
            // otherwise status bar + 110dp. Example: status bar 72px, density 3, app bar 150px
            // gives 72 + 135 + 150 = 357px.
            if (lastRootPage != null) {
                val thisLayouts = lastRootPage.findViewById<View>(R.id.guideHomeAppBarLayout)
                if (thisLayouts != null) {
                    UiUtils.setTopMargin(
                        binding.refreshLayout,
                        statusBarHeight + DisplayUtils.dpToPx(
                            binding.refreshLayout.context,
                            45.0f
                        )
                            .toInt() + thisLayouts.measuredHeight
                    )
                } else {
                    UiUtils.setTopMargin(
                        binding.refreshLayout,
                        statusBarHeight + DisplayUtils.dpToPx(
                            binding.refreshLayout.context,
                            110f
                        )
                            .toInt()
                    )
                }
            } else {
                UiUtils.setTopMargin(
                    binding.refreshLayout,
                    statusBarHeight + DisplayUtils.dpToPx(binding.refreshLayout.context, 110f)
                        .toInt()
                )
            }
        }
        // Each hot wiki row shows the icon, name, guide count and up to two hot guide titles;
        // tapping the row opens CommunityActivity on that wiki.
        hotAdapter =
            object : BaseQuickAdapter<HomeGameHotBean.HotItemBean, BaseViewHolder>(R.layout.item_gl_hot_wiki) {
                override fun convert(helper: BaseViewHolder, bean: HomeGameHotBean.HotItemBean) {
                    ImageLoader.getInstance().loadRoundedWithBorderPlaceholder(
                        bean.faceUrl,
                        R.mipmap.ic_default_image,
                        helper.getView<ImageView>(
                            R.id.ivIcon
                        ), DensityUtils.dp(8)
                    )
                    helper.getView<TextView>(R.id.tv_name).text = bean.name
                    helper.getView<TextView>(R.id.tv_num).text =
                        Html.fromHtml("共 <font color='#FD5665'>" + bean.gameGuideNum + "</font> 篇")
                    val textViewNews: TextView =
                        helper.getView(R.id.hotItem1TextView)
                    val textViewNews2: TextView =
                        helper.getView(R.id.hotItem2TextView)
                    // The two guide rows are handled in separate try blocks, so a missing second
                    // entry only hides the second row. A list with one guide throws on index 1,
                    // and the catch hides that TextView; a null entry is set GONE and then throws
                    // on the non-null assertion, which the catch also absorbs.
                    if (bean.hotGuides == null) {
                        // 如果 hotGuides 字段为 null，则将 TextView 完全隐藏
                        textViewNews.visibility = View.GONE
                        textViewNews2.visibility = View.GONE
                    } else {
                        // hotGuides 字段不为 null，则处理其数据并将 TextView 设置为可见
                        try {
                            // Show the first item if present
                            textViewNews.visibility =
                                if (bean.hotGuides[0] != null) View.VISIBLE else View.GONE
                            // Update TextView with the first news item
                            textViewNews.text = bean.hotGuides[0]!!.title
                            // Set click listener for the first news item
                            textViewNews.setOnClickListener {
                                // The listener reads hotGuides again when tapped, so the id comes
                                // from the same bean the row was bound to.
                                requireActivity().startActivityEx(
                                    NewsDetailsActivity::class.java,
                                    "aid" to bean.hotGuides[0]!!.id
                                )
                            }
                        } catch (e: Exception) {
                            textViewNews.visibility = View.GONE
                        }
                        try {
                            // Show the second item if present
                            textViewNews2.visibility =
                                if (bean.hotGuides[1] != null) View.VISIBLE else View.GONE
                            // Update TextView with the second news item
                            textViewNews2.text = bean.hotGuides[1]!!.title
                            // Set click listener for the second news item
                            textViewNews2.setOnClickListener {
                                requireActivity().startActivityEx(
                                    NewsDetailsActivity::class.java,
                                    "aid" to bean.hotGuides[1]!!.id
                                )
                            }
                        } catch (e: Exception) {
                            textViewNews2.visibility = View.GONE
                        }
                    }
                    // position 2 is passed to CommunityActivity along with the wiki id.
                    helper.itemView.setOnClickListener {
                        context.startActivity(
                            Intent(
                                context,
                                CommunityActivity::class.java
                            ).putExtra("wikiId", bean.id).putExtra("position", 2)
                        )
                    }
                }
            }
        binding.recycler.adapter = hotAdapter
        // A cache of 20 bound views keeps rows from rebinding, and so reloading images, while
        // scrolling back and forth.
        binding.recycler.setItemViewCacheSize(20)
        binding.recycler.setHasFixedSize(true)
        // Only the new vertical offset is kept; refreshPage relies on it.
        binding.nestedScroll.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, newScrollY, _, _ ->
            scrollY = newScrollY
        })
        // The empty state shows a search-specific image and hint, since an empty result here
        // follows a keyword search.
        binding.loadingView.setEmptyImage(
            R.mipmap.ic_empty_search,
            R.id.switcher_iv_image
        )
        binding.loadingView.setEmptyText(
            "没找到哦，换个词试试吧～",
            R.id.switcher_tv_text
        )
    }

    fun hideKeyboard(view: View) {
        val inputMethodManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE)
                as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Called by search, load-more and the error retry; all callers set page first. The page size
     * is fixed at 9.
     */
    private fun loadHotGames() {
        hotGamesRequest?.dispose()
        // Cleared so a new search or page can load more again after an earlier page reported no
        // more data.
        binding.refreshLayout.setNoMoreData(false)
        AppRepository.getInstance().gameApi
            ?.getHotWikiList(page, 9, keyword)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(Consumer<NewBaseBean<HomeGameHotBean>> { hotGame ->
                if (hotGame.isSuccess()) {
                    // Finished before the data checks, so the load-more spinner stops even when
                    // data is null.
                    binding.refreshLayout.finishLoadMore()
                    // 请求成功
                    if (hotGame.data != null) {
                        // 获取总页数
                        if (page == 1) {
                            totalPages = hotGame.data.totalPages
                        }
                        // Example: totalPages 3 and page 3 marks the list as complete, so no
                        // fourth request is made.
                        if (page >= totalPages) { // 通知没有更多数据了
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        }
                        // 最热游戏数据
                        val hotWiki = hotGame.data.content
                        if (hotWiki != null && hotWiki.isNotEmpty()) {
                            binding.loadingView.showContent()
                            // 绑定数据
                            if (page == 1) {
                                hotAdapter?.setList(hotGame.data.content!!)
                            } else {
                                hotAdapter?.addData(hotGame.data.content!!)
                            }
                        } else {
                            // An empty later page leaves the rows already loaded in place; only an
                            // empty first page shows the empty state.
                            if (page == 1) {
                                binding.loadingView.showEmpty()
                            }
                        }
                    }
                } else {
                    // page is rolled back because load-more had already incremented it before this
                    // request.
                    binding.refreshLayout.finishLoadMore(false)
                    if (page > 1) page--
                    binding.loadingView.showError()
                }
            }, Consumer<Throwable> {
                // 出现异常
                binding.refreshLayout.finishLoadMore(false)
                // On a thrown error, later pages only roll back the page counter and keep the
                // loaded rows; page 1 shows the error view.
                if (page > 1) page-- else binding.loadingView.showError()
            })?.let {
                // Stored for cancelling by the next call and also registered with addDisposable.
                hotGamesRequest = it
                addDisposable(
                    it
                )
            }
    }

    override fun loadData() {
        // The AI request starts before its observer is registered; observeViewModel turns the flow
        // into LiveData and receives the result when it arrives.
        getViewModel().loadAiBootStrap()
        observeViewModel()
        // The button only gives the field focus; the text watcher and IME action run the actual
        // search.
        binding.btnSearch.setOnClickListener {
            binding.etSearch.isFocusable = true
            binding.etSearch.isFocusableInTouchMode = true
            binding.etSearch.requestFocus()
        }
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Posted so the request runs after the edit has been applied. Every change,
                // deleting down to empty included, resets to page 1 and searches with the current
                // text.
                binding.etSearch.post {
                    // 文本变化后执行的操作
                    page = 1 // 重置页码
                    keyword = binding.etSearch.text.toString()
                    loadHotGames()
                }
            }
        })
        // The IME search key searches only when the field has text, then hides the keyboard;
        // returning false lets the default editor handling run too.
        binding.etSearch.setOnEditorActionListener { textView: TextView, actionId: Int, _: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //判断如果点击了【搜索】按键
                if (binding.etSearch.text.isNotEmpty()) {
                    page = 1
                    keyword = binding.etSearch.text.toString()
                    loadHotGames()
                    hideKeyboard(binding.etSearch)
                }
            }
            false
        }

        // A full refresh reloads the hot list, history, recommend, banner and AI entry together.
        binding.refreshLayout.setOnRefreshListener { // 重置页码并重新加载数据
            page = 1
            loadHomeData()
            getViewModel().loadBanner(BannerSourceType.GL)
            getViewModel().loadAiBootStrap()
        }
        binding.refreshLayout.setOnLoadMoreListener { // 增加页码并请求下一页数据
            // Incremented before the request; loadHotGames rolls it back on failure.
            page++
            loadHotGames()
        }
        // The list's error view retries only the hot list, while the empty view below reloads the
        // whole home data and the banner.
        binding.loadingView.setOnErrorViewClickListener {
            page = 1
            loadHotGames()
        }
        binding.emptyView.setOnErrorViewClickListener {
            page = 1
            loadHomeData()
            getViewModel().loadBanner(BannerSourceType.GL)
        }
        // 初始加载数据
        loadHomeData()
        getViewModel().loadBanner(BannerSourceType.GL)
    }

    /**
     * Callers set page to 1 first. Each request ends in onErrorReturn with an empty bean, so a
     * failure still emits a value and zip can combine all three.
     */
    private fun loadHomeData() {
        // Load-more is enabled again here, and finishLoadMoreWithNoMoreData turns it off below
        // when a single page is all there is.
        binding.refreshLayout.setEnableLoadMore(true)
        val hotAPI =
            AppRepository.getInstance().gameApi.getHotWikiList(page, 9, keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn { NewBaseBean<HomeGameHotBean>() }

        // Signed-out users get an empty history bean from Observable.just, with no network call.
        val historyETAPI = if (AppUtils.isLoggedIn(requireContext())) {
            AppRepository.getInstance().communityApi
                .getBrowseHistory(1, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn { NewBaseBean<CommunityMyCollectBean>() }
        } else {
            Observable.just(NewBaseBean<CommunityMyCollectBean>())
        }
        // The recommend value is always an empty bean made here, with no request.
        val recommendAPI = Observable.just(NewBaseBean<HomeGameRecommendBean>())

        // zip emits once, after all three sources have emitted one value each.
        val mergedRequest = Observable.zip(
            hotAPI,
            historyETAPI,
            recommendAPI,
        ) { hotResult, historyResult, recommendResult ->
            // 处理合并后的结果
            historyBean = historyResult
            Pair(hotResult, recommendResult)
        }
        val subscription = mergedRequest.subscribe { result ->
            // 处理成功的响应
            binding.refreshLayout.finishRefresh()
            binding.emptyView.showContent()
            val resultHot = result.first
            val resultRecommend = result.second
            // The recommend block stays visible only for a successful response that carries data.
            if (resultRecommend.isSuccess) {
                if (resultRecommend.data != null) {
                    binding.layoutGlRecommend.layoutGameRecommend.visible()
                    bindRecommend(resultRecommend.data)
                } else {
                    binding.layoutGlRecommend.layoutGameRecommend.gone()
                }
            } else {
                binding.layoutGlRecommend.layoutGameRecommend.gone()
            }

            // historyBean is read through safe calls because it is a nullable field rather than a
            // local value.
            if (historyBean?.isSuccess == true) {
                if (historyBean?.data != null) {
                    bindHistory(historyBean!!.data)
                } else {
                    binding.layoutHistory.root.gone()
                }
            } else {
                binding.layoutHistory.root.gone()
            }
            if (resultHot.isSuccess) {
                if (resultHot.data != null) {
                    // Unlike loadHotGames, totalPages is taken from every successful response
                    // here.
                    totalPages = resultHot.data.totalPages
                    if (page >= totalPages) { // 通知没有更多数据了
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                    // 最热游戏数据
                    val hotWiki = resultHot.data.content
                    if (hotWiki != null && hotWiki.isNotEmpty()) {
                        binding.loadingView.showContent()
                        // 绑定数据
                        hotAdapter?.setList(resultHot.data.content)
                    } else {
                        binding.loadingView.showEmpty()
                    }
                } else {
                    binding.loadingView.showError()
                }
            } else {
                binding.loadingView.showError()
            }

        }
        // The null check is kept before registering the subscription with addDisposable.
        if (subscription != null) {
            addDisposable(subscription)
        }
    }

    /**
     * The block is hidden when content is null or empty; otherwise at most the first two entries
     * are shown.
     */
    private fun bindHistory(it: CommunityMyCollectBean) {
        if (!it.content.isNullOrEmpty()) {
            binding.layoutHistory.root.visible()
        } else {
            binding.layoutHistory.root.gone()
        }
        binding.layoutHistory.titleText.text = "我看过的"
        // Old rows are removed first, otherwise every refresh would add two more views.
        binding.layoutHistory.itemContainer.removeAllViews()
        //add views
        it.content?.take(2)
            ?.forEach { content ->
                binding.layoutHistory.itemContainer.addView(createHistoryItemView(content))
            }
        // 点击跳转到更多观看历史页面
        binding.layoutHistory.moreButton.setOnClickListener {
            // position 1 is passed to the history screen.
            startActivity(
                Intent(
                    requireContext(),
                    VisitorHistoryActivity::class.java
                ).putExtra("position", 1)
            )
        }
    }

    /**
     * Unlike history, every recommend entry is added with no limit; the container is cleared first
     * so refreshes do not stack rows.
     */
    private fun bindRecommend(it: HomeGameRecommendBean) {
        binding.layoutGlRecommend.titleText.text = "大家都在看"
        binding.layoutGlRecommend.itemContainer.removeAllViews()
        it.content?.forEach { bean ->
            binding.layoutGlRecommend.itemContainer.addView(createTopItemView(bean))
        }
        // 点击跳转到更多页面
        binding.layoutGlRecommend.moreButton.setOnClickListener {
            startActivity(
                Intent(
                    requireContext(),
                    HomeGlChildActivity::class.java
                )
            )
        }
    }

    /**
     * Called once from loadData. The AI entry is observed with the view lifecycle owner, the
     * banner with the fragment itself, and the login state through UserManager.
     */
    fun observeViewModel() {
        val bootStrapFlow = getViewModel().getAiBootStrapFlow().asLiveData()
        bootStrapFlow.observe(viewLifecycleOwner) { home ->
            when (home) {
                is Resource.Error -> {
                    // Loading and empty states leave the AI entry as it was; only an error hides
                    // it.
                    binding.glAiLayout.root.visibility = View.GONE
                }
                is Resource.LoadingState -> {
                }
                is Resource.EmptyState -> {
                }
                is Resource.Success -> {
                    // Texts and the click target come from the latest bootstrap, and visibility
                    // follows its enabled flag, so a disabled entry stays hidden even after a
                    // successful load.
                    val ai = home.data as BootStrapResponse?
                    ai?.let { aiBootStrap ->
                        binding.glAiLayout.messageText.text = aiBootStrap.entry?.actionText
                        binding.glAiLayout.confirmText.text = aiBootStrap.entry?.description

                        binding.glAiLayout.root.setOnClickListener {
                            // The dialog gets the GUIDE_HOME tag and the whole bootstrap response,
                            // and it is shown through childFragmentManager so it belongs to this
                            // fragment.
                            val aiDialog = ChatDialogFragment.newInstance(
                                "GUIDE_HOME",
                                aiBootStrap
                            )
                            aiDialog.show(childFragmentManager, "home_gl_AiDialog")
                        }
                        binding.glAiLayout.root.visibility =
                            if (aiBootStrap.enabled) View.VISIBLE else View.GONE
                    }
                }
            }
        }
        getViewModel().getBannerPageLiveData().observe(this) { bannerPage ->
            when (bannerPage) {
                is Resource.Error -> {
                    binding.loopPage.gone()
                }

                is Resource.LoadingState -> {

                }

                is Resource.EmptyState -> {

                }

                is Resource.Success -> {
                    // A success without banner content hides the banner the same way an error
                    // does.
                    if ((bannerPage.data as BannerPageListBean?)?.content.isNullOrEmpty()) {
                        binding.loopPage.gone()
                    } else {
                        binding.loopPage.visible()
                        // The non-null assertion holds because the check above has just found
                        // content not null or empty.
                        applyBanners((bannerPage.data as BannerPageListBean).content!!)
                    }

                }
            }
        }

        // A login change triggers a full refresh, so the history block, which depends on being
        // signed in, shows up or goes away.
        UserManager.getInstance().observeLoginState(this) {
            // 登入状态变化就刷新一下
            binding.refreshLayout.autoRefresh()
        }
    }

    // 创建条目视图的方法
    private fun createHistoryItemView(content: CommunityMyCollectBean.Content): View {
        // Inflated with no parent, and added to the history container by bindHistory.
        val itemView = LayoutInflater.from(requireContext())
            .inflate(
                R.layout.item_topic_wrap,
                null
            )
        val itemTv = itemView.findViewById<TextView>(R.id.tv_title)

        // The image is the first file's path; when files is null, null is passed to the loader.
        ImageLoader.getInstance().loadWithRadius(
            content.files?.let { ListUtils.getItem(it, 0)?.filePath },
            itemView.findViewById<ImageView>(
                R.id.ivIcon
            ), DensityUtils.dp(6)
        )
        itemTv.text = content.title
        // The listener is set before the view is added to a parent, so rootView here is the item
        // view itself.
        itemView.rootView.setOnClickListener {
            // 点击跳转到详情页
            val intent = Intent(
                requireContext(),
                NewsDetailsActivity::class.java
            ).putExtra(
                "aid",
                content.id
            ).putExtra("showType", content.type).putExtra(
                "webView", content.contentSource
            )
            startActivity(intent)
        }
        return itemView
    }

    // 创建条目视图的方法
    private fun createTopItemView(bean: CommunityCommunityTopActivityBean): View {
        // Same row layout as the history items, but filled from a recommend bean.
        val itemView = LayoutInflater.from(requireContext())
            .inflate(
                R.layout.item_topic_wrap,
                null
            )
        val itemTv = itemView.findViewById<TextView>(R.id.tv_title)

        ImageLoader.getInstance().loadWithRadius(
            bean.icon,
            itemView.findViewById<ImageView>(
                R.id.ivIcon
            ), DensityUtils.dp(6)
        )
        itemTv.text = bean.title
        // The bean goes straight to ContentItemRouter, which picks the target screen; no intent is
        // built here.
        itemView.rootView.setOnClickListener {
            requireActivity().let { appCompatActivity ->
                ContentItemRouter.openContentItem(appCompatActivity, bean)
            }
        }
        return itemView
    }


    /**
     * Called on every successful banner load and builds a new adapter and indicator each time, so
     * new banners replace the old set completely.
     */
    private fun applyBanners(banners: List<ContentItem>) {
        val banner = binding.loopPage
        val bannerAdapter = NewsBannerAdapter(banner.context, banners, false)
        // A tap routes the slide through ContentItemRouter and logs the yxk_HBbanner analytics
        // event.
        bannerAdapter.setOnBannerListener(OnBannerListener<ContentItem> { slide, _ ->
            ContentItemRouter.openContentItem(requireActivity(), slide)
            MobclickAgent.onEvent(requireContext(), "yxk_HBbanner")
        })
        banner.setAdapter(bannerAdapter)
        banner.setIndicator(RectangleIndicator(banner.context))
        // The indicator is 4dp dots with a 2dp radius, white when selected and half-transparent
        // white otherwise, placed 23dp from the right and 8dp from the bottom.
        banner.indicator.indicatorConfig
            .setMargins(
                IndicatorConfig.Margins(
                    0, 0, DensityUtils.dp(23), DisplayUtils.dpToPx(banner.context, 8.0f).toInt()
                )
            )
            .setSelectedWidth(DensityUtils.dp(4))
            .setNormalWidth(DensityUtils.dp(4))
            .setHeight(DensityUtils.dp(4))
            .setSelectedColor(Color.WHITE)
            .setNormalColor(Color.parseColor("#80FFFFFF"))
            .setRadius(DensityUtils.dp(2))
        banner.setIndicatorSpace(DensityUtils.dp(3))
        // Slides advance every 4000 ms.
        banner.setLoopTime(4000)
        banner.setIndicatorSelectedColor(Color.WHITE)
        banner.setIndicatorNormalColor(Color.parseColor("#80FFFFFF"))
        banner.setIndicatorGravity(IndicatorConfig.Direction.RIGHT)
        // Registers the banner as an observer of this fragment's lifecycle.
        banner.addBannerLifecycleObserver(this)
    }
}
