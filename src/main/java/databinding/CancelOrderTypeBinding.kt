package databinding

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.evsazo.game.ui.widgets.ProgressWidget

/** The cancel-reason screen: back, the reasons list under its progress view, and submit. */
class CancelOrderTypeBinding(
    private val rootView: LinearLayout, val backButton: ImageView, val progress: ProgressWidget, val relativeLayout: RelativeLayout,
    val recyclerView: RecyclerView, val textView: TextView, val submitButton: TextView
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView
}
