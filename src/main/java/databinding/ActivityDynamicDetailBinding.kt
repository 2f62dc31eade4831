/*
 * Wraps views that the caller has already looked up, with a CoordinatorLayout root; it has no
 * inflate, so building the tree and finding each view happens outside.
 */
package databinding

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.evsazo.game.ui.custom.NineGridTestLayout
import com.google.android.material.appbar.AppBarLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/** The old moment detail, built by DynamicDetailActivity from the views it looks up. */
class ActivityDynamicDetailBinding(
    private val rootView: CoordinatorLayout, val appBar: AppBarLayout, val commentView: TextView, val avatar: ImageView,
    val levelIcon: ImageView, val searchView: ImageView, val recycler: RecyclerView, val title: TextView, val content: TextView,
    val nineGrid: NineGridTestLayout, val followButton: LinearLayout, val followText: TextView, val zanNum: TextView,
    val zanIcon: ImageView, val refresh: SmartRefreshLayout, val backView: TextView, val timeText: TextView, val nickname: TextView,
    val imageView4: ImageView
) : ViewBinding {
    /**
     * Hands back exactly the coordinator passed in as rootView, which is what the ViewBinding
     * contract exposes to callers.
     */
    override fun getRoot(): CoordinatorLayout = rootView
}
