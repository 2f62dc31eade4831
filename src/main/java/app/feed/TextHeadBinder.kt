/*
 * Header row that only writes a fixed title string into the layout's title view.
 */
package app.feed

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.smssdk.R
import com.evsazo.game.ui.adapter.binder.BinderSampleViewType
import binder.BaseBinder

class TextHeadBinder(
        val title: String
) : BaseBinder<BinderSampleViewType>(BinderSampleViewType.HEAD) {

    override fun getLayoutId() = R.layout.item_text_header
    override fun createHolder(v: View): RecyclerView.ViewHolder = TextHeadHolder(v)

    override fun bind(holder: RecyclerView.ViewHolder?, position: Int) {
        // Each safe call lets a null holder, or a layout without the title view, pass silently
        // instead of throwing.
        holder?.itemView?.findViewById<TextView>(R.id.title)?.text = title
    }

    class TextHeadHolder(view: View) : RecyclerView.ViewHolder(view)
}
