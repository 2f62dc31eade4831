/*
 * Groups the views of a forum post detail page. The constructor takes every view already found by
 * the caller and keeps each one as a read-only property. getRoot hands back the CoordinatorLayout
 * passed first, and nothing here inflates or looks views up.
 */
package databinding

import android.widget.ImageView
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.evsazo.game.ui.custom.NineGridTestLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/** The old game-forum post detail, built by GameCommunityDetailActivity from the views it looks up. */
class GameCommunityDetailBinding(
    private val rootView: CoordinatorLayout, val replyView: TextView, val avatar: ImageView, val levelIcon: ImageView,
    val moreView: ImageView, val replyList: RecyclerView, val content: TextView, val nineGrid: NineGridTestLayout,
    val followText: TextView, val refreshLayout: SmartRefreshLayout, val backView: TextView, val timeText: TextView,
    val nickname: TextView, val imageView4: ImageView
) : ViewBinding {
    override fun getRoot(): CoordinatorLayout = rootView
}
