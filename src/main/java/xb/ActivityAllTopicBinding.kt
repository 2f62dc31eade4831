/*
 * Holds the all-topics screen's root and the six views handed to its constructor, looking nothing
 * up itself.
 */
package xb

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.evsazo.game.ui.widgets.ProgressWidget
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/** The all-topics screen, built by AllTopicActivity from the views it looks up. */
class ActivityAllTopicBinding(
    private val rootView: LinearLayout, val backButton: ImageView, val stateView: ProgressWidget,
    val refreshLayout: SmartRefreshLayout, val title: TextView, val titleBar: ConstraintLayout, val recyclerView: RecyclerView
) : ViewBinding {
    /**
     * Returning LinearLayout narrows ViewBinding's View type, so callers get the root without a
     * cast.
     */
    override fun getRoot(): LinearLayout = rootView
}
