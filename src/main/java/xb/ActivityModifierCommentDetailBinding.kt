/*
 * Inflates activity_modifier_comment_detail and finds its nineteen views by id while the binding
 * is constructed. The private constructor leaves inflate as the only way in, so every property is
 * looked up on a freshly inflated root.
 */
package xb

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieAnimationView
import com.evsazo.game.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/** Views of activity_modifier_comment_detail: one modifier comment, its pictures and likes, its replies. */
class ActivityModifierCommentDetailBinding private constructor(private val rootView: LinearLayout) : ViewBinding {
    val back: ImageView = rootView.findViewById(R.id.xgq_cd_back)
    val avatar: ImageView = rootView.findViewById(R.id.xgq_cd_avatar)
    val nickname: TextView = rootView.findViewById(R.id.xgq_cd_nickname)
    val levelIcon: ImageView = rootView.findViewById(R.id.xgq_cd_level)
    val pubdate: TextView = rootView.findViewById(R.id.xgq_cd_pubdate)
    val body: TextView = rootView.findViewById(R.id.xgq_cd_body)
    val rlImgs: LinearLayout = rootView.findViewById(R.id.xgq_cd_imgs)
    val img1: ImageView = rootView.findViewById(R.id.xgq_cd_img1)
    val img2: ImageView = rootView.findViewById(R.id.xgq_cd_img2)
    val moreCount: TextView = rootView.findViewById(R.id.xgq_cd_more)
    val commentCount: TextView = rootView.findViewById(R.id.xgq_cd_comment_count)
    /**
     * The like controls come as a group: a container, an icon, a count, a Lottie animation view
     * and a second, larger count text, each found separately.
     */
    val zanLayout: LinearLayout = rootView.findViewById(R.id.xgq_cd_zan_layout)
    val zanIcon: ImageView = rootView.findViewById(R.id.xgq_cd_zan_icon)
    val zanCount: TextView = rootView.findViewById(R.id.xgq_cd_zan_count)
    val zanLottie: LottieAnimationView = rootView.findViewById(R.id.xgq_cd_zan_lottie)
    val zanCountLarge: TextView = rootView.findViewById(R.id.xgq_cd_zan_count_large)
    val refresh: SmartRefreshLayout = rootView.findViewById(R.id.xgq_cd_refresh)
    val recyclerView: RecyclerView = rootView.findViewById(R.id.xgq_cd_replies)
    val replyButton: TextView = rootView.findViewById(R.id.xgq_cd_reply_button)

    override fun getRoot(): LinearLayout = rootView

    companion object {
        /**
         * With a null parent, the root's own XML layout parameters are not applied until it is
         * added to a view; the LinearLayout cast throws if the root type differs.
         */
        fun inflate(inflater: LayoutInflater) =
            ActivityModifierCommentDetailBinding(inflater.inflate(R.layout.activity_modifier_comment_detail, null, false) as LinearLayout)
    }
}
