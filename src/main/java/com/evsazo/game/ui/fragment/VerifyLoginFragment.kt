/*
 * Drives the phone-number step of an SMS login: the user types a number, accepts the agreement
 * through the checkbox or a dialog, and then a verification code is requested through
 * LoginViewModel. The submit button is enabled only for an 11-character trimmed input, and
 * goToLogin routes the tap either to the agreement dialog or to sendSms. sendSms opens a loading
 * MessageDialog held in the dialog field. The smsResult observer later turns that dialog into a
 * success state and navigates on with the phone number, or dismisses it on a null result. binding
 * must be inflated in initData before createContentView reads it.
 */
package com.evsazo.game.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import app.init.BaseFragment
import com.blankj.utilcode.util.BarUtils
import com.evsazo.game.R
import app.share.AgreeLoginDialog
import app.ui.binding.LoginFormBinding
import app.util2.ClickThrottle
import util.MainHandler
import com.evsazo.game.api.beans.personalCenter.SendSmsBean
import com.evsazo.game.listener.view.AgreeLoginDialogListener
import com.evsazo.game.ui.activity.WebActivity
import com.evsazo.game.ui.custom.MessageDialog
import com.evsazo.game.ui.viewmodel.LoginViewModel
import com.evsazo.game.utils.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.util2.ToastUtils2

class VerifyLoginFragment : BaseFragment() {

    lateinit var binding: LoginFormBinding
    lateinit var viewModel: LoginViewModel
    /**
     * Holds the most recently posted tip runnable; showAgreeTip replaces it with the hide
     * runnable, so it refers to whichever step is still pending.
     */
    var hideTipRunnable: Runnable? = null
    /**
     * Loading dialog created by sendSms and shared with the smsResult observer and
     * showSwitchState, which update or dismiss it; null until the first send.
     */
    var dialog: MessageDialog? = null

    /**
     * Reads the lateinit binding, so calling this before initData has inflated it throws
     * UninitializedPropertyAccessException.
     */
    override fun createContentView(): View {
        return binding.root
    }

    override fun initView() {
        binding.closeIcon.setOnClickListener { close(it) }
    }

    override fun initData() {
        // Scoped to this fragment; sendSms and the smsResult observer in loadData both use this
        // same instance.
        viewModel = ViewModelProvider(this@VerifyLoginFragment)[LoginViewModel::class.java]
        binding = LoginFormBinding.inflate(this.layoutInflater)
        BarUtils.addMarginTopEqualStatusBarHeight(binding.closeIcon)
    }

    override fun loadData() {
        binding.titleText.setOnClickListener {
            val intent =
                Intent(requireContext(), WebActivity::class.java)
            intent.putExtra("url","https://my.portal.example/androidagreement.html")
            intent.putExtra("title","示例游戏隐私政策")
            startActivity(intent)
        }
        binding.extraText.setOnClickListener {
            val intent =
                Intent(requireContext(), WebActivity::class.java)
            intent.putExtra("url","https://my.portal.example/wapappagree.html")
            intent.putExtra("title","用户协议")
            startActivity(intent)
        }

        binding.inputEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // trim drops only leading and trailing whitespace, so " 12345678901 " enables the
                // button while "123 4567 8901" (13 characters) does not.
                if (s!=null && s.trim().length == 11) {
                    setButtonEnabled(true)
                } else {
                    setButtonEnabled(false)
                }
            }

