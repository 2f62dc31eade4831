/*
 * A login screen that builds its view binding by hand and enables the login button only when the
 * phone and password fields both hold text. Login needs the agreement box ticked, either directly
 * or through a dialog. The request runs on an IO scheduler, and results are handled on the main
 * thread. On success the returned token is stored, a login event is posted and the loading dialog
 * closed. When the stream completes the dialog is dismissed and the activity finished. On error
 * the failure is reported and the dialog dismissed. The binding exists only after initData, so the
 * other methods read it only after that call.
 */
package com.evsazo.game.ui.fragment

import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.viewbinding.ViewBindings

import auth.LoginTask

import app.init.BaseFragment
import app.share.CommonDialog

import com.evsazo.game.R
import com.evsazo.game.api.beans.personalCenter.LoginBean
import com.evsazo.game.constant.Constant
import com.evsazo.game.listener.view.CommonDialogListener
import com.evsazo.game.ui.activity.WebActivity
import com.evsazo.game.ui.viewmodel.LoginViewModel

import databinding.FragmentLoginBinding

import fc.LoadingDialog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import com.evsazo.game.utils.AppUtils

import app.util2.SecureUtils

import bc.ErrorReporter
import com.evsazo.game.constant.EventMessage
import org.greenrobot.eventbus.EventBus
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate

class AccountLoginFragment : BaseFragment() {

    /**
     * Assigned only in initData; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentLoginBinding
    /**
     * Created in initData from this fragment's provider; used after a successful login to save the
     * result.
     */
    private lateinit var viewModel: LoginViewModel

    override fun createContentView(): View {
        return binding.root
    }

