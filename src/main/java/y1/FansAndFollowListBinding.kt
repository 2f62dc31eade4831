package y1

import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import androidx.viewbinding.ViewBinding
import com.flyco.tablayout.SlidingTabLayout

/** The fans and follow tabs' views, which FansAndFollowListActivity looks up itself. */
class FansAndFollowListBinding(
    private val rootView: LinearLayout,
    val backImage: ImageView,
    val tabLayout: SlidingTabLayout,
    val viewPager: ViewPager,
) : ViewBinding {
    override fun getRoot() = rootView
}
