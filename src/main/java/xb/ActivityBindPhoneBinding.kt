/*
 * Inflates activity_bind_phone through inflate, the only way to build it because the constructor
 * is private, and looks up its seven controls by id once, as the binding is created.
 */
package xb

import android.view.LayoutInflater
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.evsazo.game.R

/** Views of activity_bind_phone (BindPhoneActivity). */
class ActivityBindPhoneBinding private constructor(private val rootView: LinearLayout) : ViewBinding {
    /**
     * Property initialisers run in declaration order during construction, each against the root
     * passed in.
     */
    val closeButton: ImageView = rootView.findViewById(R.id.bind_phone_close)
    val phoneNumber: EditText = rootView.findViewById(R.id.bind_phone_number)
    val verifyCode: EditText = rootView.findViewById(R.id.bind_phone_code)
    val getCodeButton: TextView = rootView.findViewById(R.id.bind_phone_get_code)
    val agreeCheckBox: CheckBox = rootView.findViewById(R.id.bind_phone_agree)
    val agreementText: TextView = rootView.findViewById(R.id.bind_phone_agreement)
    val bindButton: TextView = rootView.findViewById(R.id.bind_phone_submit)

    override fun getRoot() = rootView

    companion object {
        /**
         * The layout is inflated with no parent and is not attached; the cast throws
         * ClassCastException if the layout's root is not a LinearLayout.
         */
        fun inflate(inflater: LayoutInflater) =
            ActivityBindPhoneBinding(inflater.inflate(R.layout.activity_bind_phone, null, false) as LinearLayout)
    }
}
