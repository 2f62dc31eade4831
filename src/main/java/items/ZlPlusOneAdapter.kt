package items

import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evsazo.game.R
import com.evsazo.game.api.beans.splash.ZlPlusOne
import com.evsazo.game.listener.view.ZLPlusOneClickListener

/** The sections of the 喜加一 page, each a heading and one row per game (title and state); a row hands its game to [listener]. */
class ZlPlusOneAdapter(private val listener: ZLPlusOneClickListener) : BaseQuickAdapter<ZlEntry, BaseViewHolder>(R.layout.item_zl_entry) {
    override fun convert(holder: BaseViewHolder, item: ZlEntry) {
        holder.setText(R.id.zl_entry_title, if (item.itemType == 0) "每周首发" else "喜加一")
        val rows = holder.getView<LinearLayout>(R.id.zl_entry_rows)
        rows.removeViews(1, rows.childCount - 1)
        (item.data as List<*>).filterIsInstance<ZlPlusOne>().forEach { game ->
            rows.addView(TextView(context).apply {
                text = game.title + "  " + game.state
                setOnClickListener { listener.onZlPlusOneClick(game) }
            })
        }
    }
}
