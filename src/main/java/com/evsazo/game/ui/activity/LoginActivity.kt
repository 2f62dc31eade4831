/*
 * Runs a login screen that first tries carrier one-tap verification through SecVerify when a SIM
 * card is present, and otherwise leaves the navigation-hosted login fragments in view. A one-tap
 * result passes its tokens to loginVm.loginWithOperator, and a successful response stores the user
 * token and profile, posts a login event, marks the user logged in and runs pending after-login
 * work via releaseResources. After the request ends, doFinally closes the progress dialog and auth
 * page, sets a result for some source pages and finishes the activity. The "page" extra decides
 * those results and is also handed to the navigation graph as a default argument.
 */
package com.evsazo.game.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavArgument
import androidx.navigation.fragment.NavHostFragment
import app.init.BaseActivity2
import com.mob.secverify.SecVerify
import com.mob.secverify.VerifyCallback
import com.mob.secverify.common.exception.VerifyException
import com.mob.secverify.datatype.VerifyResult
import com.mob.secverify.ui.component.CommonProgressDialog
import com.umeng.analytics.MobclickAgent
import com.evsazo.game.R
import com.evsazo.game.api.beans.personalCenter.LoginBean
import com.evsazo.game.busibase.view.ext.putBoolean
import com.evsazo.game.constant.Constant
import com.evsazo.game.constant.EventMessage
import com.evsazo.game.tools.verify.login.LoginState
import com.evsazo.game.ui.fragment.VerifyLoginFragment
import com.evsazo.game.ui.fragment.news.NewsWebHelper
import com.evsazo.game.ui.viewmodel.LoginViewModel
import com.evsazo.game.ui.viewmodel.SplashViewModel
import com.evsazo.game.utils.AppUtils
import content.action.ContentItemRouter
import app.ui.binding.LoadingContainerBinding
import kotlinx.coroutines.launch
import app.util2.UserManager
import org.greenrobot.eventbus.EventBus
import app.util2.ToastUtils2
import verify.SecVerifyAdapter

class LoginActivity : BaseActivity2() {

    private lateinit var binding: LoadingContainerBinding
    /**
     * Both this and loginVmLazy go through this activity's ViewModelStore with the default key, so
     * they yield the same LoginViewModel instance.
     */
    val loginVm: LoginViewModel by viewModels<LoginViewModel>()
    private val splashVm: SplashViewModel by viewModels<SplashViewModel>()

    private val loginVmLazy: LoginViewModel by lazy {
        ViewModelProvider(this).get(LoginViewModel::class.java)
    }

    private val pageExtra: String? by lazy {
        intent.getStringExtra("page")
    }

    private fun easyLogin(token: String, opToken: String, operator: String) {
        // Set only in the success consumer; doFinally runs after that consumer, so it reads the
        // final value when choosing the result.
        var loginSucceeded = false
        val d = loginVm.loginWithOperator(
            AppUtils.getAccessToken(this), token, opToken, operator
        ).doFinally {
            // 请求结束后关闭授权页与进度框
            CommonProgressDialog.dismissProgressDialog()
            if (SecVerify.getAuthPageActivity() != null) {
                SecVerify.getAuthPageActivity().finish()
            }
            // Needed because startSecVerify turns off the SDK's automatic page closing, so the
            // activity must close the auth page on both success and error.
            SecVerify.finishOAuthPage()
            // Only these two source pages get RESULT_OK with "result" = true after a successful
            // login; other callers get no result from this branch.
            if (loginSucceeded && (pageExtra == Constant.Extra.STEAMSTATICS || pageExtra == Constant.Extra.ARTICLE_PAGE)) {
                val intent = Intent()
                intent.putBoolean("result", true)
                setResult(Activity.RESULT_OK, intent)
            }
            finish()
        }
            .subscribe({ loginBean: LoginBean ->
                loginBean.data!!.let { data ->
                    UserManager.getInstance().setAuthToken(data.user_token)
                    UserManager.getInstance().saveUserInfo(data)
                    EventBus.getDefault().post(EventMessage("MainActivity", "Login"))
                    UserManager.getInstance().setLoginState(LoginState.LOGIN)
                    loginSucceeded = true

                    splashVm.postIntValue(2)
                    // Resumes a share only when a share code is still pending; an empty or null
                    // code skips this.
                    if (!DeepLinkRouter.shareCode.isNullOrEmpty()) {
                        DeepLinkRouter.resumePendingShare(this@LoginActivity)
                    }
                    releaseResources()
                    loginBean.data?.is_fromreg
                    // The "comment" source page gets result code 10 with isLogin=true; it is not
                    // one of the pages handled in doFinally, so that later block does not
                    // overwrite this result.
                    if ("comment" == intent.getStringExtra("page")) {
                        val intent1 = Intent()
                        intent1.putExtra("isLogin", true)
                        setResult(10, intent1)
                    }
                }
            }, { error: Throwable ->
                ToastUtils2.showDefaultToast(AppUtils.getErrorMessage(error))
                error.printStackTrace()
            })
        addDisposable(d)
    }

