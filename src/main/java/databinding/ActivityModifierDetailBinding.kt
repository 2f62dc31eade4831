/*
 * Binds a modifier's detail page: inflate builds the layout, and each property is looked up by its
 * xgq_ id as the object is constructed. The private constructor makes inflate the only way to get
 * one, so every instance wraps a freshly inflated tree.
 */
package databinding

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieAnimationView
import com.evsazo.game.R
import com.evsazo.game.ui.widgets.ProgressWidget
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/** Views of activity_modifier_detail: a game modifier's page, its comments (hot/new) and the comment bar. */
class ActivityModifierDetailBinding private constructor(private val rootView: LinearLayout) : ViewBinding {
    /**
     * Property initializers run in declaration order during construction, after rootView is set,
     * so each lookup sees the full tree.
     */
    val backButton: ImageView = rootView.findViewById(R.id.xgq_back)
    val headerTitleView: TextView = rootView.findViewById(R.id.xgq_header_title)
    val collectButton: LottieAnimationView = rootView.findViewById(R.id.xgq_collect)
    val shareButton: ImageView = rootView.findViewById(R.id.xgq_share)
    /**
     * Two separate ProgressWidgets exist: statusView for the whole page and emptyWidget, found
     * later by xgq_empty, inside the comment area.
     */
    val statusView: ProgressWidget = rootView.findViewById(R.id.xgq_status)
    val refreshLayout: SmartRefreshLayout = rootView.findViewById(R.id.xgq_refresh)
    val coverImage: ImageView = rootView.findViewById(R.id.xgq_cover)
    val titleView: TextView = rootView.findViewById(R.id.xgq_title)
    val enNameView: TextView = rootView.findViewById(R.id.xgq_en_name)
    val dateView: TextView = rootView.findViewById(R.id.xgq_date)
    val bodyView: TextView = rootView.findViewById(R.id.xgq_body)
    val actionButton: TextView = rootView.findViewById(R.id.xgq_action)
    /**
     * hotTab and newTab are plain TextViews; any tab switching is left to the screen.
     */
    val hotTab: TextView = rootView.findViewById(R.id.xgq_hot)
    val newTab: TextView = rootView.findViewById(R.id.xgq_new)
    val emptyWidget: ProgressWidget = rootView.findViewById(R.id.xgq_empty)
    val commentList: RecyclerView = rootView.findViewById(R.id.xgq_comments)
    val commentButton: TextView = rootView.findViewById(R.id.xgq_comment_button)

    /**
     * Returns the inflated LinearLayout the properties were looked up in.
     */
    override fun getRoot(): LinearLayout = rootView

    companion object {
        /**
         * The as cast throws ClassCastException if the layout's root is not a LinearLayout.
         */
        fun inflate(inflater: LayoutInflater) =
            ActivityModifierDetailBinding(inflater.inflate(R.layout.activity_modifier_detail, null, false) as LinearLayout)
    }
}
