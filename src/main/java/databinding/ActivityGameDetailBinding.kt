/*
 * Binds the game detail screen: inflate creates the layout and passes each looked-up view
 * positionally to the constructor, whose fields callers then use.
 */
package databinding

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager
import com.evsazo.game.R
import com.evsazo.game.ui.custom.SlidingTabLayout

/** The old game detail: back and favorite icons over the tab strip and its pages. */
class ActivityGameDetailBinding(
    private val rootView: LinearLayout,
    val backView: ImageView,
    val favoriteView: ImageView,
    val tabLayout1: SlidingTabLayout,
    val fullWindowLayout: FrameLayout,
    val viewPager: ViewPager
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater): ActivityGameDetailBinding {
            // The root must be a LinearLayout or the as cast throws ClassCastException.
            val root = inflater.inflate(R.layout.activity_game_detail, null, false) as LinearLayout
            // Arguments follow the constructor order; swapping back_view and favorite_view would
            // still compile, since both are ImageView, but would bind the wrong icons.
            return ActivityGameDetailBinding(
                root, root.findViewById(R.id.back_view), root.findViewById(R.id.favorite_view), root.findViewById(R.id.tab_layout1),
                root.findViewById(R.id.full_window_layout), root.findViewById(R.id.view_pager)
            )
        }
    }
}
