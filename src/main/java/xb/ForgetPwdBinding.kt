/*
 * Keeps the password reset page's root and the eleven views handed in by its caller, doing no
 * lookups itself; getRoot returns the LinearLayout root.
 */
package xb

import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/** The password reset page's views, which ForgetPwdFragment looks up itself. */
class ForgetPwdBinding(
    private val rootView: LinearLayout,
    val agreementText: TextView,
    val resetButton: TextView,
    val agreementLayout: LinearLayout,
    val agreeCheckBox: CheckBox,
    val sendCodeButton: TextView,
    val newPwd: EditText,
    val onceNewPwd: EditText,
    val phoneNumber: EditText,
    val backImage: ImageView,
    val submitButton: TextView,
    val verifyCode: EditText,
) : ViewBinding {
    /**
     * The inferred return type is LinearLayout.
     */
    override fun getRoot() = rootView
}
