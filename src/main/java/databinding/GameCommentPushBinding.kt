package databinding

import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.flyco.tablayout.SegmentTabLayout

/**
 * Views of game_comment_push (res/xml), which GameCommentPushActivity inflates and looks up by
 * number: the game's picture, played/want tabs, the stars (in view2), the comment, close/cancel/submit.
 */
class GameCommentPushBinding(
    private val rootView: FrameLayout, val gameImage: ImageView, val commentInput: EditText, val close: ImageView,
    val checkBox: CheckBox, val ratingText: TextView, val ratingBar: RatingBar, val tabLayout: SegmentTabLayout,
    val submit: TextView, val view2: RelativeLayout, val cancel: TextView
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView
}