    override fun initView() {
        binding = LoadingContainerBinding.inflate(layoutInflater)
        setLightStatusBars(window.decorView, true)
        setContentView(binding.root)
        // 有待处理的分享链接时，登录成功后继续处理
        if (!DeepLinkRouter.shareCode.isNullOrEmpty()) {
            registerShareLinkObserver()
        }
    }

    private fun registerShareLinkObserver() {
        lifecycleScope.launch {
            // Collection starts each time the activity reaches STARTED and is cancelled when it
            // stops, so events are handled only while it is visible.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                loginVmLazy.eventFlow.collect {
                    // Every emission from eventFlow resumes the share and runs the after-login
                    // work, whatever the event carries.
                    DeepLinkRouter.resumePendingShare(this@LoginActivity)
                    releaseResources()
                }
            }
        }

    }

    override fun initListener() {
        if (AppUtils.hasSimCard(this)) {
            startSecVerify()
        } else {
            // Without a SIM card no one-tap attempt is made, and the loading container is hidden
            // so the fragment login shows.
            binding.contentLayout.visibility = View.GONE
        }

        // 把来源页面作为默认参数传给导航图
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_login) as? NavHostFragment
        navHostFragment?.let { host ->
            val nav = host.navController.graph
            val args = Bundle().apply {
                putString("page", pageExtra)
            }
            // The graph's "arg" default is a Bundle holding the page extra, which may be null if
            // the caller sent none.
            nav.addArgument("arg", NavArgument.Builder().setDefaultValue(args).build())
        }
    }

    private fun startSecVerify() {
        SecVerify.setTimeOut(10000)
        // Both auto-finish switches are off, so the auth page stays open until doFinally or
        // onFailure closes it.
        SecVerify.otherLoginAutoFinishOAuthPage(false)
        SecVerify.autoFinishOAuthPage(false)
        SecVerify.setAdapterClass(SecVerifyAdapter::class.java)
        SecVerify.verify(object : VerifyCallback() {
            // The user chose another login method: hide the loading view and, if
            // VerifyLoginFragment is the primary fragment, prompt its agreement tip.
            override fun onOtherLogin() {
                binding.contentLayout.visibility = View.GONE
                val navHostFragment =
                    supportFragmentManager.findFragmentById(R.id.nav_host_login)
                if (navHostFragment != null) {
                    val currentFragment = navHostFragment.childFragmentManager.primaryNavigationFragment
                    if (currentFragment is VerifyLoginFragment) {
                        currentFragment.showAgreeTipDelayed()
                    }
                }
            }

            override fun onComplete(data: VerifyResult) {
                MobclickAgent.onEvent(this@LoginActivity, "dl_yjdl");

                val opToken: String = data.opToken
                val token: String = data.token
                val operator: String = data.operator

                // The loading container stays visible while the login request is running.
                binding.contentLayout.visibility = View.VISIBLE
                easyLogin(token, opToken, operator)
            }

            override fun onUserCanceled() {
                // Cancelling the auth page closes this activity without setting a result.
                finish()
            }

            override fun onFailure(e: VerifyException?) {
                e?.cause?.printStackTrace()
                e?.message?.let { Log.d("devlog", it) }
                // On failure the activity stays open and falls back to the fragment login instead
                // of finishing.
                binding.contentLayout.visibility = View.GONE
                CommonProgressDialog.dismissProgressDialog()
                SecVerify.finishOAuthPage()
            }
        })
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }
    override fun onDestroy() {
        super.onDestroy()
        // Runs the after-login hooks again on destroy, so they can run both here and after a
        // successful login.
        releaseResources()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
    }

    /**
     * Runs the after-login hooks that other screens have queued, once the login succeeds or the
     * flow emits.
     */
    private fun releaseResources() {
        ContentItemRouter.runPendingAfterLogin(this@LoginActivity)
        DeepLinkRouter.runPendingCallback(this@LoginActivity)
        NewsWebHelper.checkNetworkAndRun(this)
    }
}
