package item

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import binder.BaseBinder
import com.evsazo.game.R
import com.evsazo.game.ui.adapter.binder.BinderSampleViewType

/** The row after the last page of a legacy list: "没有更多了". */
class FootItem(context: Context) : BaseBinder<BinderSampleViewType>(BinderSampleViewType.FOOT) {
    override fun getLayoutId(): Int = R.layout.item_foot_no_more

    override fun createViewHolder(view: View): RecyclerView.ViewHolder = object : RecyclerView.ViewHolder(view) {}
}