    override fun initData() {
        viewModel = ViewModelProvider(this)[LoginViewModel::class.java]
        // Inflated without a parent. Its root is cast to LinearLayout when the binding is built,
        // so any other root type fails with ClassCastException.
        val rootView = layoutInflater.inflate(R.layout.fragment_login, null, false)
        // Holds the ID of whichever required view was missing, used only to build the exception
        // message.
        var i: Int
        // Each required child is looked up in turn. The first one missing ends the chain with a
        // NullPointerException naming its resource, e.g. a layout without tvLogin fails with a
        // message ending in its full id name for tvLogin.
        val agreementText = ViewBindings.findChildViewById<TextView>(rootView, R.id.agreement_text)
        if (agreementText != null) {
            val agreementTextContainer =
                ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.agreement_text_container)
            if (agreementTextContainer != null) {
                val agreementCheckBox = ViewBindings.findChildViewById<CheckBox>(rootView, R.id.agreement_check_box)
                if (agreementCheckBox != null) {
                    val passWd = ViewBindings.findChildViewById<EditText>(rootView, R.id.passWd)
                    if (passWd != null) {
                        val phoneNumber = ViewBindings.findChildViewById<EditText>(rootView, R.id.phoneNumber)
                        if (phoneNumber != null) {
                            val closeButton = ViewBindings.findChildViewById<ImageView>(rootView, R.id.close_button)
                            if (closeButton != null) {
                                val loginForgetPasswd =
                                    ViewBindings.findChildViewById<TextView>(rootView, R.id.loginForgetPasswd)
                                if (loginForgetPasswd != null) {
                                    val loginRegister =
                                        ViewBindings.findChildViewById<TextView>(rootView, R.id.loginRegister)
                                    if (loginRegister != null) {
                                        val tvLogin =
                                            ViewBindings.findChildViewById<TextView>(rootView, R.id.tvLogin)
                                        if (tvLogin != null) {
                                            // Reached only when all nine child views were found;
                                            // the argument order must match the
                                            // FragmentLoginBinding constructor.
                                            this.binding = FragmentLoginBinding(
                                                rootView as LinearLayout, agreementText, agreementTextContainer,
                                                agreementCheckBox, passWd, phoneNumber,
                                                closeButton, loginForgetPasswd, loginRegister, tvLogin
                                            )
                                        } else {
                                            i = R.id.tvLogin
                                            throw NullPointerException(
                                                "Missing required view with ID: ".plus(
                                                    rootView.resources.getResourceName(
                                                        i
                                                    )
                                                )
                                            )
                                        }
                                    } else {
                                        i = R.id.loginRegister
                                        throw NullPointerException(
                                            "Missing required view with ID: ".plus(
                                                rootView.resources.getResourceName(
                                                    i
                                                )
                                            )
                                        )
                                    }
                                } else {
                                    i = R.id.loginForgetPasswd
                                    throw NullPointerException(
                                        "Missing required view with ID: ".plus(
                                            rootView.resources.getResourceName(i)
                                        )
                                    )
                                }
                            } else {
                                i = R.id.close_button
                                throw NullPointerException(
                                    "Missing required view with ID: ".plus(
                                        rootView.resources.getResourceName(i)
                                    )
                                )
                            }
                        } else {
                            i = R.id.phoneNumber
                            throw NullPointerException(
                                "Missing required view with ID: ".plus(
                                    rootView.resources.getResourceName(
                                        i
                                    )
                                )
                            )
                        }
                    } else {
                        i = R.id.passWd
                        throw NullPointerException(
                            "Missing required view with ID: ".plus(
                                rootView.resources.getResourceName(
                                    i
                                )
                            )
                        )
                    }
                } else {
                    i = R.id.agreement_check_box
                    throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            rootView.resources.getResourceName(i)
                        )
                    )
                }
            } else {
                i = R.id.agreement_text_container
                throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        rootView.resources.getResourceName(i)
                    )
                )
            }
        }else{
            i= R.id.agreement_text
            throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(i)))
        }
    }

    override fun loadData() {
        // Closing finishes the hosting activity, not just this fragment.
        binding.closeButton.setOnClickListener {
            activity?.finish()
        }
        binding.loginForgetPasswd.setOnClickListener {
            // Both navigation clicks look up the controller from the clicked view, so this
            // fragment must sit inside a navigation host.
            Navigation.findNavController(it).navigate(R.id.forgetPwdFragment)
        }
        binding.agreementCheckBox.setOnCheckedChangeListener { _, _ ->
        }
        binding.phoneNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Empty text always disables the button. Non-empty text only asks
                // updateLoginButton to check both fields, since the other field may still be
                // empty.
                if (s.isNullOrEmpty()) {
                    updateLoginButton(false)
                } else {
                    updateLoginButton(true)
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        binding.passWd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Same rule as the phone field: the button turns on only when both fields hold
                // text.
                if (s.isNullOrEmpty()) {
                    updateLoginButton(false)
                } else {
                    updateLoginButton(true)
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        binding.tvLogin.setOnClickListener {
            // Without the agreement box ticked, the agreement dialog asks first; agreeing ticks the
            // box and logs in.
            if (binding.agreementCheckBox.isChecked) login()
            else CommonDialog(requireContext(), LoginDialogListener(this)).setContent("请阅读并同意《用户协议》,《隐私政策》").show()
        }
        binding.loginRegister.setOnClickListener {
            Navigation.findNavController(it).navigate(R.id.registerAccountFragment)
        }
    }

    override fun initView() {
        binding.agreementText.apply {
            // Cleared first, so a repeated initView call does not append the agreement text twice.
            text = ""
            // Without LinkMovementMethod the ClickableSpan below would not receive taps.
            movementMethod = LinkMovementMethod.getInstance()
            append(SecureUtils.createClickableText("我已阅读并同意", "#A7A7A7", 0, null))
            append(SecureUtils.createClickableText("《用户协议》,《隐私政策》", "#4567B6", 0,
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        val intent = Intent(requireContext(), WebActivity::class.java)
                        intent.putExtra("url", "https://my.portal.example/wapappagree.html")
                        intent.putExtra("title", "用户协议及隐私政策")
                        startActivity(intent)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        // Keeps the link color fixed and removes the underline ClickableSpan draws
                        // by default.
                        ds.color = Color.parseColor("#4567B6")
                        ds.isUnderlineText = false
                    }
                }
            ))
            // Returning true consumes long presses on the agreement text.
            setOnLongClickListener {
                true
            }
        }
    }

    /**
     * Enables only when isEnable is true and both fields are non-empty. For example, a filled
     * phone field with an empty password still leaves the button disabled in grey #BCBCBC; when
     * enabled the text turns white.
     */
    private fun updateLoginButton(isEnable: Boolean) {
        if (isEnable) {
            if (binding.phoneNumber.text.length > 0) {
                if (binding.passWd.text.length > 0) {
                    binding.tvLogin.apply {
                        isEnabled = true
                        setTextColor(Color.parseColor("#FFFFFF"))
                    }
                    return
                }
            }
            binding.tvLogin.apply {
                isEnabled = false
                setTextColor(Color.parseColor("#BCBCBC"))
            }
        } else {
            binding.tvLogin.apply {
                isEnabled = false
                setTextColor(Color.parseColor("#BCBCBC"))
            }
        }
    }

    private fun login() {
        // Shown before the request starts. The success, error and completion paths each close or
        // dismiss it.
        val dialog = LoadingDialog(requireContext())
        dialog.setState(2, "登录中")
        dialog.show()
        val context = requireContext()
        // The token read under accessToken from the Constant.spName file may be null; it is passed
        // to LoginTask as it is.
        val userToken = context.getSharedPreferences(Constant.spName, 0).getString("accessToken", null)
        // Both inputs are trimmed, so surrounding spaces never reach the request.
        val userName = binding.phoneNumber.text.toString().trim()
        val passwd = binding.passWd.text.toString().trim()
        // LoginTask runs on the IO scheduler and results arrive on the main thread. The
        // subscription is handed to addDisposable at the end of this method.
        val disposable = ObservableCreate<LoginBean>(LoginTask(passwd, userToken, userName)).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete {
                // Runs when the stream completes, after any success callback. It switches from an
                // IO coroutine to Main to dismiss the dialog and finish the activity.
                CoroutineScope(Dispatchers.IO).launch {
                    withContext(Dispatchers.Main) {
                        dialog.dismiss()
                        activity?.finish()
                    }
                }
            }
            .subscribe(
                { bean ->
                    val map = HashMap<String, Any?>()
                    // data must be non-null; a bean without data throws NullPointerException
                    // inside this success callback.
                    map["authdm"] = bean.data!!.user_token
                    // The token is stored under authdm in the Constant.userData preferences.
                    AppUtils.saveSpValues(requireContext(), Constant.userData, map)
                    // Posts the MainActivity/Login message to EventBus subscribers.
                    EventBus.getDefault().post(EventMessage("MainActivity", "Login"))
                    dialog.setState(1, "登录成功")
                    dialog.close()
                    viewModel.saveLogin(bean).subscribe()
                },
                { error ->
                    val tag: String = if (error.message.isNullOrEmpty()) {
                        error.toString()
                    } else {
                        error.message!!
                    }
                    ErrorReporter.report(dialog, 3, tag, error)
                    // Dismisses the dialog on Main after the error has been reported.
                    CoroutineScope(Dispatchers.IO).launch {
                        withContext(Dispatchers.Main) {
                            dialog.dismiss()
                        }
                    }
                },
                Functions.EMPTY_ACTION
            )
        addDisposable(disposable)
    }

    // Accepts the agreement and continues with the login.
    class LoginDialogListener(private val fragment: AccountLoginFragment) : CommonDialogListener {
        /**
         * Ticks the box before logging in, so a later tap on the login button goes straight to
         * login() without showing the dialog again.
         */
        override fun onSure() {
            fragment.binding.agreementCheckBox.isChecked = true
            fragment.login()
        }

        /**
         * Cancelling leaves the box unticked and does nothing else.
         */
        override fun onCancel() {
        }
    }
}
