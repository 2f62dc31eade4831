/*
 * Plain dialog that shows a title and a body text. It can be dismissed with the back key or a tap
 * outside, spans the full window width, and is pinned to the top with its own show animation.
 */
package app.share

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import app.ui.binding.CardTextBinding
import com.evsazo.game.R

class MessageDialog(context: Context, private val title: String, private val content: String) :
    Dialog(context) {
    private lateinit var bind: CardTextBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = CardTextBinding.inflate(layoutInflater)
        setContentView(bind.root)

        bind.tip.text = title
        bind.text.text = content

    }


    /**
     * Window settings are applied here, after onCreate has set the content, and again each time
     * the dialog starts.
     */
    override fun onStart() {
        super.onStart()
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        val win = window
        // 设置 dialog 显示动画
        win?.setWindowAnimations(R.style.dialogWindowAnim)
        val lp = win?.attributes
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT // 设置宽度
        lp?.height = WindowManager.LayoutParams.WRAP_CONTENT // 设置高度
        lp?.gravity = Gravity.TOP // 设置位置

        // The changed attributes only apply once they are assigned back to the window.
        win?.attributes = lp

    }


}
