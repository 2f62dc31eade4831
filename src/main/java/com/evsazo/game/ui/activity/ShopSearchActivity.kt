/*
 * Drives a screen that searches shop items by keyword and shows past searches while no search is
 * active. initView inflates the layout and builds the history and result adapters. initListener
 * then wires input, buttons, paging and the first history load, so it depends on what initView set
 * up. A keyboard search saves the keyword to history in the background, which reloads the history
 * list, and a signed request fetches one page of results. Results replace the list when searchPage
 * is 1 and are appended otherwise, while the progress widget switches between content, empty and
 * error states.
 */
package com.evsazo.game.ui.activity

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import bc.BackClickListener
import bc.ClearInputClickListener
import listeners.DeleteHistoryObserver
import listeners.ErrorViewRetryListener
import listeners.ShopItemClickListener

import actions.SearchButtonClickListener
import adapters.HistoryAdapter
import app.init.BaseActivity2
import common.ClearHistoryClickListener
import databinding.ActivityShopSearchBinding
import bc.RefreshListener
import tasks.DeleteSearchHistoryCallable
import tasks.SaveSearchHistoryCallable
import tasks.ShopListCallable
import toast.ToastUtil
import utils.AnimationUtils
import app.util2.ImageLoader

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evsazo.game.R
import com.evsazo.game.api.beans.shop.Shop
import com.evsazo.game.greendao.SearchShopHistory
import com.evsazo.game.utils.AppUtils
import app.util2.SecureUtils
import com.evsazo.game.ui.fragment.SearchFragmentVm

import java.util.Objects
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate
import com.chad.library.adapter.base.BaseQuickAdapter

class ShopSearchActivity : BaseActivity2() {
    /**
     * viewModels scopes the instance to this activity, so it survives configuration changes; its
     * repository supplies the shop API that searchShops calls.
     */
    private val viewModel by viewModels<SearchFragmentVm>()
    private lateinit var searchAdapter: BaseQuickAdapter<Shop, BaseViewHolder>
    /**
     * Assigned only in initView; any access before that throws
     * UninitializedPropertyAccessException, which is why initListener must run after initView.
     */
    lateinit var binding: ActivityShopSearchBinding
    //////////
    //历史记录
    //////////
    var historyAdapter: HistoryAdapter? = null

    /**
     * Page sent with each search request. When it is 1, results replace the list and an empty
     * response shows the empty state; for any other value, results are appended and an empty
     * response changes nothing.
     */
    var searchPage = 1
    override fun initView() {
        binding = ActivityShopSearchBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        // The adapter gets this activity as its searchViewListener, giving it a reference back to
        // the screen.
        historyAdapter = HistoryAdapter(this).apply {
            searchViewListener = this@ShopSearchActivity
        }
        searchAdapter =
            object :
                BaseQuickAdapter<Shop, BaseViewHolder>((R.layout.item_search_result), null) {
                // Runs for each bound row. The price gets a "￥" prefix and the discount is built
                // as "-" + disrate + "%", so a disrate of 30 shows "-30%". Each row also gets a
                // new ShopItemClickListener carrying its item.
                override fun convert(holder: BaseViewHolder, item: Shop) {
                    //商城名称
                    holder.setText(R.id.search_result_game_title, item.name)
                    holder.setText(R.id.search_result_game_name, item.enname)
                    holder.setText(R.id.search_result_type, item.typename)
                    holder.setText(R.id.search_result_roration, item.lang)
                    holder.setText(R.id.search_result_score, "￥" + item.price)
                    holder.setText(R.id.search_result_discount, "-" + item.disrate + "%")

                    //图片加载器单例
                    ImageLoader.getInstance().loadRoundedImage(
                        item.litpic, holder.getView(R.id.search_result_cover),
                        4
                    )

                    ImageLoader.getInstance().loadImage(
                        item.platico, holder.getView(R.id.search_result_platformIcon)
                    )
                    //item点击
                    holder.itemView.setOnClickListener(
                        ShopItemClickListener(
                            this@ShopSearchActivity,
                            item,
                            0
                        )
                    )
                }
            }
    }

