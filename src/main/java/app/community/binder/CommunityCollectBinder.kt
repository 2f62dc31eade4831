/*
 * Shows one community tile in a list, with its name, a cover image and a click action. A bean
 * whose aid and id are both -1 is a special entry: it shows a local drawable, opens the square
 * screen, and sends its own tracking event with a fixed title. Any other bean loads its thumbnail
 * with rounded corners, opens the community screen for its id, and reports the whole bean as JSON.
 * The binder keeps one bean and writes it into whatever holder it is given.
 */
package app.community.binder

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util2.DisplayUtils
import app.util2.ImageLoader
import binder.BaseBinder
import com.evsazo.game.R
import com.evsazo.game.api.beans.community.CommunityHomeCollectBean
import com.evsazo.game.api.beans.track.BITrackEvent
import com.evsazo.game.api.beans.track.BITrackItem
import com.evsazo.game.api.beans.track.BITrackPage
import com.evsazo.game.busibase.view.ext.toJson
import com.evsazo.game.community.ui.CommunitySquareActivity
import com.evsazo.game.helper.BiTrackReporter
import com.evsazo.game.ui.activity.CommunityActivity
import com.evsazo.game.ui.adapter.binder.BinderSampleViewType

/**
 * The bean is fixed when the binder is built, so showing a different community needs a new binder.
 */
class CommunityCollectBinder(private val bean: CommunityHomeCollectBean) :
    BaseBinder<BinderSampleViewType>(BinderSampleViewType.COMMUNITY_ONE_PIC_ITEM) {
    class CollectHolder(view: View) : RecyclerView.ViewHolder(view)
    override fun getLayoutId(): Int {
        return R.layout.item_community_hot
    }

    override fun onCreateViewHolder(v: View): RecyclerView.ViewHolder {
        return CollectHolder(v)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        // A null holder leaves nothing to bind, so the method returns without touching any view.
        val itemView = holder?.itemView ?: return
        val tvTitle = itemView.findViewById<TextView>(R.id.tv_community_name)
        tvTitle.text = bean.name
        val ivCover = itemView.findViewById<ImageView>(R.id.iv_cover)
        // Both aid and id must be -1 to pick the local drawable; if only one of them is -1, the
        // remote thumbnail path runs with a 15 dp corner radius converted to pixels.
        if (bean.aid==-1&&bean.id==-1)
            ivCover.setImageResource(R.drawable.comm_square)
        else
        ImageLoader.getInstance().loadRoundedWithBorder(
            bean.thumbnailPath,
            ivCover,
            DisplayUtils.dpToPx(itemView.context, 15f).toInt()
        )


        itemView.setOnClickListener {
            // This is the same two-field test as the cover image, so the entry that shows the
            // local drawable is also the one that opens the square screen.
            if (bean.aid == -1 && bean.id == -1) {
                it.context.startActivity(Intent(it.context, CommunitySquareActivity::class.java))
                BiTrackReporter.EventBuilder().withItem(BITrackItem.ALL_SQ)
                    .withPage(BITrackPage.SQ_DT)
                    .withEvent(BITrackEvent.CLICK)
                    .withExtra(mapOf("title" to "全部社区").toJson())
                    .send()
                // Returning early stops the community-screen launch and its tracking event from
                // also firing for the special entry.
                return@setOnClickListener
            }
            // The id is sent as a String under "Community_id", together with a fixed position of
            // 1, so the receiving screen has to read a string extra.
            it.context.startActivity(
                Intent(it.context, CommunityActivity::class.java)
                    .putExtra("Community_id", bean.id.toString()).putExtra("position", 1)
            )
            BiTrackReporter.EventBuilder().withItem(BITrackItem.SQ)
                .withPage(BITrackPage.GC)
                .withEvent(BITrackEvent.CLICK)
                .withExtra(bean.toJson())
                .send()

        }
    }


}
