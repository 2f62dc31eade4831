/*
 * Keeps its own list of topics, which setData replaces and addData extends. It binds each topic to
 * an item_old_topic row: the cover with corners rounded by 10, the title behind "#", and the read
 * and moment counts. A tap passes the topic to listener when one is set.
 */
package cc

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util2.ImageLoader
import com.evsazo.game.R
import com.evsazo.game.api.beans.topic.TopicListBean
import com.evsazo.game.listener.view.TopicListListener

/** The topics of the all-topics list: cover, "#title", reads and moments; a tap goes to the listener. */
class TopicListAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Taps are ignored while this is null.
     */
    var listener: TopicListListener? = null

    private val items = mutableListOf<TopicListBean.Data.Topic>()

    /**
     * Clears the list and then reuses addData, so each call ends in one full refresh.
     */
    fun setData(list: List<TopicListBean.Data.Topic>) {
        items.clear()
        addData(list)
    }

    fun addData(list: List<TopicListBean.Data.Topic>) {
        items.addAll(list)
        // Redraws the whole list, even when only appended rows are new.
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_old_topic, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val topic = items[position]
        val view = holder.itemView
        ImageLoader.getInstance().loadWithRadius(topic.litpic, view.findViewById<ImageView>(R.id.topic_pic), 10)
        view.findViewById<TextView>(R.id.topic_title).text = "#" + topic.title
        // For example, click 120 and dynamic 8 show as "阅读 120  动态 8".
        view.findViewById<TextView>(R.id.topic_num).text = "阅读 " + topic.click + "  动态 " + topic.dynamic
        view.setOnClickListener { listener?.itemClick(topic) }
    }
}
