package xb

import android.widget.ImageView
import android.widget.Switch
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding

/** The moment privacy screen's views, which DynamicPrivacyActivity looks up itself. */
class ActivityDynamicPrivacyBinding(
    private val rootView: NestedScrollView,
    val dynamicSwitch: Switch,
    val fansFollowSwitch: Switch,
    val backImage: ImageView,
    val shopDynamicSwitch: Switch,
) : ViewBinding {
    override fun getRoot() = rootView
}
