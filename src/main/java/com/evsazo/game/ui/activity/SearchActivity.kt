/*
 * Runs the search screen, which has three panels: a landing list of hot games, search history and
 * hot news; a suggestion list that updates as the user types; and a tabbed pager of result
 * fragments. Typing goes through afterTextChanged to fetchSuggestions. Submitting goes through the
 * keyboard action, the cancel text, a history row or a hot item, and each path calls recordSearch
 * and showResults. switchPanel fades one panel in and the other two out. autoSearchEnabled is
 * shared by the text watcher and the code that sets text: it is cleared before text is filled in
 * by code, and set again on touch or focus. bind is created in initView and read by every other
 * method, so initView must run before initListener.
 */
package com.evsazo.game.ui.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evsazo.game.R
import com.evsazo.game.api.beans.NewBaseBean
import com.evsazo.game.api.beans.community.CommunityHotItemBean
import com.evsazo.game.api.beans.splash.SearchPageGameNewsBean
import com.evsazo.game.api.beans.track.BITrackEvent
import com.evsazo.game.api.beans.track.BITrackItem
import com.evsazo.game.api.beans.track.BITrackPage
import com.evsazo.game.busibase.view.decoration.CommonItemDecoration
import com.evsazo.game.busibase.view.ext.gone
import com.evsazo.game.busibase.view.ext.visible
import com.evsazo.game.constant.SwitchTabEvent
import com.evsazo.game.listener.view.CommonDialogListener
import com.evsazo.game.listener.view.SearchViewListener
import com.evsazo.game.ui.adapter.SearchHotGameListBinder
import com.evsazo.game.ui.adapter.SearchHotNewsListBinder
import com.evsazo.game.ui.adapter.binder.BinderSampleSection
import com.evsazo.game.ui.adapter.binder.BinderSampleViewType
import com.evsazo.game.ui.fragment.SearchAllFragment
import com.evsazo.game.ui.fragment.SearchCommunityFragment
import com.evsazo.game.ui.fragment.SearchFragmentVm
import com.evsazo.game.ui.fragment.SearchGameFragment
import com.evsazo.game.ui.fragment.SearchNewsFragment
import com.evsazo.game.ui.fragment.SearchStreategyFragment
import com.evsazo.game.ui.widgets.NavigateType
import com.evsazo.game.utils.NavigationPlace
import com.evsazo.game.utils.AppUtils
import com.evsazo.game.utils.MultiChannel
import com.evsazo.game.helper.BiTrackReporter
import com.evsazo.game.base.ActivityTracker
import app.ui.binding.SearchBinding2
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.disposables.Disposable
import app.init.BaseActivity2
import app.feed.FragmentListPagerAdapter
import app.feed.SearchHistoryBinder
import recycler.BinderAdapter
import app.util2.FadeUtils
import util.DensityUtils
import app.share.CommonDialog2
import content.action.ContentItemRouter
import org.greenrobot.eventbus.EventBus

@Suppress("DEPRECATION", "RedundantOverride")
class SearchActivity : BaseActivity2(), SearchViewListener {


    /**
     * Supplies the reactive streams for history, page data, suggestions and server-side clearing,
     * and is scoped to this activity.
     */
    private val viewModel by viewModels<SearchFragmentVm>()
    /**
     * Adapter for the suggestion list. It stays null until initListener runs, so the ?. calls on
     * it do nothing before then.
     */
    private var historyAdapter: BaseQuickAdapter<String, BaseViewHolder>? = null
    /**
     * Holds the pending suggestion request so that the next keystroke can dispose it before
     * starting a new one.
     */
    private var suggestDisposable: Disposable? = null
    private lateinit var bind: SearchBinding2
    /**
     * Starts at mIndex in initView and is updated in onPageSelected, so rebuilding the results for
     * a new query keeps the user on the same tab.
     */
    private var selectedIndex: Int = 0   // 当前选中tab


    // 搜索入口
    private val fromSource by lazy { intent.getIntExtra("from", 1) }


    // 默认选中index
    val mIndex by lazy { intent.getIntExtra("index", 0) }


