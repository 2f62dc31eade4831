/*
 * Drives the SMS verification-code screen: it shows the number the code went to, runs a 60-second
 * resend countdown on the title text, and sends the finished code to login, account cancellation
 * or phone rebinding, chosen by verifyType. Each request is an Rx stream from the fragment-scoped
 * loginViewModel, wrapped in a MessageDialog that goes from Loading to Success or Fail and is
 * dismissed about a second later. The binding is lateinit and is inflated in initData, so initData
 * must run before createContentView, initView or loadData touch any view.
 */
package com.evsazo.game.ui.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.init.BaseFragment
import com.blankj.utilcode.util.BarUtils
import com.umeng.analytics.MobclickAgent
import com.evsazo.game.api.beans.personalCenter.SendSmsBean
import com.evsazo.game.base.ActivityTracker
import com.evsazo.game.busibase.view.ext.putBoolean
import com.evsazo.game.constant.Constant
import com.evsazo.game.constant.EventMessage
import com.evsazo.game.tools.verify.login.LoginState
import com.evsazo.game.ui.activity.DeepLinkRouter
import com.evsazo.game.ui.activity.MainActivity
import com.evsazo.game.ui.custom.MessageDialog
import com.evsazo.game.ui.fragment.news.NewsWebHelper
import com.evsazo.game.ui.viewmodel.LoginViewModel
import com.evsazo.game.ui.viewmodel.SplashViewModel
import com.evsazo.game.ui.widgets.MyVerificationCodeInputView
import com.evsazo.game.utils.AppUtils
import content.action.ContentItemRouter
import app.ui.binding.VerificationCodeBinding
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.util2.ToastUtils2
import app.util2.ClickThrottle
import app.util2.UserManager

class VerifyCodeFragment : BaseFragment() {
    /**
     * Scoped to this fragment and assigned in initData; it sends the verify requests and the
     * resend SMS call, and feeds the smsResult observer that restarts the countdown.
     */
    private lateinit var loginViewModel: LoginViewModel
    /**
     * Read from the "phone" argument. changePhone dereferences it with !!, while cancelAccount
     * sends its request only when the value is non-empty.
     */
    private var phone: String? = null
    /**
     * getVerifyType also turns this value into the type code sent with a resend request.
     */
    private var verifyType: Int? = null //0登录 1注销 2换绑

    /**
     * Fragment-scoped; loginBySms posts 2 to it after a successful login.
     */
    private val splashViewModel: SplashViewModel by viewModels()

    private var countdown = 0 //验证码倒计时60秒
    /**
     * Kept so that onDestroyView can cancel the running timer.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Taken from the nav graph's "arg" default bundle; loginBySms uses it to decide whether to set
     * RESULT_OK on the activity.
     */
    private var page: String? = null

    private lateinit var binding: VerificationCodeBinding

    /**
     * Shared with the activity, so other holders of the same activity-scoped instance can see its
     * eventFlow emissions; it is used only by postShareEvent.
     */
    private val activityLoginViewModel: LoginViewModel by lazy {
        ViewModelProvider(requireActivity()).get(LoginViewModel::class.java)
    }


    /**
     * Needs binding, which initData inflates.
     */
    override fun createContentView(): View {
        return binding.root
    }

    /**
     * A response with code 1 logs the user out and finishes the activity; any other code shows the
     * server's msg as a toast, and an error turns the dialog to Fail with the throwable's message.
     */
    private fun cancelAccount(code: String) {
        val loadingDialog = MessageDialog(requireContext()).setState(MessageDialog.ActionEnum.Loading, "注销中")
        loadingDialog.show()
        val authorization = AppUtils.getAccessToken(requireContext())
        if (!TextUtils.isEmpty(phone)) {
            val subscribe = loginViewModel.cancelAccount(
                authorization,
                code
            )
                .doOnTerminate {
                    // Runs on termination, after success or error alike, so the dialog is
                    // dismissed about one second after the stream ends.
                    CoroutineScope(Dispatchers.IO).launch {
                        delay(1000)
                        if (loadingDialog.isShowing)
                            loadingDialog.dismiss()
                    }
                }.subscribe(
                    {
                        when(it.code) {
                            1-> {

                                UserManager.getInstance().logout()

                                //退出登录状态

                                requireActivity().finish()
                            }
                            else-> {
                                ToastUtils2.showDefaultToast(it.msg)
                            }
                        }
                    },
                    { throwable ->
                        loadingDialog.setState(
                           MessageDialog.ActionEnum.Fail,
                            if (throwable.message.isNullOrEmpty()) throwable.toString() else throwable.message!!
                        ).display()

                        throwable.printStackTrace()
                    }
                )

            // Passes the subscription to BaseFragment's addDisposable.
            addDisposable(subscribe)
        }
    }

