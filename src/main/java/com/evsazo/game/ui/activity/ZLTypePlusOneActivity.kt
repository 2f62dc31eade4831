/*
 * Shows a paged list for the title passed in the intent. Each request sends the stored access
 * token, a random string, a timestamp in seconds, a signature and the page number through the view
 * model's news API. Each reply is folded into entryLists, and the whole list is then handed to
 * ZlPlusOneAdapter. Refresh resets page to 1 and clears entryLists before loading, while load-more
 * increments page and keeps what is already there. Row taps come back through onZlPlusOneClick,
 * which opens a dialog or shows a toast.
 */
package com.evsazo.game.ui.activity

import android.util.Log
import androidx.activity.viewModels
import app.init.BaseActivity2
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.evsazo.game.api.beans.splash.ZlPlusOne
import com.evsazo.game.api.beans.splash.ZlTypePlusOneBean
import com.evsazo.game.base.MyApplication
import com.evsazo.game.constant.Constant
import com.evsazo.game.listener.view.ZLPlusOneClickListener
import com.evsazo.game.ui.fragment.HomePageVM
import app.util2.SecureUtils
import bc.ErrorHandler
import databinding.ActivityZlTypeBinding
import dialog.GameReceiveDialog
import util.MainHandler
import items.ZlEntry
import items.ZlPlusOneAdapter
import app.util2.ToastUtils2
import java.util.ArrayList
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.internal.functions.Functions

@NBSInstrumented
class ZLTypePlusOneActivity : BaseActivity2(), ZLPlusOneClickListener {

    /**
     * Used only for its repository's news API, and scoped to this activity by viewModels().
     */
    private val viewModel: HomePageVM by viewModels()
    private lateinit var binding: ActivityZlTypeBinding
    /**
     * This is the 1-based page sent with each request. It also decides whether an empty reply
     * shows the empty state, and whether list items start a new entry or extend the existing one.
     */
    private var page = 1
    /**
     * Read from the "title" extra on first use. If the extra is missing it is null, which leaves
     * the title text empty.
     */
    private val title by lazy {
        intent.getStringExtra("title")
    }
    /**
     * Rows accumulated across pages: a type-0 entry for each reply that has week_fuli items, and
     * one type-2 entry whose list grows with each page. It is cleared only on refresh.
     */
    private val entryLists = ArrayList<ZlEntry>()
    private lateinit var adapter: ZlPlusOneAdapter

    override fun initView() {
        binding = ActivityZlTypeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The activity is passed in as the ZLPlusOneClickListener, so row taps reach
        // onZlPlusOneClick.
        adapter = ZlPlusOneAdapter(this)

        binding.recyclerView.adapter = adapter

        binding.titleText.text = title
    }

    override fun initListener() {
        binding.backImage.setOnClickListener { finish() }
        binding.refreshLayout.run {
            setOnLoadMoreListener { refreshLayout ->
                page += 1
                loadData()
            }
            setOnRefreshListener {
                page = 1
                // Cleared before loading, so page 1 rebuilds the rows from scratch instead of
                // adding a second type-2 entry next to the old one.
                entryLists.clear()
                loadData()
            }
        }
        // The first load runs here, with page still 1.
        loadData()
    }

    private fun loadData() {
        // If no token is stored this is null, and it is passed to the request as is.
        val token = MyApplication.application.getSharedPreferences(Constant.userData, 0).getString("accessToken", null)
        val addStr = SecureUtils.randomAlphanumeric()
        // Unix time in seconds, narrowed to Int. The same value goes into both the signature and
        // the request, so the two match.
        val time = (System.currentTimeMillis() / 1000).toInt()
        // request signature built from the random string and the timestamp
        val sign = SecureUtils.md5Hex("add_str=" + addStr + "time=" + time + "SIGN_KEY_PLACEHOLDER")
        // The API call may return null, which is why the chain uses safe calls. In that case there
        // is no request, no loading state and no disposable is added.
        viewModel.repository.newsApi.getZlTypePlusOne(
            token,
            time,
            addStr,
            sign,
            page
        )?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.doOnSubscribe {

        }?.observeOn(AndroidSchedulers.mainThread())
            ?.doOnSubscribe {
                // Runs when the request is subscribed, before any reply arrives. The doFinally
                // below stops both the refresh and load-more spinners on success, error or
                // disposal.
                binding.progressWidget.showLoading()
            }
            ?.doFinally { binding.refreshLayout.finishRefresh(); binding.refreshLayout.finishLoadMore() }
            ?.subscribe(
                { bean ->
                    if (bean.data?.list.isNullOrEmpty()) {
                        // An empty or missing list stops further load-more. On page 1 it also
                        // means there is nothing to show, so the empty state replaces the content;
                        // a later page keeps the rows already shown.
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        if (page == 1) {
                            binding.progressWidget.showEmpty()
                        } else {
                            binding.progressWidget.showContent()
                        }
                    } else {
                        binding.progressWidget.showContent()
                        // Non-null here, because the empty check above is false only when data and
                        // its list both exist.
                        val data: ZlTypePlusOneBean = bean.data
                        if (data.week_fuli.isNotEmpty()) {
                            entryLists.add(
                                ZlEntry(
                                    0,
                                    data.week_fuli
                                )
                            )
                        }

                        if (data.list.isNotEmpty()) {
                            if (page == 1) {
                                entryLists.add(
                                    ZlEntry(
                                        2,
                                        data.list
                                    )
                                )
                            } else {
                                // append the new page to the list entry loaded before; it follows the week
                                // entry only when page 1 had week items
                                val listIndex = entryLists.indexOfFirst { it.itemType == 2 }
                                // Example: page 1 gave list [a, b] as the type-2 entry and page 2
                                // gives [c]. newList becomes [a, b, c] and replaces the entry at
                                // the same index, so the row order is kept.
                                val listEntry = entryLists[listIndex]
                                val newList: ArrayList<ZlPlusOne> = ArrayList()
                                // Old items are copied only when the stored data is a MutableList.
                                // The unchecked cast assumes its elements are ZlPlusOne.
                                if (listEntry.data is MutableList<*>) {
                                    newList.addAll(listEntry.data as Collection<ZlPlusOne>)
                                }
                                newList.addAll(data.list)
                                entryLists[listIndex] = ZlEntry(
                                    2,
                                    newList
                                )
                            }
                        }

                        // The whole accumulated list is passed each time, not just the new page.
                        adapter.setList(entryLists)
                    }
                }, { throwable ->
                    ErrorHandler.handle(throwable)
                    binding.progressWidget.showError()
                }, Functions.EMPTY_ACTION)
            ?.let { addDisposable(it) }
    }

    override fun onDestroy() {
        // removeCallbacksAndMessages(null) clears every pending callback and message on this
        // handler before the activity is torn down.
        MainHandler.Holder.handler.removeCallbacksAndMessages(null)
        super.onDestroy()
        Log.d("BaseVH", "onDestroy")
    }

    override fun onZlPlusOneClick(item: ZlPlusOne) {
        // An is_lingqu value of 1 opens the receive dialog for the item. Any other value shows the
        // item's state text as a toast.
        if (item.is_lingqu == 1) {
            GameReceiveDialog(item).show(supportFragmentManager, "GameReceiveDialog")
        } else {
            ToastUtils2.showDefaultToast(item.state)
        }
    }

    companion object {
        const val zero = 0
    }

}