    /**
     * Entry i pairs with tabTypes[i]. The array is mutable because showResults can overwrite one
     * title.
     */
    private val tabTitles = arrayOf("综合", "游戏", "社区", "新闻", "攻略")
    /**
     * showResults uses these values to pick a fragment class, and selectTabByType maps them back
     * to a position. For example, type 10 maps to position 2.
     */
    private val tabTypes = arrayOf(1, 4, 10, 3, 2) // 对应tabTitles的类型


    //顶部搜索框内预填充文本
    private val hint by lazy { intent.getStringExtra("hint") }


    /**
     * Reused by every showResults call, which clears it and refills it with one new fragment per
     * tab.
     */
    private val fragments = ArrayList<Fragment>()


    /**
     * False while code is writing a chosen keyword into the box, so the text watcher does not
     * fetch suggestions for it.
     */
    private var autoSearchEnabled = true


    /**
     * One adapter holds the landing list, keyed by section: HEAD for hot games, ITEM for history
     * and FOOT for hot news.
     */
    private var sectionAdapter: BinderAdapter<BinderSampleSection, BinderSampleViewType>
    init {
        sectionAdapter = BinderAdapter()
    }


    // 更新搜索历史
    private fun updateKeywordItems(data: List<String>) {
        // Adds rather than replaces, so the caller has to remove ITEM first or a reload would add
        // it twice.
        sectionAdapter.addSection(
            BinderSampleSection.ITEM,
            SearchHistoryBinder(data, this)
        )
    }


    // 更新热点 Game
    private fun updateHotGameItems(data: List<SearchPageGameNewsBean.ContentItemWrapper>) {
        sectionAdapter.addSection(
            BinderSampleSection.HEAD,
            SearchHotGameListBinder(data, this)
        )
    }


    // 更新热点News
    private fun updateHotNewsItems(data: List<CommunityHotItemBean>) {
        sectionAdapter.addSection(
            BinderSampleSection.FOOT,
            SearchHotNewsListBinder(data, this)
        )
    }


