/*
 * Builds the topic detail binding either from views a caller supplies or through inflate, which
 * inflates activity_topic_detail and finds each view by id in the order of the constructor's
 * parameters. The two tab header views are wrapped in TabHeader, so they travel as one constructor
 * argument.
 */
package xb

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.evsazo.game.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/** The old topic detail: the topic's head (cover, title, counts, text, pictures, author), the list tabs and the moments. */
class ActivityTopicDetailBinding(
    private val rootView: LinearLayout, val back: ImageView, val publish: View, val topicBac: ImageView, val topicPic: ImageView,
    val topicTitle: TextView, val readNum: TextView, val dynamicNum: TextView, val content: TextView, val picLayout: LinearLayout,
    val authorInfo: View, val authorAvatar: ImageView, val authorName: TextView, val tabHeader: TabHeader,
    val refreshLayout: SmartRefreshLayout, val recyclerView: RecyclerView
) : ViewBinding {
    /**
     * Groups the tab strip and its title; both are typed as plain View, so callers must cast to
     * use anything more specific.
     */
    class TabHeader(val tabLayout: View, val title: View)

    override fun getRoot(): LinearLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater): ActivityTopicDetailBinding {
            val v = inflater.inflate(R.layout.activity_topic_detail, null, false) as LinearLayout
            // Arguments are positional, so each findViewById must stay in the order of the
            // constructor's parameters; each lookup's target type is inferred from the parameter
            // it fills.
            return ActivityTopicDetailBinding(
                v, v.findViewById(R.id.back), v.findViewById(R.id.publish), v.findViewById(R.id.topic_bac), v.findViewById(R.id.topic_pic),
                v.findViewById(R.id.topic_title), v.findViewById(R.id.read_num), v.findViewById(R.id.dynamic_num), v.findViewById(R.id.content),
                v.findViewById(R.id.pic_layout), v.findViewById(R.id.author_info), v.findViewById(R.id.author_avatar), v.findViewById(R.id.author_name),
                TabHeader(v.findViewById(R.id.tab_layout), v.findViewById(R.id.title)), v.findViewById(R.id.refresh_layout), v.findViewById(R.id.recycler_view)
            )
        }
    }
}
