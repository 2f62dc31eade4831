/*
 * Shows a centred, non-cancelable consent dialog whose text is beforeText, then a tappable blue
 * linkText, then afterText. Callers set the texts through the chained setters before the dialog is
 * shown, because onCreate reads them once in setupViews. Tapping the link opens WebActivity with
 * url and title extras. The cancel button dismisses and then calls onCancel, while the confirm
 * button only calls onSure and leaves closing to the listener.
 */
package app.share

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import com.evsazo.game.R
import com.evsazo.game.listener.view.CommonDialogListener
import com.evsazo.game.ui.activity.WebActivity

import app.ui.binding.ConfirmDialogBinding3

import app.util2.DisplayUtils
import app.util2.SecureUtils

class PrivacyAgreementDialog(ctx: Context,private val listener: CommonDialogListener?) : Dialog(ctx, R.style.CommonDialog) {

    private lateinit var binding: ConfirmDialogBinding3
    private var beforeText:String =""
    private var linkText:String =""
    private var afterText:String =""
    /**
     * Default button labels; since confirmText has no setter, the confirm label always keeps this
     * value.
     */
    private var cancelText:String ="不同意"
    private var confirmText:String ="同意并继续"

    fun setBeforeText(beforeText:String):PrivacyAgreementDialog{
        this.beforeText = beforeText
        return this
    }

    fun setAfterText(afterText:String):PrivacyAgreementDialog{
        this.afterText = afterText
        return this
    }

    fun setLinkText(linkText:String):PrivacyAgreementDialog{
        this.linkText = linkText
        return this
    }

    fun setCancelText(cancelText:String):PrivacyAgreementDialog{
        this.cancelText = cancelText
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ConfirmDialogBinding3.inflate(layoutInflater)
        setContentView(binding.root)
        binding.descText.visibility = View.GONE
        setupViews()
    }

    private fun setupViews() {
        // Consuming the long press keeps it from reaching the TextView's own handling, so no text
        // selection starts on the agreement text.
        binding.contentText.setOnLongClickListener {
            true
        }
        // Without LinkMovementMethod, the ClickableSpan appended below would not receive taps.
        binding.contentText.movementMethod = LinkMovementMethod.getInstance()
        binding.contentText.text = beforeText
        binding.contentText.textSize = 14f
        binding.cancelText.text = cancelText
        binding.sureText.text = confirmText
        val clickSpan = object :ClickableSpan(){
            override fun onClick(widget: View) {
                val intent = Intent(context, WebActivity::class.java)
                intent.putExtra("url", "https://my.acme.example/androidagreement.html")
                intent.putExtra("title", "Acme游戏隐私政策")
                context.startActivity(intent)
            }

            // Draws the link in the same blue that is passed to createClickableText, with no
            // underline.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.parseColor("#0F6CEF")
                ds.isUnderlineText = false
            }
        }
        val createSpan = SecureUtils.createClickableText(linkText, "#0F6CEF", 0 ,clickSpan)
        binding.contentText.append(createSpan)
        binding.contentText.append(afterText)
        // Dismisses before notifying, so the listener sees the dialog already closed.
        binding.cancelText.setOnClickListener {
            dismiss()
            listener?.onCancel()
        }
        binding.sureText.setOnClickListener {
            listener?.onSure()
        }
    }

    override fun onStart() {
        super.onStart()
        // Reapplied on each start, so the back key and outside taps never close the dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        window?.setBackgroundDrawable(ColorDrawable(0))
        window?.decorView?.setBackgroundColor(0)
        val params = window?.attributes
        // The width is 80% of the screen, so a 1080 px screen gives 864 px, and the height follows
        // the content.
        params?.width = (DisplayUtils.getScreenWidth(context) * 0.8).toInt()
        params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        params?.gravity = Gravity.CENTER
        window?.attributes = params
        // 内容延伸到透明的状态栏和导航栏下方
        window?.decorView?.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window?.statusBarColor = Color.TRANSPARENT
        window?.navigationBarColor = Color.TRANSPARENT
        window?.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL)
    }
    override fun dismiss() {
        super.dismiss()
    }

}
