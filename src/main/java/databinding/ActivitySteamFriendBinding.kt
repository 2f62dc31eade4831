package databinding

import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.evsazo.game.ui.widgets.ProgressWidget
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/** The old Steam friends screen, built by SteamFriendActivity from its own lookups. */
class ActivitySteamFriendBinding(
    private val rootView: LinearLayout,
    val ivBack: ImageView,
    val progressWidget: ProgressWidget,
    val rvFriends: RecyclerView,
    val refreshLayout: SmartRefreshLayout
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView
}