            override fun afterTextChanged(s: Editable?) {
                // The clear icon follows the raw, untrimmed text, so a lone space still shows it.
                val visibility = if (!s.isNullOrEmpty()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                binding.clearIcon.visibility = visibility
            }

        })

        binding.clearIcon.setOnClickListener {
            binding.inputEdit.setText("")
        }
        binding.submitButton.setOnClickListener {
            goToLogin(it)
        }
        binding.includedBar.closeButton.setOnClickListener {
            binding.includedBar.root.visibility = View.GONE
        }
        // A non-null SendSmsBean switches the loading dialog to success and moves the user on;
        // null only closes the dialog.
        viewModel.smsResult.observe(this,Observer<SendSmsBean?>{
            if(it!=null){
                showSwitchState("验证码已发送",true)
                navigateToLogin()
            }else{
                dialog?.dismiss()
            }
        })
    }

    fun setButtonEnabled(boolean: Boolean){
        binding.submitButton.isEnabled = boolean
    }

    fun navigateToLogin(){
        // Resolves the controller from the submit button's view; the phone is passed trimmed,
        // matching the value sent in sendSms.
        Navigation.findNavController(binding.submitButton).navigate(
            R.id.action_verifyLoginFragment_to_loginFragment,
            Bundle().apply {
                putString("phone", binding.inputEdit.text.toString().trim())
            }
        )
    }

    private fun close(view: View) {
        activity?.finish()
    }
    private fun goToLogin(view: View) {
        // Repeated taps inside the throttle window are dropped before any dialog or request
        // starts.
        if(ClickThrottle.isFastClickInClass()){
            return
        }
        // With the agreement box unchecked the dialog is shown instead; its agree callback calls
        // sendSms directly, without the length check made in the else branch.
        if(!binding.rememberCheckBox.isChecked){
            showAgreeDialog()
        }else{
            if(binding.inputEdit.text.trim().length ==11){
                sendSms()
            }else{
                ToastUtils2.showDefaultToast("请输入手机号")
            }
        }
    }

    fun sendSms(){
        // Assigned before the request so the observer and showSwitchState can reach this dialog.
        dialog = MessageDialog(requireContext()).setAction(MessageDialog.ActionEnum.Loading, "验证码发送中")
        dialog?.show()
        println("zhangsan----verifyLogin---登录")
        // Sends the saved access token, the trimmed phone number and the fixed value 9 to the view
        // model.
        viewModel.sendSmsCode(AppUtils.getSavedAccessToken(),binding.inputEdit.text.toString().trim(), 9)
    }
    fun showAgreeDialog(){
        AgreeLoginDialog(requireContext(),null, object: AgreeLoginDialogListener {
            override fun agree() {
                sendSms()
            }

            override fun clickProxy() {
                val intent = Intent(this@VerifyLoginFragment.activity,WebActivity::class.java).apply {
                    putExtra("url","https://my.portal.example/wapappagree.html")
                    putExtra("title","用户协议")
                }
                this@VerifyLoginFragment.activity!!.startActivity(intent)
            }

            override fun clickProxy2() {
                val intent = Intent(this@VerifyLoginFragment.activity,WebActivity::class.java).apply{
                    putExtra("url","https://my.portal.example/androidagreement.html")
                    putExtra("title","示例游戏隐私政策")
                }
                this@VerifyLoginFragment.activity!!.startActivity(intent)
            }

            override fun clickProxy3() {
            }

        }).show()
    }

    fun showAgreeTipDelayed() {
        // Chains two timed steps: after this delay showAgreeTip shows the bar, then schedules
        // hideAgreeTip.
        hideTipRunnable = Runnable { showAgreeTip() }
        MainHandler.get().postDelayed(hideTipRunnable!!, 1000) // 延迟显示提示
    }

    private fun showAgreeTip() {
        binding.includedBar.root.visibility = View.VISIBLE
        hideTipRunnable = Runnable { hideAgreeTip() }
        MainHandler.get().postDelayed(hideTipRunnable!!, 3000) // 3秒后自动隐藏
    }

    private fun hideAgreeTip() {
        binding.includedBar.root.visibility = View.GONE
    }

    fun showSwitchState(content :String,isSwitchSuc:Boolean) {
        // Nothing changes here if no dialog exists, but the delayed dismiss below still runs.
        dialog?.let {
            it.setAction(if (isSwitchSuc) MessageDialog.ActionEnum.Success else MessageDialog.ActionEnum.Fail, content)
                ?.autoDismiss()
        }
        // Waits one second off the main thread, then dismisses on Main, separately from the
        // autoDismiss requested above.
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch {
            delay(1000)
            withContext(Dispatchers.Main) {
                dialog?.dismiss()
            }
        }
    }
}
