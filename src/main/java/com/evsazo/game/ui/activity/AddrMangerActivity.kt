/*
 * Address list screen: it fills a RecyclerView through AddrAdapter and answers the adapter's
 * callbacks. Those callbacks send delete and set-default requests or open AddrEditActivity in add
 * or edit mode. Each request reads the access token from the Constant.userData preferences at call
 * time, so a missing token reaches the request as null. Requests are objects wrapped in
 * ObservableCreate. Every subscription except the preload is handed to addDisposable.
 */
package com.evsazo.game.ui.activity

import android.content.Intent
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import bc.AddrLoadConsumer
import bc.DeleteAddrRequest
import bc.DeleteErrorHandler
import bc.LoadAddrRequest
import bc.PreloadAddrRequest
import bc.RefreshAfterDelete
import bc.SetDefaultAddrRequest
import bc.SetDefaultFail
import bc.SetDefaultResult
import cc.AddrAdapter
import com.evsazo.game.api.beans.personalCenter.UserAddrBean
import com.evsazo.game.constant.Constant
import com.evsazo.game.listener.view.AddrListener
import app.init.BaseActivity2
import app.ui.binding.ListProgressBinding
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate

class AddrMangerActivity : BaseActivity2() {

    companion object {
        /**
         * Passed as the last argument of the delete and set-default requests; it is a separate
         * constant from AddrEditActivity.DEFAULT_TYPE, though both are 0.
         */
        const val DEFAULT_TYPE = 0
    }

    private val viewModel by viewModels<AddrManagerVm>()

    private lateinit var binding: ListProgressBinding

    private var isLoading = false

    override fun initView() {
        binding = ListProgressBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    var adapter: AddrAdapter? = null

    /**
     * The adapter is built first because both the list setup and the listener assignment below
     * dereference it.
     */
    override fun initListener() {
        adapter = AddrAdapter(this)
        binding.image.setOnClickListener {
            finish()
        }
        binding.list.apply {
            // Cannot be null here, since adapter was assigned just above.
            val addrAdapter = this@AddrMangerActivity.adapter!!
            // Must precede swapAdapter: RecyclerView.Adapter rejects setHasStableIds once an
            // observer is registered, and attaching the adapter registers one.
            addrAdapter.setHasStableIds(true)
            swapAdapter(addrAdapter, true)
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            // Keeps up to 20 off-screen rows bound, well beyond RecyclerView's default of 2, so
            // scrolling back does not rebind them.
            setItemViewCacheSize(20)
        }
        this.adapter?.listener = object : AddrListener {
            override fun deleteAddr(id: Int, position: Int) {
                //回调去删除接口
                val accessToken = getSharedPreferences(
                    Constant.userData,
                    MODE_PRIVATE
                ).getString("accessToken", null)
                val deleteAddrRequest =
                    DeleteAddrRequest(
                        viewModel,
                        accessToken,
                        id,
                        DEFAULT_TYPE
                    )
                // With no subscribeOn, the delete request runs on the thread that invoked
                // deleteAddr; RefreshAfterDelete is given the clicked position.
                val observable = ObservableCreate(deleteAddrRequest)
                val successAction = RefreshAfterDelete(
                    this@AddrMangerActivity,
                    position
                )
                val errorAction = DeleteErrorHandler
                addDisposable(
                    observable.subscribe(
                        successAction,
                        errorAction,
                        Functions.EMPTY_ACTION
                    )
                )
            }

            override fun setDefault(id: Int, isDefault: Boolean, position: Int) {
                //回调去设置默认接口
                val accessToken = getSharedPreferences(
                    Constant.userData,
                    MODE_PRIVATE
                ).getString("accessToken", null)
                val setDefaultRequest =
                    SetDefaultAddrRequest(
                        viewModel,
                        accessToken,
                        id,
                        DEFAULT_TYPE
                    )
                // Same threading as delete; SetDefaultResult and SetDefaultFail receive the
                // outcome.
                val observable = ObservableCreate(setDefaultRequest)
                val successAction = SetDefaultResult
                val errorAction = SetDefaultFail
                addDisposable(
                    observable.subscribe(
                        successAction,
                        errorAction,
                        Functions.EMPTY_ACTION
                    )
                )
            }

            // Opens the form in new-address mode, without an addrBean extra.
            override fun AddAddr() {
                //跳转去添加界面
                startActivity(
                    Intent(
                        this@AddrMangerActivity,
                        AddrEditActivity::class.java
                    )
                        .putExtra("type", AddrEditActivity.DEFAULT_TYPE)
                )
            }

            // UserAddrBean.Info goes in as a Parcelable extra, which AddrEditActivity reads back
            // as addrBean.
            override fun editAddr(bean: UserAddrBean.Info) {
                //跳转去编辑界面
                startActivity(
                    Intent(
                        this@AddrMangerActivity,
                        AddrEditActivity::class.java
                    )
                        .putExtra("type", AddrEditActivity.EDIT_TYPE)
                        .putExtra("addrBean", bean)
                )
            }

        }
        //预加载地址数据 在IO线程订阅
        val accessToken = getSharedPreferences(
            Constant.userData,
            MODE_PRIVATE
        ).getString("accessToken", null)
        // Preload and load both subscribe on Schedulers.io() with no ordering between them; the
        // preload's items and errors go to empty consumers.
        val preloadRequest = PreloadAddrRequest(accessToken, viewModel)
        val preload = ObservableCreate(preloadRequest)
        preload.subscribeOn(Schedulers.io())
            .subscribe(Functions.emptyConsumer(), Functions.emptyConsumer<Throwable>())
        // Errors are ignored, so a failed load changes nothing on screen; AddrLoadConsumer
        // receives results on the main thread.
        val loadAddrRequest = LoadAddrRequest(accessToken, 0)
        val observable = ObservableCreate(loadAddrRequest)
        //加载地址列表 结果在主线程处理
        addDisposable(
            observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(AddrLoadConsumer(this), Functions.emptyConsumer<Throwable>())
        )
    }

}
