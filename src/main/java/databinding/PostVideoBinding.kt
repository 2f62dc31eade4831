/*
 * Binds the video-publishing layout. The constructor is private, so the companion's inflate is the
 * only way to build one. It inflates post_video with no parent, casts the root to
 * CoordinatorLayout, and finds the other eleven views by id in constructor order.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBinding
import com.evsazo.game.R
import com.evsazo.game.busibase.view.PhotoPickContainerView
import com.evsazo.game.community.ui.widget.SoftPanelViewContainer
import com.evsazo.game.ui.post.topic.TopicEditText
import com.evsazo.game.ui.post.view.PostAddVideoContainer

/** The video page of publishing (post_video). */
class PostVideoBinding private constructor(
    private val rootView: CoordinatorLayout,
    val titleBar: View,
    val ivClose: ImageView,
    val tvPublish: TextView,
    val etTitle: EditText,
    val etContent: TopicEditText,
    val addVideoContainer: PostAddVideoContainer,
    val llCommunity: LinearLayout,
    val tvCommunity: TextView,
    val optLayout: SoftPanelViewContainer,
    val behavior: View,
    val behaviorContainer: PhotoPickContainerView
) : ViewBinding {
    override fun getRoot(): CoordinatorLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater): PostVideoBinding {
            // The as cast throws a ClassCastException if post_video's root is not a
            // CoordinatorLayout. With a null parent, the caller must give the root its layout
            // params when adding it.
            val root = inflater.inflate(R.layout.post_video, null, false) as CoordinatorLayout
            // Each findViewById takes its view type from the matching constructor parameter. The
            // ids must therefore follow the parameter order exactly, or construction fails with a
            // ClassCastException.
            return PostVideoBinding(
                root, root.findViewById(R.id.title_bar), root.findViewById(R.id.iv_close), root.findViewById(R.id.tv_publish),
                root.findViewById(R.id.et_title), root.findViewById(R.id.et_content), root.findViewById(R.id.add_video_container),
                root.findViewById(R.id.ll_community), root.findViewById(R.id.tv_community), root.findViewById(R.id.opt_layout),
                root.findViewById(R.id.behavior), root.findViewById(R.id.behavior_container)
            )
        }
    }
}
