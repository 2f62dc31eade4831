/*
 * Binds the user_steam_info layout. The companion's inflate inflates it with no parent, casts the
 * root to LinearLayout, and looks up the nine children by id in constructor order. Since the
 * constructor is public, a caller may instead pass views it found itself.
 */
package databinding

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.evsazo.game.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/** A Steam user's page: name, level, avatar and last played game above the owned games. */
class UserSteamInfoBinding(
    private val rootView: LinearLayout,
    val backIcon: ImageView,
    val actionIcon: ImageView,
    val avatar: ImageView,
    val name: TextView,
    val level: TextView,
    val recent: TextView,
    val gameCount: TextView,
    val refreshLayout: SmartRefreshLayout,
    val recyclerView: RecyclerView
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater): UserSteamInfoBinding {
            // The cast throws unless the layout's root is a LinearLayout.
            val root = inflater.inflate(R.layout.user_steam_info, null, false) as LinearLayout
            // Each lookup's type is inferred from its parameter, so the ids must follow the
            // parameter order.
            return UserSteamInfoBinding(
                root, root.findViewById(R.id.back_icon), root.findViewById(R.id.action_icon), root.findViewById(R.id.iv_avatar),
                root.findViewById(R.id.tv_name), root.findViewById(R.id.tv_level), root.findViewById(R.id.tv_recent),
                root.findViewById(R.id.tv_game_count), root.findViewById(R.id.refresh_layout), root.findViewById(R.id.recycler_view)
            )
        }
    }
}
