package widget

import android.app.Activity
import android.app.Dialog
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.evsazo.game.R
import com.evsazo.game.constant.Constant
import com.evsazo.game.listener.view.ModifierCommentDialogListener
import com.evsazo.game.ui.viewmodel.ModifierVM
import com.evsazo.game.ui.viewmodel.signedWapapp
import toast.ToastUtil

/**
 * Writes a comment on the modifier the host screen shows (its "aid" extra): the picture icon asks the
 * host to pick a picture (shown here by updatePic), send posts the text and tells the host it was sent.
 */
class ModifierCommentDialog(
    private val activity: Activity,
    private val viewModel: ModifierVM,
    private val listener: ModifierCommentDialogListener
) : Dialog(activity) {
    private val input by lazy { findViewById<EditText>(R.id.xgq_dialog_input) }
    private val pic by lazy { findViewById<ImageView>(R.id.xgq_dialog_pic) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_modifier_comment)
        pic.setOnClickListener { listener.selectPhoto() }
        findViewById<View>(R.id.xgq_dialog_send).setOnClickListener { send() }
    }

    /** The picked picture, or nothing when the picker was cancelled. */
    fun updatePic(uri: Uri?) {
        if (uri != null) pic.setImageURI(uri)
    }

    private fun send() {
        val text = input.text.toString()
        if (text.isBlank()) {
            ToastUtil.show("请输入评论内容")
            return
        }
        val token = activity.getSharedPreferences(Constant.userData, 0).getString("accessToken", null)
        val aid = activity.intent.getIntExtra("aid", 0)
        viewModel.addDisposable(
            signedWapapp { time, addStr, sign -> viewModel.repository.gameApi.addModifierComment(token, time, addStr, sign, aid, text) }
                .subscribe({
                    input.setText("")
                    dismiss()
                    listener.sendReplySuccess()
                }, { ToastUtil.show(it.message) })
        )
    }
}
