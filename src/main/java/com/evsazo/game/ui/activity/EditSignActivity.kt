/*
 * Lets the user edit a signature of at most 20 trimmed characters, prefilled from the stored user
 * info. Saving can start from the title text, or from the confirm dialog that back shows once the
 * text has changed. It sends a multipart form that resends the stored nickname, gender and
 * birthday along with the new signature. The success and error consumers update the shared loading
 * dialog and set updateSuccess. The delayed dismissal started in doFinally reads that flag one
 * second later to decide whether to finish the activity.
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
import com.evsazo.game.api.beans.personalCenter.EditUserBean
import com.evsazo.game.constant.EventMessage
import com.evsazo.game.greendao.UserInfo
import com.evsazo.game.listener.view.CommonDialogListener
import com.evsazo.game.ui.custom.MessageDialog
import com.evsazo.game.utils.AppUtils
import app.ui.binding.InputDialogBinding
import app.share.CommonDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import io.reactivex.rxjava3.functions.Consumer
import okhttp3.MultipartBody
import org.greenrobot.eventbus.EventBus
import app.util2.ToastUtils2
import app.util2.UserManager

class EditSignActivity : BaseActivity2() {
    private lateinit var bind: InputDialogBinding
    private val viewModel: UserInfoVm by viewModels()

    /**
     * Set to true once afterTextChanged sees trimmed text that differs from the stored signature;
     * it is never reset, so typing the original text back still triggers the back confirmation.
     */
    private var hasChanges = false
    /**
     * Written by the two callbacks and read by dismissDialogDelayed one second after the request
     * terminates.
     */
    var updateSuccess = false


    private fun onBackClick(v: View) {
        onBackPressed()
    }


    /**
     * Empty or whitespace-only text does nothing, more than 20 trimmed characters shows a toast
     * and stops, and a missing auth token sends nothing; for example "  hello " trims to 5
     * characters and is submitted.
     */
    private fun onSaveClick(v: View) {
        if (bind.etSign.text.trim().isNotEmpty()) {
            if (bind.etSign.text.trim().length > 20) {
                ToastUtils2.showDefaultToast("输入长度")
                return
            }
            UserManager.getInstance().getAuthToken()?.let {
                modifySign(it)
            }
        }
    }



    private fun modifySign(token: String) {
        // 显示Loading状态提示
        val loadingDialog = MessageDialog(this)
            .setAction(MessageDialog.ActionEnum.Loading, "更新数据中")
        loadingDialog.show()

        // 准备表单数据
        val builder = MultipartBody.Builder()
        // Stored fields are resent alongside the signature, and any field that is null is simply
        // left out of the form.
        val userInfo = UserManager.getInstance().userInfo

        // 添加所有需要提交的字段
        userInfo?.nickname?.let { builder.addFormDataPart("nickname", it) }
        builder.addFormDataPart("signature", bind.etSign.text.trim().toString())
        userInfo?.gender?.let { builder.addFormDataPart("gender", "${userInfo.gender}") }
        userInfo?.birthday?.let { builder.addFormDataPart("birthday", it) }

        // 提交请求
        addDisposable(viewModel.editUserInfoWithBuilder(token, null, builder)
            .doFinally {
                dismissDialogDelayed(loadingDialog)
            }
            .subscribe(
                ModifySignSuccessCallback(userInfo, this, loadingDialog),
                ModifySignErrorCallback(loadingDialog, this)
            ))
    }



    // 延迟一秒关闭对话框，更新成功时结束页面
    private fun dismissDialogDelayed(dialog: MessageDialog) {
        // Runs on the main dispatcher so the dialog dismissal and finish happen on the UI thread,
        // after the success or failure state has been visible for a second.
        CoroutineScope(Dispatchers.Main).launch {
            delay(1000)
            // 主线程更新UI
            if (dialog.isShowing) {
                dialog.dismiss()
            }
            // 如果更新成功，结束Activity
            if (updateSuccess) {
                finish()
            }
        }
    }

    override fun initView() {

        bind = InputDialogBinding.inflate(layoutInflater)
        setContentView(bind.root)
        setLightStatusBars(bind.root, true)
    }


    /**
     * With changes, discarding finishes without saving, while submitting repeats onSaveClick's
     * checks and closes the page only after a successful update; without changes the default back
     * behaviour applies.
     */
    override fun onBackPressed() {
        if (hasChanges) {
            // 显示确认对话框
            CommonDialog(this, object : CommonDialogListener {
                override fun onCancel() {
                    finish()
                }

                override fun onSure() {
                    if (bind.etSign.text.trim().isNotEmpty()) {
                        if (bind.etSign.text.trim().length > 20) {
                            ToastUtils2.showDefaultToast("输入长度")
                            return
                        }
                        UserManager.getInstance().getAuthToken()?.let {
                            modifySign(it)
                        }
                    }
                }
            }).setTitle("提示").setCancelText("舍弃").setSureText("提交")
                .setContent("直接返回修改不会生效\n是否提交修改")
                .show()
        } else {
            super.onBackPressed()
        }
    }

    override fun initListener() {
        bind.clearImage.setOnClickListener {
            onBackClick(it)
        }

        // 监听签名输入变化
        bind?.let { bnd ->
            bnd.etSign.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                // Builds an HTML counter such as "5/20" from the trimmed length, so surrounding
                // spaces are not counted, coloured black when there is text and grey when empty.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // 在文本发生变化时调用，更新字数显示
                    val textColor = if (bind.etSign.text.trim().isNotEmpty()) {
                        this@EditSignActivity.resources?.getColor(R.color.black)
                    } else {
                        Color.parseColor("#ACACAC")
                    }
                    val countText =
                        "<font color=$textColor>${bind.etSign.text.trim().length}</font>/20"
                    bind.subtitleText.text = Html.fromHtml(countText)
                }

                // Marks the page as changed when trimmed text differs from the stored signature,
                // and dims the title (the save action) when there is nothing to save.
                override fun afterTextChanged(s: Editable?) {
                    // 在文本变化后调用
                    val originalText = UserManager.getInstance().userInfo.signature
                    val newText = bind.etSign.text.trim().toString()

                    // 检查文本是否有变化
                    if (newText != originalText) {
                        // 设置已更改状态
                        hasChanges = true
                    }

                    // 根据文本内容更新标题颜色
                    if (bind.etSign.text.trim().isNotEmpty()) {
                        bind.titleText.setTextColor(Color.parseColor("#000000"))
                    } else {
                        bind.titleText.setTextColor(Color.parseColor("#A5A5A5"))
                    }
                }

            })
        }

        bind.titleText.setOnClickListener {
            onSaveClick(it)
        }




        // Setting the text fires the watcher above, which initialises the counter and title
        // colour; a stored signature without surrounding spaces leaves hasChanges false.
        UserManager.getInstance().userInfo.signature?.let {
            if (it.isNotEmpty()) {
                bind.etSign.setText(UserManager.getInstance().userInfo.signature)
            }
        }
    }


    /**
     * On success writes the trimmed text into the stored user, saves it, and posts a sticky update
     * event for other screens before flagging success; otherwise shows the server's msg and keeps
     * the page open.
     */
    class ModifySignSuccessCallback(
        private val info: UserInfo?,
        private val activity: EditSignActivity,
        private val dialog: MessageDialog
    ) : Consumer<EditUserBean> {
        override fun accept(it: EditUserBean) {
            if (it.isSuccess) {
                val userInfo = info.apply {
                    this!!.signature = activity.bind.etSign.text.trim().toString()
                }
                UserManager.getInstance().saveUserInfo(userInfo!!)
                EventBus.getDefault().postSticky(EventMessage("Me", "UpdateUserInfo"))
                val messageDialog = dialog.setAction(MessageDialog.ActionEnum.Success, "更新成功")
                messageDialog.autoDismiss()
                activity.updateSuccess = true
            } else {
                val messageDialog = dialog.setAction(MessageDialog.ActionEnum.Fail, it.msg)
                messageDialog.autoDismiss()
                activity.updateSuccess = false
            }
        }
    }


    /**
     * Shows the throwable's message, falling back to its toString when the message is null or
     * empty, and clears updateSuccess so the page stays open.
     */
    class ModifySignErrorCallback(
        private val dialog: MessageDialog,
        private val activity: EditSignActivity
    ) : Consumer<Throwable> {
        override fun accept(it: Throwable) {
            val messageDialog = dialog.setAction(
                MessageDialog.ActionEnum.Fail,
                if (it.message.isNullOrEmpty()) it.toString() else it.message!!
            )
            messageDialog.autoDismiss()

            activity?.let {
                it.updateSuccess = false
            }
            it.printStackTrace()
        }
    }
}
