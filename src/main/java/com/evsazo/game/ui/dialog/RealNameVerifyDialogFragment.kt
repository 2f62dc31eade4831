/*
 * Shows a non-cancelable real-name verification dialog with a name field, an ID-number field, an
 * agreement checkbox and two clickable agreement links. A throttled submit click runs local
 * checks, then calls the fragment-scoped VerifyViewModel to verify. After verification succeeds,
 * it fetches the real-name state, saves it to UserManager and emits it on the activity-scoped
 * VerifyViewModel's realNameFlow. The dialog closes after that state result arrives, or on error
 * code 501.
 */
package com.evsazo.game.ui.dialog

import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.evsazo.game.busibase.base.BaseVbFragment
import com.evsazo.game.busibase.view.LimitInputFilter
import com.evsazo.game.busibase.view.ext.clickFlow
import com.evsazo.game.busibase.view.ext.throttleFirst
import com.evsazo.game.busibase.view.ext.intColor
import com.evsazo.game.busibase.view.ext.toast
import com.evsazo.game.ui.activity.WebActivity
import com.evsazo.game.ui.viewmodel.VerifyViewModel
import databinding.FormDialogBinding
import app.ext.appendClickableText
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import resource.Resource
import app.util2.UserManager
import util.DensityUtils
import java.util.regex.Pattern

/**
 * 实名认证
 */
class RealNameVerifyDialogFragment : BaseVbFragment<FormDialogBinding>() {

    /**
     * Casts the base class's mViewBinding, so it is only usable after getViewBinding has inflated
     * the view.
     */
    private val binding: FormDialogBinding
        get() = mViewBinding as FormDialogBinding

    /**
     * Applied to the ID field before LimitInputFilter, so a chunk this filter drops is never
     * counted by the length filter.
     */
    class IdCardInputFilter : InputFilter {
        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            // Returning null keeps the incoming text unchanged and returning an empty string drops
            // it. A typed "7" or "X" is kept, a lone "a" is dropped, and deletions have an empty
            // source and always pass.
            val sourceString = source.toString()
            //只接受含有数字或x/X的输入
            val pattern = Pattern.compile("[0-9Xx]")
            val matcher = pattern.matcher(sourceString)
            return if (sourceString.isNotEmpty() && !matcher.find()) {
                ""  //拒绝不含数字和x/X的输入
            } else null
        }
    }

    /**
     * Callback given to LimitInputFilter together with 18; it shows a toast using whatever size it
     * receives.
     */
    class IdCardLengthToast : Function1<Int, Unit> {
        override fun invoke(size: Int) {
            "身份证最多${size}位".toast()
        }

        companion object {
            /**
             * One shared instance, so every dialog reuses the same callback.
             */
            val instance = IdCardLengthToast()
        }
    }

    private val viewModel: VerifyViewModel by viewModels()

    /**
     * Resolved from the activity, unlike viewModel, so observers of realNameFlow outside this
     * dialog can receive the verified state.
     */
    private val activityViewModel: VerifyViewModel by lazy {
        getActivityViewModel(VerifyViewModel::class.java)
    }


    override fun width() = DensityUtils.dpToPx(295)

    /**
     * Both switches are off, so the dialog can only be closed by the close button or by the
     * outcomes in goVerify.
     */
    override fun cancelOutside() = false
    override fun cancelable() = false

    override fun getViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): ViewBinding {
        return FormDialogBinding.inflateWithParent(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts unchecked every time the view is created, so the user must tick agreement again
        // before goVerify gets past its first check.
        binding.checkBox.isChecked = false
        binding.submitButton.clickFlow().throttleFirst(300L)
            .onEach {
                goVerify()
            }.launchIn(lifecycleScope)

        binding.closeButton.setOnClickListener {
            dismissAllowingStateLoss()
        }

        binding.contentInput.apply {
            // These set the field's width in ems, not a character limit; the two-character minimum
            // is enforced in goVerify.
            maxEms = 14
            minEms = 2
        }

        binding.titleInput.apply {
            filters = arrayOf(IdCardInputFilter(), LimitInputFilter(18, IdCardLengthToast.instance))
        }

        //设置提示文本
        val hintBuilder = SpannableStringBuilder()
        val startIndex = hintBuilder.length
        val color = "#FF4343".intColor()
        hintBuilder.append("*")
        hintBuilder.setSpan(
            ForegroundColorSpan(color),
            startIndex,
            hintBuilder.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        hintBuilder.append("您尚未完成认证，将无法使用该功能，请进行认证")
        binding.hintText.text = SpannedString(hintBuilder)


        //设置权限文本
        //协议文本
        binding.infoText.movementMethod = LinkMovementMethod.getInstance()
        // The clickable spans only respond to taps because LinkMovementMethod was set on infoText
        // just above.
        val infoBuilder = SpannableStringBuilder()
        infoBuilder.append("我已阅读并同意 ")
        infoBuilder.appendClickableText(
            "《用户协议》", "#056DE8".intColor(), false
        ) {
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra("url", "https://my.portal.example/wapappagree.html")
            intent.putExtra("title", "用户协议")
            startActivity(intent)
        }
        infoBuilder.append(" ")
        infoBuilder.appendClickableText(
            "《隐私政策》", "#056DE8".intColor(), false
        ) {
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra("url", "https://my.portal.example/androidagreement.html")
            intent.putExtra("title", "GameHub游戏隐私政策")
            startActivity(intent)
        }
        binding.infoText.text = SpannedString(infoBuilder)
    }

    override fun height() = RelativeLayout.LayoutParams.WRAP_CONTENT
    override fun setGravity() = Gravity.CENTER

    private fun goVerify() {
        // Checks run in order, and the first failure shows a toast and stops. The ID number has no
        // length check here; its length is limited only by the input filters.
        if (!binding.checkBox.isChecked) {
            "请先勾选同意后进行认证".toast()
            return
        }
        val name = binding.contentInput.text.toString()
        if (name.isEmpty()) {
            "名字不能为空".toast()
            return
        }
        if (name.length < 2) {
            "最少输入2个汉字".toast()
            return
        }
        val id = binding.titleInput.text.toString()
        if (id.isEmpty()) {
            "身份证号码不能为空".toast()
            return
        }
        // Only Success and ErrorState are handled; any other Resource state, such as an
        // in-progress one, is ignored.
        viewModel.realNameVerify(name, id).onEach { result ->
            when (result) {
                is Resource.Success -> {
                    "验证成功!".toast()
                    // A new collection is launched for each Success, and the dialog is dismissed
                    // after any state result, including a failed one.
                    viewModel.getRealNameState()
                        .onEach { state ->
                            when (state) {
                                is Resource.Success -> {
                                    UserManager.getInstance()
                                        .setRealNameInfo(state.data)
                                    // emit suspends, so it runs in its own coroutine. A null
                                    // state.data is saved to UserManager but not emitted.
                                    lifecycleScope.launch {
                                        state.data?.run {
                                            activityViewModel.realNameFlow.emit(this)
                                        }
                                    }
                                }
                                else -> {
                                }
                            }
                            dismissAllowingStateLoss()
                        }
                        .launchIn(lifecycleScope)
                }

                is Resource.ErrorState -> {
                    result.error.errorMsg.toast()
                    // Only code 501 closes the dialog; other errors leave it open so the user can
                    // edit and submit again.
                    if (result.error.errCode == 501) {
                        dismissAllowingStateLoss()
                    }
                }

                else -> {
                }
            }
        }.launchIn(lifecycleScope)
    }
}
