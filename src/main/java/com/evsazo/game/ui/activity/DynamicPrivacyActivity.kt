/*
 * Shows three privacy switches (dynamic, shop dynamic, fans follow) and a back image, loads the
 * current settings over the network and sends single-setting changes back. initView must run
 * before initListener, because initListener reads the binding and view model that initView
 * assigns. The load is a Retrofit call whose callback is handed the view model, and this activity
 * observes that view model's privacyLiveData and errorLiveData. A switch change becomes
 * updatePrivacy(key, 0 or 1), which runs PrivacyUpdater on the io scheduler and reports only
 * failures, as a toast on the main thread.
 */
package com.evsazo.game.ui.activity

import android.os.Bundle
import android.view.KeyEvent
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.Switch
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import bc.BackClickListener
import bc.ErrorObserver
import bc.PrivacyCallback
import bc.PrivacyObserver
import bc.PrivacyUpdater
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.evsazo.game.api.beans.personalCenter.PrivacyBean
import com.evsazo.game.constant.Constant
import lc.ApiClient
import app.util2.SecureUtils
import app.init.BaseActivity2
import toast.ToastUtil
import xb.ActivityDynamicPrivacyBinding
import androidx.viewbinding.ViewBindings
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.operators.observable.ObservableCreate
import retrofit2.Call

@NBSInstrumented
class DynamicPrivacyActivity : BaseActivity2(), CompoundButton.OnCheckedChangeListener {

    companion object {
        /**
         * Passed as the second argument to BackClickListener in initListener.
         */
        const val DEFAULT_FLAG = 0
    }

    /**
     * Assigned in initView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityDynamicPrivacyBinding
    lateinit var viewModel: DynamicPrivacyVm


    override fun initView() {
        // ViewModelProvider keyed on this activity hands back the same DynamicPrivacyVm across
        // configuration changes, so observers re-attach to existing data.
        viewModel = ViewModelProvider(this)[DynamicPrivacyVm::class.java]
        val view = layoutInflater.inflate(2131427376, null, false)
        // Holds the id currently being looked up, so the exception below names the first view that
        // is absent; if the fans-follow switch is missing, the throw reports 2131231106.
        var missingId = 2131231076
        val dynamicSwitch = ViewBindings.findChildViewById<Switch>(view, 2131231076)
        if (dynamicSwitch != null) {
            missingId = 2131231106
            val fansFollowSwitch = ViewBindings.findChildViewById<Switch>(view, 2131231106)
            if (fansFollowSwitch != null) {
                missingId = 2131231525
                val backImage = ViewBindings.findChildViewById<ImageView>(view, 2131231525)
                if (backImage != null) {
                    missingId = 2131231672
                    val shopDynamicSwitch = ViewBindings.findChildViewById<Switch>(view, 2131231672)
                    if (shopDynamicSwitch != null) {
                        // The layout's root must be a NestedScrollView; any other root type throws
                        // ClassCastException here.
                        val root = view as NestedScrollView
                        binding = ActivityDynamicPrivacyBinding(
                            root,
                            dynamicSwitch,
                            fansFollowSwitch,
                            backImage,
                            shopDynamicSwitch
                        )
                        setContentView(root)
                        return
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun initListener() {
        binding.backImage.setOnClickListener(BackClickListener(this, DEFAULT_FLAG))
        viewModel.errorLiveData.observe(this, ErrorObserver.INSTANCE)
        viewModel.privacyLiveData.observe(this, PrivacyObserver(this, 1))

        // Null when no token is stored; it is passed on unchanged to the request.
        val token = getSharedPreferences(
            Constant.userData,
            MODE_PRIVATE
        ).getString("accessToken", null)
        val addStr = SecureUtils.randomAlphanumeric()
        // Seconds since the epoch, truncated to Int.
        val time = (System.currentTimeMillis() / 1000).toInt()
        // 请求签名
        val sign = SecureUtils.md5Hex("add_str=" + addStr + "time=" + time + "SIGN_SALT_PLACEHOLDER")
        if (ApiClient.instance == null) {
            synchronized(Any::class.java) {
                // The second check inside the lock skips construction when another thread created
                // the client while this one waited.
                if (ApiClient.instance == null) {
                    ApiClient.instance = ApiClient()
                }
            }
        }
        val client = ApiClient.instance!!
        val service = client.service
        // With no service, no request is sent and nothing is reported to the user.
        if (service != null) {
            val call: Call<PrivacyBean>? = service.getPrivacySettings(token, time, addStr, sign)
            call?.enqueue(PrivacyCallback(viewModel))
        }
    }


    /**
     * 更新设置
     */
    fun updatePrivacy(type: String, value: Int) {
        val token = getSharedPreferences(Constant.userData, MODE_PRIVATE)
            .getString("accessToken", null)
        // Builds the update on an io thread and delivers its result on the main thread, where
        // UpdateObserver only acts on errors.
        ObservableCreate<Boolean>(PrivacyUpdater(token, type, value, 0))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(UpdateObserver())
    }

    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {

        // A null button matches no branch; each branch maps one switch to its setting key, with
        // checked sent as 1 and unchecked as 0.
        when (button?.id) {
            binding.dynamicSwitch.id -> {
                updatePrivacy("dynamic", if (isChecked) 1 else 0)
            }
            binding.shopDynamicSwitch.id -> {
                updatePrivacy("shop_dynamic", if (isChecked) 1 else 0)
            }
            binding.fansFollowSwitch.id -> {
                updatePrivacy("fans_follow", if (isChecked) 1 else 0)
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracing(DynamicPrivacyActivity::class.java.name)
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode, DynamicPrivacyActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    public override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(DynamicPrivacyActivity::class.java.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    public override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(DynamicPrivacyActivity::class.java.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    public override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(DynamicPrivacyActivity::class.java.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    public override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(DynamicPrivacyActivity::class.java.name)
        super.onStop()
    }

    /**
     * Discards success values and completion; only onError gives feedback, by printing the stack
     * trace and showing the "修改失败" toast.
     */
    class UpdateObserver : Observer<Boolean> {
        override fun onComplete() {

        }

        override fun onSubscribe(d: Disposable) {

        }


        override fun onNext(o: Boolean) {
        }

        override fun onError(e: Throwable) {
            e.printStackTrace()
            ToastUtil.show("修改失败")
        }

    }
}
