/*
 * Turns a loaded ReportTypeBean into rows of the report screen. accept appends one ReasonBinder
 * per reason to the ITEM section of the screen's adapter. Each binder draws its reason's name in a
 * text-header layout and passes taps to ReportActivity.onClick.
 */
package bc

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import binder.BaseBinder
import com.evsazo.game.R
import com.evsazo.game.api.beans.personalCenter.ReportTypeBean
import com.evsazo.game.ui.activity.ReportActivity
import com.evsazo.game.ui.adapter.binder.BinderSampleViewType
import com.evsazo.game.ui.adapter.binder.BinderZLSection
import io.reactivex.rxjava3.functions.Consumer

/** Fills the report screen with one row per reason; tapping a row hands its id and name to the screen. */
class ReportFetchAction(private val activity: ReportActivity) : Consumer<ReportTypeBean> {
    override fun accept(bean: ReportTypeBean) {
        // Rows are only added and never cleared, so a second accept would list every reason twice.
        bean.data.list.forEach { activity.adapter.add(BinderZLSection.ITEM, ReasonBinder(it, activity)) }
    }

    private class ReasonBinder(val type: ReportTypeBean.Data.Type, val activity: ReportActivity) :
        BaseBinder<BinderSampleViewType>(BinderSampleViewType.TITLE) {
        override fun getLayoutId() = R.layout.item_text_header
        override fun createHolder(view: View): RecyclerView.ViewHolder = object : RecyclerView.ViewHolder(view) {}

        override fun bind(holder: RecyclerView.ViewHolder, position: Int) {
            holder.itemView.findViewById<TextView>(R.id.title).text = type.name
            // The id and name come from this binder's type and not from the position.
            holder.itemView.setOnClickListener { activity.onClick(type.id, type.name) }
        }
    }
}
