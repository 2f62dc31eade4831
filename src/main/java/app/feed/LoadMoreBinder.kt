/*
 * Binds the load-more footer row; its state is fixed at construction and decides how the row is
 * bound.
 */
package app.feed

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import binder.BaseBinder
import com.evsazo.game.busibase.view.ext.gone
import com.evsazo.game.ui.adapter.binder.BinderSampleViewType

class LoadMoreBinder(
   val state:Int,
) : BaseBinder<BinderSampleViewType>(BinderSampleViewType.LOADMORE) {

    override fun getLayoutId(): Int {
        return com.evsazo.game.R.layout.load_more_view_layout
    }

    override fun createViewHolder(v: View): RecyclerView.ViewHolder {
        return LoadMoreViewHolder(v)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        holder?.itemView?.also { item ->
            if (state==1){
                item.findViewById<TextView>(com.evsazo.game.R.id.tv_tip).setText("暂时没有更多数据了~")
                val pb=item.findViewById<ProgressBar>(com.evsazo.game.R.id.pb_loading)
                pb.gone()
            }
        }
    }

    class LoadMoreViewHolder(v: View) : RecyclerView.ViewHolder(v)
}