    // 删除全部搜索历史，并移除历史列表
    private fun clearAllHistory() {
        // The server-side history is cleared only for a logged-in user, while the local clear
        // below always runs.
        if (AppUtils.isLogin(this)){
            viewModel.clearServerHistory()
        }
        viewModel.clearHistory().
            observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Boolean> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(t: Boolean) {
                    // Removes the history section whatever Boolean value arrives, so any emission
                    // counts as success.
                    sectionAdapter.removeSection(BinderSampleSection.ITEM)
                }
                override fun onError(e: Throwable) { e.printStackTrace() }
                override fun onComplete() {}
            })
    }


    // 重新加载搜索历史
    private fun reloadHistory(userId: String?) {
        // Uses the same argument as loadSearchPageData, so a refresh after a save reads history
        // the same way the first load does.
        viewModel.loadHistory(12)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<List<String>> {
                override fun onNext(t: List<String>) {
                    // An empty result leaves the current section as it is, and updateSection
                    // replaces ITEM rather than stacking another one.
                    if (t.isNotEmpty()) {
                        sectionAdapter.updateSection(
                            BinderSampleSection.ITEM,
                            SearchHistoryBinder(t, this@SearchActivity)
                        )

                    }
                }

                override fun onSubscribe(d: Disposable) {}
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }

                override fun onComplete() {}
            })
    }


    private fun loadSearchPageData() {
        // Reads the history once the page data has come, so a search made while it was on its
        // way stays in the history drawn. All three sections are removed first, so a reload never
        // adds duplicates.
        viewModel.fetchSearchPageNews()
            .flatMap { data -> viewModel.loadHistory(12).map { keys -> data to keys } }
            .observeOn(AndroidSchedulers.mainThread())
            // 采用线程IO调度器
            .subscribeOn(Schedulers.io())
            .subscribe(Consumer { (searchPage, history) ->
                // 清空
               sectionAdapter.removeSection(BinderSampleSection.HEAD)
               sectionAdapter.removeSection(BinderSampleSection.ITEM)
               sectionAdapter.removeSection(BinderSampleSection.FOOT)

                // 热点 Game
                searchPage.data.searchHotInfoList?.let {
                    // A null list is skipped by ?.let and an empty list by this check, so a
                    // section is added only when it has rows to show.
                    if (it.isNotEmpty()) {
                        updateHotGameItems(it)
                    }
                }
                // 搜索历史
                history?.let {
                    if (it.isNotEmpty()) {
                        updateKeywordItems(it)
                    }
                }
                // 热点News
                searchPage.data.contentHotList?.let {
                    if (it.isNotEmpty()) {
                        updateHotNewsItems(it)
                    }
                }
            }, Consumer<Throwable> { it.printStackTrace() })?.apply { addDisposable(this) }
    }


    // 保存搜索记录，成功后刷新搜索历史
    private fun recordSearch(userId :String?,searchTitle:String){
        // After each successful save, reloadHistory switches to the main thread itself, so the
        // history section refreshes even though this chain sets no scheduler.
        viewModel.saveHistory(
            userId,
            searchTitle
        ).subscribe(object :Observer<Boolean>{
            override fun onNext(t: Boolean) {
                reloadHistory(userId)
            }

            override fun onComplete() {

            }

            override fun onSubscribe(d: Disposable) {

            }

            override fun onError(e: Throwable) {
                e.printStackTrace()
            }

        })
    }


    /**
     * Only onSure clears history; cancelling just closes the dialog.
     */
    override fun deleteAll() {
        CommonDialog2(this, object : CommonDialogListener {
            override fun onCancel() {
            }

            override fun onSure() {
                clearAllHistory()
            }

        })
            .setDialogTitle("提示")
            .setCancelText("取消")
            .setSureText("全部删除")
            .setDialogTitle("删除全部搜索历史？")
            .show()
    }


    override fun onClickNewsMore() {
        // Posts the tab switch first, then finishes activities down to MainActivity so that the
        // chosen tab is on screen when it returns.
        EventBus.getDefault().post(SwitchTabEvent(NavigateType.Chat, NavigationPlace.sqrb))
        ActivityTracker.getInstance().finishUntil(MainActivity::class.java)
        BiTrackReporter.trackWithExtra(
                BITrackItem.LOAD_MORE, BITrackPage.SEARCH, BITrackEvent.CLICK,
                "{\"title\":\"Acme热点\"} ");
    }


    /**
     * Finds the position of a tab type. For example, type 3 gives position 3, and a type that is
     * not in tabTypes gives -1 and is ignored.
     */
    fun selectTabByType(type:Int){
        val position = tabTypes.indexOf(type)
        if (position >= 0){
            bind.tabLayout.setCurrentTab(position)
        }

    }


    private fun showResults(query: String) {
        // 切换到结果列表，隐藏联想和热点
        switchPanel(showSearchLayout = true, showSuggestLayout = false, showHistoryLayout = false)

        // A new pager adapter is created on every call and read right away, so each search rebinds
        // the pager with fresh fragments.
        val adapter = lazy { FragmentListPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) }

        bind.viewPager.adapter = adapter.value


        // 创建Fragment并添加到列表中
        bind.viewPager.offscreenPageLimit = tabTitles.size
        // Cleared so that a second query does not append five more fragments to the first five.
        fragments.clear()
            for (i in tabTitles.indices) {

                // The fragment class is chosen by the type value, not by the position. Only types
                // 10 and 1 also receive fromSource.
                if (tabTypes[i]==10){
                    fragments.add(SearchCommunityFragment.newInstance(tabTypes[i], query,fromSource))
                } else if (tabTypes[i]==2){
                    // On a matching channel id, this tab title is overwritten in the shared array,
                    // and the new title stays for later calls.
                    if (TextUtils.equals(MultiChannel.getInstance().getChannelId(), "SDM-HW")) {
                        tabTitles[i]="宝典"
                    }
                    fragments.add(SearchStreategyFragment.newInstance(tabTypes[i], query))
                } else if (tabTypes[i]==3){

                    fragments.add(SearchNewsFragment.newInstance(tabTypes[i], query))
                } else if(tabTypes[i]==4){
                    fragments.add(SearchGameFragment.newInstance(tabTypes[i],query))
                } else if (tabTypes[i]==1) {
                    fragments.add(SearchAllFragment.newInstance(tabTypes[i], query,fromSource))

                }

            }
            adapter.value.setFragments(fragments)

        // Clears the old listeners first, because showResults can run many times and each call
        // would otherwise add another listener.
        bind.viewPager.clearOnPageChangeListeners()
        bind.tabLayout.setViewPager(bind.viewPager, tabTitles)
        bind.viewPager.addOnPageChangeListener(object:ViewPager.OnPageChangeListener{
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {

                when(position){
                    // This depends on position. With the current tabTypes order, positions 1 and 2
                    // hold types 4 and 10 and get the grey bar and shade, while every other
                    // position gets white.
                    1,2->{
                        bind.topLayout.setBackgroundColor(Color.parseColor("#f2f2f5"))
                        bind.headShade.visible()
                    }
                    else -> {
                        bind.topLayout.setBackgroundColor(Color.WHITE)
                        bind.headShade.gone()
                    }
                }

                selectedIndex = position

            }
            override fun onPageScrollStateChanged(state: Int) {

            }

        })

        // Restores the tab that was last selected, or the one from the intent on the first search,
        // on both the tab strip and the pager.
        bind.tabLayout.setCurrentTab(selectedIndex)
        bind.viewPager.currentItem = selectedIndex // 切换到用户选择的选项卡
        bind.tabLayout.getTitleView(selectedIndex).isSelected = true
        bind.tabLayout.notifyDataSetChanged()
        // 收起软键盘
        hideSoftInput(bind.searchInfo)
    }

    override fun onClickHotGameItem(keyWord: String) {
        // Cleared before setText so the watcher sees autoSearchEnabled as false and shows no
        // suggestions for a keyword the user picked.
        autoSearchEnabled = false
        bind.searchInfo.setText(keyWord)
        // Puts the cursor after the last character of the new text.
        bind.searchInfo.setSelection(bind.searchInfo.text.length)
        recordSearch(AppUtils.getUserId()?.toString(),keyWord)
        // 点击热点搜索后显示结果列表
        switchPanel(showSearchLayout = true, showSuggestLayout = false, showHistoryLayout = false)
        showResults(keyWord)
    }

    override fun onClickCommonType(common: SearchPageGameNewsBean.ContentItemWrapper) {
        BiTrackReporter.trackWithExtra(
                BITrackItem.BANNER, BITrackPage.SEARCH, BITrackEvent.CLICK,
                common.toString());

        // skipType 1 runs a keyword search with the title, or with gameName when the title is
        // null. skipType 2 opens the item. Any other value is only tracked.
        when(common.skipType){
            1->{
                onClickHotGameItem((common.title?:common.gameName).toString())
            }
            2->{
                ContentItemRouter.openContentItem(this, common)
            }
        }

    }


    override fun onClickNewsItem(bean: CommunityHotItemBean) {
        ContentItemRouter.openContentItem(this, bean)
        // The tracking payload is JSON built by string joining, with the type id and content id
        // written unquoted.
        BiTrackReporter.trackWithExtra(
                BITrackItem.UGC_CARD, BITrackPage.SEARCH, BITrackEvent.CLICK,
                "{\"ugcType\":" + bean.contentTypeId + ",\"ugcId\":" + bean.contentId + "}");
    }


    override fun onClickGameMore() {
        EventBus.getDefault().post(SwitchTabEvent(NavigateType.HOME, NavigationPlace.systeam))
        ActivityTracker.getInstance().finishUntil(MainActivity::class.java)

    }


    override fun onClickHistoryItem(searchHistory: String) {
        // The same steps as a hot item, except that the results are shown before the search is
        // recorded.
        autoSearchEnabled = false
        bind.searchInfo.setText(searchHistory)
        bind.searchInfo.setSelection(bind.searchInfo.text.length)
        // 点击历史记录后显示结果列表
        switchPanel(showSearchLayout = true, showSuggestLayout = false, showHistoryLayout = false)
        showResults(searchHistory)
        recordSearch(AppUtils.getUserId()?.toString(),searchHistory)
    }

    // 为 true 的部分若未显示则淡入显示，同时淡出另外两个部分
    private fun switchPanel(showSearchLayout: Boolean, showSuggestLayout: Boolean, showHistoryLayout: Boolean) {
        // 如果需要显示搜索结果
        if (showSearchLayout) {
            // 先判断是否已经显示，避免重复显示
            if (bind.searchLayout.visibility == View.GONE) {
                // Each branch acts only when its target panel is GONE, so asking for the panel
                // already on screen starts no animation. Passing all false does nothing.
                FadeUtils.animateVisibility(
                        bind.searchLayout,
                        true,
                        200L
                ).start()
                FadeUtils.animateVisibility(bind.localLayout, false, 200L).start()
                FadeUtils.animateVisibility(
                        bind.highLightLayout,
                        false,
                        200L
                ).start()
            }
        }

        // 如果需要显示本地布局
        if (showSuggestLayout) {
            if (bind.localLayout.visibility == View.GONE) {
                FadeUtils.animateVisibility(bind.localLayout, true, 200L).start()
                FadeUtils.animateVisibility(
                        bind.searchLayout,
                        false,
                        200L
                ).start()
                FadeUtils.animateVisibility(
                        bind.highLightLayout,
                        false,
                        200L
                ).start()
            }
        }

        // 如果需要显示联想词列表
        if (showHistoryLayout) {
            if (bind.highLightLayout.visibility == View.GONE) {
                // Empties the old suggestions before the panel fades in, so words from an earlier
                // query are not shown while the new request is pending.
                historyAdapter?.setList(null)
                FadeUtils.animateVisibility(
                        bind.highLightLayout,
                        true,
                        200L
                ).start()
                FadeUtils.animateVisibility(
                        bind.searchLayout,
                        false,
                        200L
                ).start()
                FadeUtils.animateVisibility(bind.localLayout, false, 200L).start()
            }
        }
    }

    // 根据输入内容获取联想词
    private fun fetchSuggestions(q: String) {
        // Shows the suggestion panel first, so the progress view is visible while the words load.
        switchPanel(showSearchLayout = false, showSuggestLayout = false, showHistoryLayout = true)
        val observable: Observable<NewBaseBean<List<String>>>? =
            viewModel.fetchAssociateWords(q)
        // Disposing the earlier request means only the latest query can fill the list. For
        // example, if "ab" is still pending when "abc" is typed, the "ab" result is dropped.
        suggestDisposable?.dispose()
        val disposable: Disposable? = observable?.subscribe(object : Consumer<NewBaseBean<List<String>>> {
            override fun accept(newBaseBean: NewBaseBean<List<String>>) {
                // A success with words shows the list. A success with null or empty data, a
                // failure flag, or an error all show the empty state.
                if (newBaseBean.isSuccess) {
                    if (!newBaseBean.data.isNullOrEmpty()) {
                        bind.progress.showContent()
                        historyAdapter?.setList(newBaseBean.data)
                    } else {
                        bind.progress.showEmpty()
                    }
                } else {
                    bind.progress.showEmpty()
                }
            }
        }, object : Consumer<Throwable> {
            override fun accept(throwable: Throwable) {
                bind.progress.showEmpty()
            }
        })
        // Also handed to addDisposable, so the request is tracked there as well as here.
        suggestDisposable = disposable
        if (disposable != null) {
            addDisposable(disposable)
        }
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun initListener() {
        // Goes through the onBackPressed override, so an open results panel is closed before the
        // screen is.
        bind.closeImage.setOnClickListener { this.onBackPressed() }
        // 热点搜索需要使用binder
        bind.resultList.run {
            adapter = sectionAdapter
            layoutManager = LinearLayoutManager(this@SearchActivity)
        }



        // 联想词列表的adapter
        historyAdapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_hot, null) {
            // The item is rendered as HTML, and the click passes the rendered text with its tags
            // removed, so the search uses plain words.
            override fun convert(holder: BaseViewHolder, item: String) {
                holder.getView<TextView>(R.id.tv_name).text =
                        Html.fromHtml(item)
                holder.getView<LinearLayout>(R.id.lay_element).setOnClickListener {
                    onClickHotGameItem(holder.getView<TextView>(R.id.tv_name).text.toString())
                }
            }
        }
        bind.historyList.adapter = historyAdapter
        bind.historyList.layoutManager = LinearLayoutManager(this)
        bind.historyList.addItemDecoration(
                CommonItemDecoration.builder()
                .height(DensityUtils.dpToPx(1))
                .color(android.graphics.Color.parseColor("#EAEAEA"))
                        .build()
        )

        // Falls back to a fixed prompt when the intent carries no hint. cancelText compares
        // against this same prompt.
        bind.searchInfo.hint = hint ?: "请输入搜索内容"
        // 监听输入内容变化
        bind.searchInfo.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
            override fun afterTextChanged(s: Editable?) {
                // Empty text hides the clear button and the suggestion panel, and returns to the
                // landing list.
                if (s?.length == 0) {
                    bind.clearImage.visibility = View.GONE
                    bind.highLightLayout.gone()
                        // 输入为空时，切回本地布局
                        switchPanel(showSearchLayout = false,
                            showSuggestLayout = true,
                            showHistoryLayout = false
                        )
                } else {
                    bind.clearImage.visibility = View.VISIBLE
                    // When text is filled in from a history row or a hot item, the flag is false
                    // and no suggestions are fetched.
                    if (autoSearchEnabled) {
                        // 输入有内容时，获取联想词
                        fetchSuggestions(s?.toString()!!)
                    }
                }
            }

        })


        // Returns false so that the EditText still handles the touch itself, placing the cursor
        // and opening the keyboard.
        bind.searchInfo.setOnTouchListener { _, event ->
            // 用户主动操作（touch）意味着要恢复自动搜索
            autoSearchEnabled = true
            false
        }
        // Losing focus turns suggestions off, and regaining focus turns them back on.
        bind.searchInfo.setOnFocusChangeListener { _, hasFocus ->
            autoSearchEnabled = hasFocus
        }

        // Clearing the text also triggers the watcher's empty branch. The switchPanel call after
        // it then finds localLayout already visible and does nothing more.
        bind.clearImage.setOnClickListener {
            bind.searchInfo.text.clear()
            // 切回本地布局
            switchPanel(showSearchLayout = false, showSuggestLayout = true, showHistoryLayout = false)
        }
        // Handles only the keyboard's search action when no KeyEvent comes with it. Empty text
        // falls back to the hint, and returning false lets the default handling go on.
        bind.searchInfo.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH && event == null) {
                    if (bind.searchInfo.text.isNotEmpty()) {
                        recordSearch(AppUtils.getUserId()?.toString(),bind.searchInfo.text.toString())
                        // 直接回车发起搜索，展示结果
                        showResults(bind.searchInfo.text.toString())
                    } else {
                        if (!hint.isNullOrEmpty()) {
                            onClickHotGameItem(hint.toString())
                        }
                    }
                }
            false
        }
        // With text, this works as a submit. With empty text, it searches the hint only when the
        // hint is not the default prompt, a check the keyboard action does not make.
        bind.cancelText.setOnClickListener {
            if (bind.searchInfo.text.isNotEmpty()) {
                recordSearch(AppUtils.getUserId()?.toString(),bind.searchInfo.text.toString())
                // 点击取消/搜索时进行结果展示
                showResults(bind.searchInfo.text.toString())
            } else {
                if (!hint.isNullOrEmpty() && "请输入搜索内容" != hint) {
                    onClickHotGameItem(hint.toString())
                }
            }
        }
        // 执行搜索页数据
        loadSearchPageData()
        // 让输入框获取焦点
        bind.searchInfo.isFocusable = true
        // Makes the box focusable by touch as well, then requests focus once the listeners above
        // are in place.
        bind.searchInfo.isFocusableInTouchMode = true
        bind.searchInfo.requestFocus()
    }


    override fun initView() {
        // bind is assigned here, and every other method reads it.
        bind = SearchBinding2.inflate(layoutInflater)
        setContentView(bind.root)
        // 进入搜索页面，立即请求焦点
        bind.searchInfo.requestFocus()
        // Takes the starting tab from the intent's "index" extra, which defaults to 0 and is used
        // by the first showResults call.
        selectedIndex = mIndex

    }

    override fun onBackPressed() {
        // While results are showing, back clears the query and returns to the landing list. Only a
        // second back press leaves the screen.
        if (bind.searchLayout.visibility == View.VISIBLE) {
            // 清空输入内容，隐藏结果
            bind.searchInfo.text.clear()
            // 切回本地布局
            switchPanel(showSearchLayout = false, showSuggestLayout = true, showHistoryLayout = false)
        } else {
            super.onBackPressed()
        }
    }
}
