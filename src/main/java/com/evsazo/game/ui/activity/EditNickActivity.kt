/*
 * Lets the signed-in user edit their nickname. A text watcher keeps a character counter, a clear
 * button and a save label in step with the trimmed input. Tapping the save label sends the trimmed
 * nickname, along with the cached signature, gender and birthday, as multipart form data. On
 * success the cached user info is updated and saved, an EventBus message announces the change, and
 * the screen closes about a second later. Tapping the subtitle reloads the nickname from the
 * server.
 */
package com.evsazo.game.ui.activity

import android.graphics.Color
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import app.init.BaseActivity2
import com.netease.yunxin.kit.chatkit.ui.R
import com.evsazo.game.constant.EventMessage
import com.evsazo.game.ui.custom.MessageDialog
import com.evsazo.game.utils.AppUtils
import app.ui.binding.NicknameEditBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import org.greenrobot.eventbus.EventBus
import app.util2.ToastUtils2
import app.util2.UserManager

class EditNickActivity : BaseActivity2() {
    private lateinit var bind: NicknameEditBinding
    private val viewModel:UserInfoVm by viewModels()
    /**
     * 最多能输入的字数
     */
    private val maxLength = 20
    private val lengthLimit = 10
    /**
     * Set true only by a successful save; the delayed task started in doFinally reads it to decide
     * whether to close the screen.
     */
    private var modifying = false

    override fun initView() {
        bind = NicknameEditBinding.inflate(layoutInflater)
        setContentView(bind.root)

        // 状态栏颜色
        setLightStatusBars(bind.root, true)
    }

    override fun initListener() {
        bind.imageIcon.setOnClickListener { finish() }
        bind.editNickname.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(nick: CharSequence?, start: Int, before: Int, count: Int) {
                // The text is trimmed first, so leading or trailing spaces are ignored; a null
                // sequence becomes the string "null".
                val name = nick?.trim().toString()
                val chinesePattern = "^[a-zA-Z\\u4e00-\\u9fa5]+$"
                val regex = chinesePattern.toRegex()
                val matches = regex.matches(name) //是否全是中文或是字母

                // The count is shown in black, or in grey #ACACAC when the trimmed text is empty.
                var color = resources?.getColor(R.color.black)
                if (bind.editNickname.text.trim().length == 0){
                    color = Color.parseColor("#ACACAC")
                }
                // Builds an HTML snippet so that only the number is coloured; for example, typing
                // " ab " trims to length 2 and displays 2/10.
                val text = "<font color=${color}>${bind.editNickname.text.trim().length}</font>/10"
                bind.textCounter.text = Html.fromHtml(text)
            }

            override fun afterTextChanged(s: Editable?) {
                // Both the clear button and the save label's active colour depend on the trimmed
                // text being non-empty, which matches the check in the label's click handler.
                bind.imageClear.visibility = if (bind.editNickname.text.trim().length > 0) View.VISIBLE else View.GONE
                bind.textLabel.setTextColor(if (bind.editNickname.text.trim().length > 0) Color.parseColor("#000000") else Color.parseColor("#A5A5A5"))
                // Keeps the cursor at the end of the text, including after setText fills the field
                // from code.
                bind.editNickname.setSelection(s.toString().length)
            }

        })


        // Acts as the save button: blank input or a missing auth token does nothing.
        bind.textLabel.setOnClickListener {
            if (bind.editNickname.text.trim().length > 0) {
                val token = UserManager.getInstance().getAuthToken()
                if (token != null) {
                    modifyNickName(token)
                }
            }
        }
        bind.imageClear.setOnClickListener {
            bind.editNickname.text.clear()
        }

        bind.textSubtitle.setOnClickListener {
             loadNickname()
        }

        // Called after the watcher is registered, so the counter, clear button and label reflect
        // the stored nickname as soon as the screen opens.
        bind.editNickname.setText(UserManager.getInstance().userInfo.nickname)
    }

    private fun loadNickname(){
        // The chain uses safe calls because fetchUserExtras may return null, in which case nothing
        // is requested; otherwise the subscription is handed to addDisposable.
        viewModel.fetchUserExtras(UserManager.getInstance().getAuthToken())?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.subscribe({
            if (it.isSuccess) {
                // Reads the nickname from the response's data map by key.
                val nickname = it.data["nickname"]
                bind.editNickname.setText(nickname)
            } else {
                ToastUtils2.showDefaultToast(it.msg)
            }
        }, {
            ToastUtils2.showDefaultToast(AppUtils.getErrorMessage(it))
        })?.let {
            addDisposable(it)
        }
    }

    private fun modifyNickName(token:String) {
        // Reset here so that an earlier successful attempt cannot close the screen after this one
        // fails.
        modifying = false
        val message = "更新数据中"
        val dialog = MessageDialog(this).setState(MessageDialog.ActionEnum.Loading, message)
        dialog.show()
        val builder = MultipartBody.Builder()
        val userInfo = UserManager.getInstance().userInfo
        builder.addFormDataPart("nickname", bind.editNickname.text.trim().toString())
        // Existing profile fields are resent unchanged when present, so the form carries the whole
        // profile with only the nickname changed.
        userInfo?.signature?.let { builder.addFormDataPart("signature", it) }
        userInfo?.gender?.let { builder.addFormDataPart("gender", it.toString()) }
        userInfo?.birthday?.let {
            builder.addFormDataPart("birthday", it)
        }

        viewModel
            .editUserInfoWithBuilder(token, null, builder)
            .doFinally {
                // Runs on the main thread once the request ends, whether it succeeded or failed.
                // The one-second delay gives the result state time to show before the dialog is
                // dismissed and, on success, the activity finishes.
                CoroutineScope(Dispatchers.Main).launch {
                    val delayTime: Long = 1000 // 设置延迟时间为1秒（1000毫秒）
                    delay(delayTime)
                    if (dialog.isShowing) dialog.dismiss()
                    if (modifying) finish()
                }
            }
            .subscribe(
                {
                    if (it.isSuccess) {
                        // Stores the same trimmed value that was sent, so the local copy matches
                        // the server.
                        userInfo.nickname = bind.editNickname.text.trim().toString()  //保存本地，取值规则和服务器统一
                        UserManager.getInstance().saveUserInfo(userInfo!!)
                        // Notifies other screens through EventBus that the user info has changed.
                        EventBus.getDefault()
                            .post(EventMessage("Me", "UpdateUserInfo"))
                        dialog.setState(MessageDialog.ActionEnum.Success, "更新成功").autoDismiss()
                        modifying = true
                    } else {
                        dialog.setState(MessageDialog.ActionEnum.Fail, it.msg).autoDismiss()
                        modifying = false
                    }
                },
                {
                    val errorMessage = it.message
                    dialog
                        .setState(
                            MessageDialog.ActionEnum.Fail,
                            if (errorMessage.isNullOrEmpty()) it.toString() else errorMessage
                        )
                        .autoDismiss()
                    modifying = false
                    it.printStackTrace()
                }).let {
                addDisposable(it)
            }
    }
}
