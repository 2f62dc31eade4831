/*
 * Flattens a guide collection into list rows: folder rows come first in filelist order, then guide
 * rows in gllist order, all using one TITLE view type and one text layout. Only guide rows react
 * to clicks, through collectListener.
 */
package views

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import binder.BaseBinder
import com.evsazo.game.R
import com.evsazo.game.api.beans.game.GongLveCollectionBean
import com.evsazo.game.listener.view.AddGongLveFolderListener
import com.evsazo.game.listener.view.GongLveCollectListener
import com.evsazo.game.ui.adapter.binder.BinderSampleViewType

/** The rows of the guide favourites: one per folder (name and count), then one per favourite guide, which opens through [collectListener]. */
class CollectController(private val folderListener: AddGongLveFolderListener, private val collectListener: GongLveCollectListener) {

    /**
     * A folder named 攻略 with total 3 becomes "文件夹 攻略 (3)"; two folders and one guide give three
     * rows.
     */
    fun rows(data: GongLveCollectionBean.Data): List<BaseBinder<BinderSampleViewType>> =
        data.filelist.map { Row("文件夹 " + it.name + " (" + it.total + ")", null) } +
            data.gllist.map { gl -> Row(gl.title, View.OnClickListener { collectListener.clickItem(gl.arcurl, gl.showType, gl.webviewurl) }) }

    private class Row(val text: String, val click: View.OnClickListener?) : BaseBinder<BinderSampleViewType>(BinderSampleViewType.TITLE) {
        override fun getLayoutId(): Int = R.layout.item_text_header

        override fun createViewHolder(view: View): RecyclerView.ViewHolder = object : RecyclerView.ViewHolder(view) {}

        override fun bindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            holder.itemView.findViewById<TextView>(R.id.title).text = text
            // Folder rows pass null here, which clears a click listener that a recycled view may
            // still carry from a guide row.
            holder.itemView.setOnClickListener(click)
        }
    }
}
