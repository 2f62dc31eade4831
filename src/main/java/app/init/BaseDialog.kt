package app.init

import android.app.Dialog
import android.content.Context
import com.evsazo.game.R

/**
 * Base of the app's own dialogs: no title, transparent window background, dimmed behind
 * (CommonDialog); each subclass sets its layout, gravity and cancel rules.
 */
open class BaseDialog(context: Context) : Dialog(context, R.style.CommonDialog)
