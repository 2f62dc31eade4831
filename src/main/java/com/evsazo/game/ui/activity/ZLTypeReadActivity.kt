/*
 * Shows a paged list of ZlNews rows for the title passed in the intent. Each page is loaded
 * through the view model's news API with a signed request, and its rows are added to one section
 * of a BinderAdapter. A page-1 reply records the total page count and clears that section, while
 * later replies add after the rows already there. Load-more is switched off once page equals
 * totalPage. Refresh only resets page, because clearing happens when the page-1 reply arrives.
 * Tapping a row opens ArticleActivity with the item's URLs and show type.
 */
package com.evsazo.game.ui.activity

import android.content.Intent
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.init.BaseActivity2
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.evsazo.game.api.beans.splash.ZlNews
import com.evsazo.game.api.beans.splash.ZlNewsBean
import com.evsazo.game.base.MyApplication
import com.evsazo.game.constant.Constant
import com.evsazo.game.listener.view.ZlItemListener
import com.evsazo.game.ui.fragment.HomePageVM
import app.util2.SecureUtils
import bc.ErrorHandler
import databinding.ActivityZlTypeBinding
import items.ZlNewsItem
import com.evsazo.game.ui.adapter.binder.BinderSampleViewType
import com.evsazo.game.ui.adapter.binder.BinderZLSection
import recycler.BinderAdapter
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.internal.functions.Functions

@NBSInstrumented
class ZLTypeReadActivity : BaseActivity2(), ZlItemListener {

    private val viewModel: HomePageVM by viewModels()
    private lateinit var binding: ActivityZlTypeBinding
    private var page = 1
    /**
     * Set only from a page-1 reply, and compared with page after each reply to decide when
     * load-more ends.
     */
    private var totalPage = 1
    private val title by lazy {
        intent.getStringExtra("title")
    }
    /**
     * Rows are kept in its BinderZLSection.ITEM section; no separate list is held here.
     */
    private var adapter: BinderAdapter<BinderZLSection, BinderSampleViewType> = BinderAdapter()

    override fun initListener() {
        binding.backImage.setOnClickListener { finish() }
        binding.refreshLayout.run {
            setOnLoadMoreListener { refreshLayout ->
                page += 1
                loadData()
            }
            setOnRefreshListener {
                // There is no local list to clear. The section is emptied when the page-1 reply
                // arrives, so the old rows stay visible until then.
                page = 1
                loadData()
            }
        }
        loadData()
    }

    override fun initView() {
        binding = ActivityZlTypeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@ZLTypeReadActivity)
            val listAdapter = this@ZLTypeReadActivity.adapter
            // Stable ids can only be set before the adapter is attached, so this call comes before
            // swapAdapter.
            listAdapter.setHasStableIds(true)
            swapAdapter(listAdapter, true)
            setItemViewCacheSize(20)
            setHasFixedSize(true)
        }
        binding.titleText.text = title
    }

    private fun loadData() {
        val token = MyApplication.application.getSharedPreferences(Constant.userData, 0).getString("accessToken", null)
        val addStr = SecureUtils.randomAlphanumeric()
        // Unix time in seconds, narrowed to Int. The same value is used in both the signature and
        // the request.
        val time = (System.currentTimeMillis() / 1000).toInt()
        // request signature built from the random string and the timestamp
        val sign = SecureUtils.md5Hex("add_str=" + addStr + "time=" + time + "SIGN_KEY_PLACEHOLDER")
        viewModel.repository.newsApi.getZlTypeRead(
            token,
            time,
            addStr,
            sign,
            page
        )?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.doOnSubscribe {

        }?.observeOn(AndroidSchedulers.mainThread())
            ?.doOnSubscribe {
                binding.progressWidget.showLoading()
            }
            ?.doFinally { binding.refreshLayout.finishRefresh(); binding.refreshLayout.finishLoadMore() }
            ?.subscribe(
                { bean ->
                    if (page == 1) {
                        // Only page 1 can show the empty state. An empty later page keeps the rows
                        // already shown.
                        if (bean.data?.list.isNullOrEmpty()) {
                            binding.progressWidget.showEmpty()
                        } else {
                            binding.progressWidget.showContent()
                        }
                    } else {
                        binding.progressWidget.showContent()
                    }
                    // A reply without data stops here after the state change, so no rows change
                    // and the no-more-data check is skipped.
                    val data: ZlNewsBean = bean.data ?: return@subscribe
                    val itemType = BinderZLSection.ITEM
                    if (page == 1) {
                        totalPage = data.totalpage
                        // Clearing waits for the page-1 reply, so a failed refresh leaves the
                        // earlier rows in place.
                        adapter.clear(itemType)
                    }
                    // A null list is treated as empty, so the loop is simply skipped.
                    for (news in data.list.orEmpty()) {
                        val item = ZlNewsItem(this@ZLTypeReadActivity, news, this@ZLTypeReadActivity)
                        // append after the items already shown for this type
                        adapter.add(itemType, item)
                    }
                    // Example: with totalpage 3, after the third page loads page is 3 and
                    // load-more is switched off. If page 1 reports totalpage 1, it is switched off
                    // right away.
                    if (totalPage == page) {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                }, { throwable ->
                    ErrorHandler.handle(throwable)
                    binding.progressWidget.showError()
                }, Functions.EMPTY_ACTION)
            ?.let { addDisposable(it) }
    }

    /**
     * Passes the item's arcurl, showtype and webviewurl to ArticleActivity under the "arcurl",
     * "showType" and "webView" extras.
     */
    override fun itemClick(bean: ZlNews) {
        startActivity(
            Intent(
                this,
                ArticleActivity::class.java
            ).apply {
                putExtra("arcurl", bean.arcurl)
                putExtra("showType", bean.showtype)
                putExtra("webView", bean.webviewurl)
            }
        )
    }

    companion object {
        const val zero = 0
    }

}