    /**
     * On success the dialog first shows Success. Because doOnNext runs before the subscriber, its
     * coroutine then waits one second, dismisses the dialog, marks the user as logged in and
     * finishes activities back to MainActivity.
     */
    private fun changePhone(code: String) {

        val loadingDialog = MessageDialog(requireContext()).setState(MessageDialog.ActionEnum.Loading, "请求中")
        loadingDialog.show()
        val authorization = AppUtils.getAccessToken(requireContext())
        val subscribe = loginViewModel.changePhone(
            authorization, phone!!, code
        )
            .doOnNext {
                CoroutineScope(Dispatchers.IO).launch {
                    delay(1000)
                    withContext(Dispatchers.Main) {
                        if (loadingDialog.isShowing)
                            loadingDialog.dismiss()
                        UserManager.getInstance().setLoginState(LoginState.LOGIN)
                        ActivityTracker.getInstance().finishUntil(MainActivity::class.java)
                    }
                }
            }
            .subscribe(
                {

                    loadingDialog.setState(
                        MessageDialog.ActionEnum.Success,
                        "手机号换绑成功"
                    ).display()


                },
                { throwable ->

                    CoroutineScope(Dispatchers.IO).launch {
                        delay(1000)
                        withContext(Dispatchers.Main) {
                            if (loadingDialog.isShowing)
                                loadingDialog.dismiss()
                        }
                    }


                    loadingDialog.setState(
                        MessageDialog.ActionEnum.Fail,
                        if (throwable.message.isNullOrEmpty()) throwable.toString() else throwable.message!!
                    ).display()

                    throwable.printStackTrace()
                }
            )
        addDisposable(subscribe)
    }

    private fun loginBySms(code: String) {
        // Records the "dl_yzm" analytics event before the request is sent.
        MobclickAgent.onEvent(requireContext(), "dl_yzm")

        val loadingDialog = MessageDialog(requireContext()).setState(MessageDialog.ActionEnum.Loading, "登录中")
        loadingDialog.show()
        val authorization = AppUtils.getAccessToken(requireContext())
        val subscribe = loginViewModel.loginWithPhoneNumber(
            authorization, phone, code
        )
            .doOnNext {
                // Finishing is delayed by a second, so the subscriber's router calls below still
                // have a live activity to use.
                CoroutineScope(Dispatchers.IO).launch {
                    delay(1000)
                    withContext(Dispatchers.Main) {
                        if (loadingDialog.isShowing)
                            loadingDialog.dismiss()

                        // Both page values set the same RESULT_OK with "result" = true. Any other
                        // page, or a null page, finishes the activity without setting a result.
                        if (page == Constant.Extra.STEAMSTATICS){
                            requireActivity().setResult(Activity.RESULT_OK, Intent().apply { putBoolean("result",true) })
                        }else if (page == Constant.Extra.ARTICLE_PAGE){
                            requireActivity().setResult(Activity.RESULT_OK, Intent().apply { putBoolean("result",true) })
                        }
                        activity?.finish()
                    }
                }
            }
            .subscribe(
                {
                    // The subscriber expects data to be present. The token and user info are
                    // stored before the "Login" EventBus message is posted, so receivers of that
                    // message find them already saved.
                    UserManager.getInstance().setAuthToken(it.data!!.user_token)
                    UserManager.getInstance().saveUserInfo(it.data)
                    EventBus.getDefault().post(EventMessage("MainActivity", "Login"))
                    loadingDialog.setState(
                        MessageDialog.ActionEnum.Success,
                        "登录成功"
                    ).display()

                    UserManager.getInstance().setLoginState(LoginState.LOGIN)
                    splashViewModel.postIntValue(2)

                    // The pending content action, deep-link callback and news network check all
                    // run after the login state is set to LOGIN.
                    ContentItemRouter.runPendingAfterLogin(requireActivity())

                    DeepLinkRouter.runPendingCallback(requireActivity())
                    NewsWebHelper.checkNetworkAndRun(requireActivity())

                    it.data?.is_fromreg

                    // Emits true on the activity-scoped eventFlow once login has succeeded.
                    postShareEvent()

                },
                { throwable ->
                    loadingDialog.setState(
                        MessageDialog.ActionEnum.Fail,
                        if (throwable.message.isNullOrEmpty()) throwable.toString() else throwable.message!!
                    ).display()
                    throwable.printStackTrace()
                    CoroutineScope(Dispatchers.IO).launch {
                        delay(1000)
                        withContext(Dispatchers.Main) {
                            if (loadingDialog.isShowing)
                                loadingDialog.dismiss()
                        }
                    }
                }
            )
        addDisposable(subscribe)
    }

