package databinding

import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager
import com.evsazo.game.ui.custom.SlidingTabLayout

/** The order-status screen: back, the status tabs and their pages. */
class AddrManagerBinding(private val rootView: LinearLayout, val back: ImageView, val tabLayout: SlidingTabLayout, val viewPager: ViewPager) :
    ViewBinding {
    override fun getRoot(): LinearLayout = rootView
}
