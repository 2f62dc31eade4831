/*
 * Holds the password screen's root and nine views passed in by its caller; getRoot returns that
 * RelativeLayout unchanged.
 */
package xb

import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/** The password screen's views, which PasswordSetting looks up itself. */
class ActivityPasswordSettingBinding(
    private val rootView: RelativeLayout,
    val uid: TextView,
    val VerificationCode: EditText,
    val getCode: TextView,
    val passWd: EditText,
    val ivBack: ImageView,
    val submit: TextView,
    val titleLayout: RelativeLayout,
    val titleText: TextView,
    val titleRightText: TextView,
) : ViewBinding {
    /**
     * The return type is inferred as RelativeLayout from rootView.
     */
    override fun getRoot() = rootView
}