    /**
     * 加载历史记录
     */
    private fun loadShopList(page: Int) {
        // requireNonNull throws NullPointerException if the view model is null; its return value
        // is unused, so the call acts only as a guard.
        Objects.requireNonNull(getSearchVm())
        // The callable runs on an io thread and its results arrive on the main thread, so the
        // history adapter is changed only there. The emitted values are search history entries,
        // not shops. Errors are only printed and leave the list as it was.
        ObservableCreate(ShopListCallable(page, 0)).subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()
        ).subscribe(
            object : Observer<List<SearchShopHistory>> {
                override fun onNext(t: List<SearchShopHistory>) {
                    // Clearing before adding makes each emission replace the history list instead
                    // of appending duplicates of earlier loads.
                    historyAdapter?.clear()
                    historyAdapter?.addAll(t)
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }

                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                }
            }
        )
    }

    fun getSearchVm(): SearchFragmentVm {
        return viewModel
    }

    override fun initListener() {
        binding.searchButton.setOnClickListener(SearchButtonClickListener(this, 5))
        with(binding.historyList) {
            adapter = historyAdapter
            layoutManager = LinearLayoutManager(this@ShopSearchActivity)
        }
        with(binding.searchResultList) {
            adapter = searchAdapter
        }

        binding.searchInfo.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // A null Editable falls into the else branch, so the clear button is hidden only for
            // non-null, zero-length text.
            override fun afterTextChanged(s: Editable?) {
                if (s != null && s.isEmpty()) {
                    binding.searchClear.visibility = View.GONE
                } else {
                    binding.searchClear.visibility = View.VISIBLE
                }
            }
        })
        binding
            .backButton
            .setOnClickListener(
                BackClickListener(this, 4)
            )
        binding
            .searchClear
            .setOnClickListener(
                ClearInputClickListener(
                    this,
                    9
                )
            )
        binding
            .searchInfo
            .setOnEditorActionListener(object : TextView.OnEditorActionListener {
                override fun onEditorAction(
                    v: TextView?,
                    actionId: Int,
                    event: KeyEvent?
                ): Boolean {
                    // Only the IME search action triggers a search, and only for non-empty text;
                    // whitespace-only text still passes the length check. Saving and searching
                    // both run asynchronously, so their completion order is not fixed. Returning
                    // false leaves the event unconsumed.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        if (binding.searchInfo.text.length > 0) {
                            val text = binding.searchInfo.text.toString()
                            saveSearchHistory(text)
                            searchShops(binding.searchInfo.text.toString())
                        }

                    }
                    return false
                }

            })
        binding.clearHistory.setOnClickListener(ClearHistoryClickListener(this, 9))

        // Pull-to-refresh is disabled, leaving only load-more gestures, which RefreshListener
        // handles.
        with(binding.refreshLayout) {
            setEnableRefresh(false)
            setOnLoadMoreListener(RefreshListener(this@ShopSearchActivity, 4))
        }
        binding
            .progressWidget
            .setOnErrorViewClickListener(ErrorViewRetryListener(this, 7))
        // Runs after the history adapter is attached to its RecyclerView, so the first load
        // appears in the list.
        loadShopList(2)
    }

    /**
     * 保存搜索信息
     */
    fun saveSearchHistory(keyWorld: String) {
        Objects.requireNonNull(getSearchVm())
        // There is no observeOn, so onNext runs on the io thread. loadShopList schedules its own
        // delivery to the main thread, so the adapter is still touched only there.
        ObservableCreate(SaveSearchHistoryCallable(keyWorld, 0))
            .subscribeOn(Schedulers.io()).subscribe(
                object : Observer<Boolean> {
                    override fun onNext(success: Boolean) {

                        if (com.blankj.utilcode.util.AppUtils.isAppDebug()) {
                            Log.e("3DM App Debug", "插入搜索历史成功")
                        }
                        // Reloads history after the insert so the new keyword shows up in the
                        // list.
                        loadShopList(5)
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                    }

                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                    }
                }
            )
    }

    /**
     * 搜索商品
     */
    @SuppressLint("CheckResult")
    fun searchShops(keyWorld: String) {
        //显示搜索结果widget
        showSearchLayout(true)
        val model = getSearchVm()
        val token = AppUtils.getSavedAccessToken()
        val page = searchPage
        Objects.requireNonNull(model)
        //请求签名
        val addStr = SecureUtils.randomAlphanumeric()
        // Whole seconds since the epoch; for example, 12345678 ms becomes 12345.
        val time = (System.currentTimeMillis() / 1000).toInt()
        // The digest input joins "add_str=", the random string, "time=", the seconds and a fixed
        // suffix, with no separators. For example, addStr "ab1" and time 12345 give
        // "add_str=ab1time=12345" followed by the suffix. The same time and addStr values are sent
        // with the request next to the sign.
        val sign = SecureUtils.md5Hex("add_str=" + addStr + "time=" + time + "YOUR_SIGN_SALT")
        // If shopApi is null, the ?. chain sends no request and no callback runs, so the load-more
        // state is never finished.
        model.repository.shopApi?.searchShop(
            token, time, addStr, sign, keyWorld, page
        )?.subscribeOn(Schedulers.io())?.observeOn(
            AndroidSchedulers.mainThread()
        )?.subscribe({
            // Called before the success check so the load-more indicator stops whatever the
            // response says.
            binding
                .refreshLayout
                .finishLoadMore()
            if (it.isSuccess) {
                //如果数据不为空，说明执行成功并返回了数据
                if (it.data?.list?.isNotEmpty() == true
                ) {
                    binding
                        .progressWidget
                        .showContent()
                    //第一页
                    if (searchPage == 1) {
                        // setList replaces the whole result list with this first page.
                        searchAdapter.setList(it.data?.list)
                    }
                    //其他页
                    else {
                        // addData appends to the existing rows; the isNotEmpty check just above
                        // already found the list non-null.
                        searchAdapter.addData(it.data?.list!!)
                    }
                } else {
                    // An empty later page leaves both the result list and the progress widget as
                    // they were.
                    if (searchPage == 1) {
                        //显示无数据
                        binding
                            .progressWidget
                            .showEmpty()
                    }
                }
            } else {
                //请求失败
                binding
                    .progressWidget
                    .showError()
                // A response that is not successful shows the error view, whose retry click is
                // handled by ErrorViewRetryListener, and toasts the returned message.
                ToastUtil.show(it.msg)
            }
        }, {
            // On a transport or parsing error, only the indicator is stopped and a toast is shown;
            // the progress widget keeps its current state.
            it.printStackTrace()
            binding
                .refreshLayout
                .finishLoadMore()
            ToastUtil.show(it.message)
        }, Functions.EMPTY_ACTION)
    }

    /**
     * 显示搜索layout
     */
    private fun showSearchLayout(show: Boolean) {
        // Any visibility other than VISIBLE, such as INVISIBLE or GONE, counts as hidden.
        val searchIsVisible =
            binding.searchLayout.visibility ==
                    View.VISIBLE
        //判断界面情况
        if (searchIsVisible != show) {
            binding.searchLayout.let { it ->
                AnimationUtils
                    .visibilityAnimator(
                        it,
                        show,
                        200L
                    )
                    .start()
            }
            binding.historyLayout.let { it ->
                AnimationUtils
                    .visibilityAnimator(
                        it,
                        !show,
                        200L
                    )
                    .start()
            }

        }
    }

    fun deleteItem(position: Int, searchHistory: String) {
        var searchVm = getSearchVm();
        Objects.requireNonNull(searchVm)
        val callable =
            DeleteSearchHistoryCallable(
                searchHistory,
                0
            )
        // The delete runs on an io thread. DeleteHistoryObserver receives the row position and
        // gets its result on the main thread.
        ObservableCreate(
            callable
        )
            .subscribeOn(
                Schedulers.io()
            ).observeOn(
                AndroidSchedulers.mainThread()
            )
            .subscribe(DeleteHistoryObserver(this, position))
    }

    fun onClickHistoryItem(searchHistory: String) {
        // setText fires the TextWatcher, so the clear button becomes visible for non-empty text.
        // Unlike the keyboard path, this path does not save the keyword to history again.
        binding.searchInfo.setText(searchHistory)
        showSearchLayout(true)
        searchShops(searchHistory)
    }

    fun onClickNewsItem(arcurl: String, typeid: Int, webviewurl: String) {
    }

    fun onClickHotGameItem(keyWord: String) {
    }

}
