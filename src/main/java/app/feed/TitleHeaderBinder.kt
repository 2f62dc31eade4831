/*
 * Section header with an optional icon, an optional title, a right-hand label and a "more" area
 * whose tap invokes the clickMore callback.
 */
package app.feed

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.smssdk.R
import com.evsazo.game.ui.adapter.binder.BinderSampleViewType
import binder.BaseBinder

class TitleHeaderBinder (
        val title: String?,
        val rightTitle:String,
        val clickMore: () -> Unit,
        var icon: Int?
) : BaseBinder<BinderSampleViewType>(BinderSampleViewType.HEAD) {

    override fun getLayoutId() = R.layout.item_title_header
    override fun createHolder(v: View): RecyclerView.ViewHolder = TitleHeaderHolder(v)

    private fun onMoreClick(view: View) {
        clickMore()
    }

    override fun bind(holder: RecyclerView.ViewHolder?, position: Int) {
        val itemView = holder?.itemView?:return
        itemView.findViewById<ImageView>(R.id.icon).let {
            // A null icon hides the image and skips setImageResource, so a recycled view keeps its
            // old drawable, but hidden.
            it.visibility = if (icon != null) View.VISIBLE else View.GONE
            icon?.let { res -> it.setImageResource(res) }
        }
        itemView.findViewById<TextView>(R.id.title)?.let {
            it.text = title
            // A null title both blanks the text and hides the view. An empty string stays visible.
            it.visibility = if (title == null) View.GONE else View.VISIBLE
        }
        itemView.findViewById<TextView>(R.id.action_text)?.let {
            it.text = rightTitle
        }
        itemView.findViewById<LinearLayout>(R.id.more).setOnClickListener(this::onMoreClick)
    }

    class TitleHeaderHolder(view: View) : RecyclerView.ViewHolder(view)
}
