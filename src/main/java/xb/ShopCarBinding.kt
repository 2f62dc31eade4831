/*
 * Inflates activity_game_replys and looks up its five views by id while the binding is
 * constructed; the private constructor makes inflate the only way to get one.
 */
package xb

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.evsazo.game.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/** Views of activity_game_replys: back, the comment's like count and reply icon, its replies. */
class ShopCarBinding private constructor(private val rootView: LinearLayout) : ViewBinding {
    /**
     * Each lookup runs once, in declaration order, on the root passed to the constructor.
     */
    val backImage: ImageView = rootView.findViewById(R.id.game_replys_back)
    val dynamicZanCount: TextView = rootView.findViewById(R.id.game_replys_zan_count)
    val commentIcon: ImageView = rootView.findViewById(R.id.game_replys_comment_icon)
    val refreshLayout: SmartRefreshLayout = rootView.findViewById(R.id.game_replys_refresh)
    val recyclerView: RecyclerView = rootView.findViewById(R.id.game_replys_list)

    override fun getRoot(): LinearLayout = rootView

    companion object {
        /**
         * There is no parent and no attach, so the caller adds the root; the cast requires a
         * LinearLayout root.
         */
        fun inflate(inflater: LayoutInflater) =
            ShopCarBinding(inflater.inflate(R.layout.activity_game_replys, null, false) as LinearLayout)
    }
}
