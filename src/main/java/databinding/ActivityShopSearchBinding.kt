/*
 * Binds the shop search screen: inflate builds activity_shop_search, looks up each view by its
 * shop_ id and passes them positionally to the public constructor. Callers can also build it from
 * views of their own.
 */
package databinding

import android.view.LayoutInflater
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.evsazo.game.R
import com.evsazo.game.ui.widgets.ProgressWidget
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/** The shop search screen (activity_shop_search). */
class ActivityShopSearchBinding(
    private val rootView: LinearLayout, val backButton: ImageView, val searchInfo: EditText, val searchClear: ImageView,
    val searchButton: TextView, val historyLayout: LinearLayout, val clearHistory: TextView, val historyList: RecyclerView,
    val searchLayout: FrameLayout, val refreshLayout: SmartRefreshLayout, val progressWidget: ProgressWidget, val searchResultList: RecyclerView
) : ViewBinding {
    /**
     * Returns the root given to the constructor, whichever way it was built.
     */
    override fun getRoot(): LinearLayout = rootView

    companion object {
        /**
         * The root must be a LinearLayout for the as cast to succeed.
         */
        fun inflate(inflater: LayoutInflater): ActivityShopSearchBinding {
            val v = inflater.inflate(R.layout.activity_shop_search, null, false) as LinearLayout
            // The order must match the constructor; historyList and searchResultList are both
            // RecyclerView, so swapping them compiles but shows history in the results area.
            return ActivityShopSearchBinding(
                v, v.findViewById(R.id.shop_search_back), v.findViewById(R.id.shop_search_info), v.findViewById(R.id.shop_search_clear),
                v.findViewById(R.id.shop_search_button), v.findViewById(R.id.shop_history_layout), v.findViewById(R.id.shop_clear_history),
                v.findViewById(R.id.shop_history_list), v.findViewById(R.id.shop_search_layout), v.findViewById(R.id.shop_search_refresh),
                v.findViewById(R.id.shop_search_progress), v.findViewById(R.id.shop_search_result_list)
            )
        }
    }
}
