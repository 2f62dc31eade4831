package xb

import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** The free-text report screen, built by OtherReportActivity from its own lookups. */
class ActivityOtherReportBinding(
    private val rootView: LinearLayout,
    val reportInput: EditText,
    val ivBack: ImageView,
    val contentLayout: ConstraintLayout,
    val submit: TextView
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView
}
