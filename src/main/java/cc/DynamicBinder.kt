/*
 * Binds one moment row of a topic list through BaseBinder's innermost hooks: getItemLayoutId,
 * createHolder and bind. The like is optimistic: a tap flips iszan and adjusts zan on the item
 * before telling the listener, so the count and the selected state change without waiting for the
 * server. The item is changed in place, so a later bind of the same item shows the toggled state.
 */
package cc

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util2.ImageLoader
import binder.BaseBinder
import com.evsazo.game.R
import com.evsazo.game.api.beans.splash.SplashDynamicBean
import com.evsazo.game.listener.view.PictureListener
import com.evsazo.game.listener.view.TopicFragmentListener
import com.evsazo.game.ui.adapter.binder.BinderSampleViewType
import com.evsazo.game.ui.custom.NineGridTestLayout

/**
 * One moment of a topic: author, text, pictures and likes. A tap opens it, the like toggles at once
 * and is sent through the listener (type 1 like, 2 take back), 更多 offers report or delete.
 */
class DynamicBinder(
    private val context: Context, private val item: SplashDynamicBean.Data.DynamicList,
    private val listener: TopicFragmentListener, private val pictureListener: PictureListener
) : BaseBinder<BinderSampleViewType>(BinderSampleViewType.COMMUNITY_MULTIPLE_PIC_ITEM) {

    override fun getItemLayoutId(): Int = R.layout.item_old_dynamic

    override fun createHolder(view: View): RecyclerView.ViewHolder = object : RecyclerView.ViewHolder(view) {}

    override fun bind(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        val avatar = view.findViewById<ImageView>(R.id.dynamic_avatar)
        ImageLoader.getInstance().loadCircle(item.author.avatarstr, avatar)
        avatar.setOnClickListener { listener.clickUserHead(item.author.uid) }
        view.findViewById<TextView>(R.id.dynamic_name).text = item.author.nickname
        view.findViewById<TextView>(R.id.dynamic_body).text = item.body
        view.findViewById<NineGridTestLayout>(R.id.dynamic_pics).apply {
            setPictureListener(pictureListener)
            setUrlList(item.morepics)
        }
        val zan = view.findViewById<TextView>(R.id.dynamic_zan)
        zan.text = item.zan.toString()
        // The like view is drawn selected only when iszan is exactly 1.
        zan.isSelected = item.iszan == 1
        zan.setOnClickListener {
            item.iszan = if (item.iszan == 1) 0 else 1
            // For example, with zan 5 and iszan 0, a tap sets iszan to 1 and zan to 6; a second
            // tap returns them to 0 and 5.
            item.zan += if (item.iszan == 1) 1 else -1
            zan.text = item.zan.toString()
            zan.isSelected = item.iszan == 1
            // The listener gets 1 for a new like and 2 for taking it back, chosen from the state
            // just set.
            listener.itemZan(item.id, if (item.iszan == 1) 1 else 2)
        }
        // The binder passes itself, along with the moment's id and its author's uid, so the
        // listener can act on this row.
        view.findViewById<View>(R.id.dynamic_more).setOnClickListener { listener.itemMoreAction(item.id, 0, item.author.uid, this) }
        // A tap anywhere else on the row opens the moment with its full item.
        view.setOnClickListener { listener.clickDynamic(item) }
    }
}