    private fun submitVerifyCode(code: String) {
        // Any value other than 0, 1 or 2 matches the empty branch, so the code is dropped without
        // a request.
        when (verifyType) {
            0 -> {
                loginBySms(code)
            }
            1 -> {
                cancelAccount(code)
            }
            2 -> {

                changePhone(code)
            }
            else -> {

            }
        }
    }


    private fun postShareEvent() {
        // emit is a suspend call, so it runs in lifecycleScope, which ties the coroutine to the
        // fragment's lifecycle.
        lifecycleScope.launch {
            activityLoginViewModel.eventFlow.emit(true)
        }
    }


    private fun startCountdown() {

        // The title is grey while counting down and turns blue again in onFinish.
        binding.titleText.setTextColor(Color.parseColor("#9B9B9B"))

        // Runs 60000 ms in all, with one tick every 1000 ms.
        countDownTimer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Whole seconds left, rounded down: 59400 ms left gives 59, so the title reads
                // "59s后可重新获取" and stays disabled.
                countdown = (millisUntilFinished / 1000).toInt()
                binding.titleText.isEnabled  = false
                binding.titleText.text = "${countdown}s后可重新获取"
            }

            override fun onFinish() {
                // Re-enables the title so that clicking it can request a new code.
                binding.titleText.isEnabled = true
                binding.titleText.text = "重新获取"
                binding.titleText.setTextColor(Color.parseColor("#056DE8"))

            }
        }
        countDownTimer?.start()
    }

    override fun initView() {
        phone = arguments?.getString("phone")
        // getInt returns 0 when the key is missing, so the null check below only catches missing
        // arguments. Both cases end up as login.
        verifyType = arguments?.getInt("type")
        if (verifyType == null) {
            verifyType = 0
        }


        binding.actionText.text = "验证码已发送至+$phone"

        // The countdown starts as soon as the view opens, because the code is taken as already
        // sent before this screen.
        startCountdown()


        // Reads the default value of the graph-level "arg" argument, not this fragment's own
        // arguments.
        val args = findNavController().graph.arguments["arg"]


        if (args?.defaultValue is Bundle) {

            page = (args.defaultValue as Bundle).getString("page")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the timer so that its ticks no longer write to the destroyed view's binding.
        countDownTimer?.cancel()
    }

    override fun initData() {
        // Scoped to this fragment, unlike activityLoginViewModel, which is shared with the activity.
        loginViewModel = ViewModelProvider(this).get(LoginViewModel::class.java)

        // The view is built here rather than in createContentView, which only returns
        // binding.root.
        binding = VerificationCodeBinding.inflate(layoutInflater)
        BarUtils.addMarginTopEqualStatusBarHeight(binding.backImage)

    }

    override fun loadData() {


        binding.titleText.setOnClickListener {
            // Fast repeated clicks are filtered out. The countdown restarts only when smsResult
            // emits, not directly on the click.
            if (!ClickThrottle.isFastClickInClass()) {
                loginViewModel.sendSmsCode(AppUtils.getSavedAccessToken(), phone, getVerifyType())
            }

        }

        // Every SendSmsBean value restarts the countdown, whatever its content.
        loginViewModel.smsResult.observe(this, object : Observer<SendSmsBean> {
            override fun onChanged(sendSmsBean: SendSmsBean) {
                startCountdown()
            }
        })


        binding.backImage.setOnClickListener {
            findNavController().navigateUp()
        }

        // A complete code is submitted at once. Clearing the input does nothing.
        binding.codeInput.setOnInputListener(object : MyVerificationCodeInputView.OnInputListener {
            override fun onInputComplete(code: String) {

                submitVerifyCode(code)
            }

            override fun onInputCleared() {

            }
        })
    }

    private fun getVerifyType():Int {
        // Maps the screen type to the type code sent with a resend request: login 0→9, cancel 1→7,
        // rebind 2→6, anything else →2.
        return when(verifyType) {
            0 -> 9
            1 -> 7
            2 -> 6
            else ->  2
        }
    }
}
