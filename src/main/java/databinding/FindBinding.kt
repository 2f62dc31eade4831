/*
 * Binds the find screen: inflate builds activity_zl_find, looks up three views and passes them to
 * the constructor.
 */
package databinding

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager
import com.evsazo.game.R
import com.flyco.tablayout.SlidingTabLayout

/** The old find screen: back, the 图文/小视频 tabs and their pages. */
class FindBinding(private val rootView: LinearLayout, val back: ImageView, val tabLayout: SlidingTabLayout, val viewPager: ViewPager) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater): FindBinding {
            // The layout is activity_zl_find, not a find-named file, and its root must be a
            // LinearLayout.
            val root = inflater.inflate(R.layout.activity_zl_find, null, false) as LinearLayout
            return FindBinding(root, root.findViewById(R.id.back), root.findViewById(R.id.tab_layout), root.findViewById(R.id.view_pager))
        }
    }
}
