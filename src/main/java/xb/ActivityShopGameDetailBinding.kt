package xb

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.evsazo.game.ui.custom.ParentViewPager
import com.evsazo.game.ui.custom.SlidingTabLayout

/** The shop game page: back, cart with its count, share, and the three tabs with their pages. */
class ActivityShopGameDetailBinding(
    private val rootView: LinearLayout, val btnBack: ImageView, val btnCart: ImageView, val ivShare: ImageView, val relativeLayout: RelativeLayout,
    val tabLayout1: SlidingTabLayout, val tvCarNum: TextView, val viewPager: ParentViewPager
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView
}
