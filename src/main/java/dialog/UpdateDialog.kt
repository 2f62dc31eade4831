package dialog

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View

/**
 * Offers a newer app version: title, release notes, "update" and "later". The buttons only call
 * their listeners, so a forced update stays open until the caller dismisses it.
 */
class UpdateDialog(context: Context) : AlertDialog(context) {
    private var onUpdate: View.OnClickListener? = null
    private var onLater: View.OnClickListener? = null

    fun setContent(content: String?) = setMessage(content)

    fun setOnUpdateClickListener(listener: View.OnClickListener) {
        onUpdate = listener
    }

    fun setOnLaterClickListener(listener: View.OnClickListener) {
        onLater = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setButton(BUTTON_POSITIVE, "立即更新", null as DialogInterface.OnClickListener?)
        setButton(BUTTON_NEGATIVE, "以后再说", null as DialogInterface.OnClickListener?)
        super.onCreate(savedInstanceState)
        getButton(BUTTON_POSITIVE).setOnClickListener(onUpdate)
        getButton(BUTTON_NEGATIVE).setOnClickListener(onLater)
    }
}
