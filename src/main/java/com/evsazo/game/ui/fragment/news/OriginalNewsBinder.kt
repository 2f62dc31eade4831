/*
 * Shows the first two entries of a news list in two fixed slots of an original-column card, each
 * with its first file's thumbnail and its title. The card also has a link that opens
 * OriginalColumnActivity. Tapping either slot passes that slot's bean to the optional callback,
 * while the link does not use the list at all.
 */
package com.evsazo.game.ui.fragment.news

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import binder.BaseBinder
import com.bumptech.glide.Glide
import com.evsazo.game.R
import com.evsazo.game.busibase.pop.http.body.resp.NewsDetailsBean
import com.evsazo.game.home.ui.OriginalColumnActivity
import com.evsazo.game.ui.adapter.binder.BinderSampleViewType

class OriginalNewsBinder(
    private val datas: List<NewsDetailsBean>,
    private val onItemClick: ((NewsDetailsBean) -> Unit)? = null
) : BaseBinder<BinderSampleViewType>(BinderSampleViewType.Original) {
    override fun getLayoutId(): Int = R.layout.item_original_column

    override fun createViewHolder(v: View): RecyclerView.ViewHolder =
        OriginalNewsViewHolder(
            v
        )

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder?, position: Int) {
        // A null holder ends binding before anything is set.
        val holder = viewHolder ?: return

        // Each slot is bound only when its entry exists. With a one-item list, the second slot's
        // views are left untouched.
        datas.getOrNull(0)?.let { bean ->
            holder.itemView.apply {
                // Only the first file of each entry is used as its thumbnail.
                Glide.with(holder.itemView).load(bean.files?.getOrNull(0)?.thumbnailPath)
                    .placeholder(R.mipmap.def_loading).error(R.mipmap.def)
                    .into(findViewById<ImageView>(R.id.imgFirst))
                holder.itemView.findViewById<TextView>(R.id.txtFirstTitle)
                    .setText(bean.title)

                findViewById<View>(R.id.flFirst).setOnClickListener { v ->
                    onFirstItemClick(bean, v)
                }
            }
        }

        datas.getOrNull(1)?.let { bean ->
            holder.itemView.apply {
                Glide.with(holder.itemView).load(bean.files?.getOrNull(0)?.thumbnailPath)
                    .placeholder(R.mipmap.def_loading).error(R.mipmap.def)
                    .into(findViewById<ImageView>(R.id.imgSecond))
                holder.itemView.findViewById<TextView>(R.id.txtSecondTitle)
                    .setText(bean.title)
                findViewById<View>(R.id.flSecond).setOnClickListener { v ->
                    onSecondItemClick(bean, v)
                }
            }
        }

        // The link starts the activity from the clicked view's context, with no extras.
        holder.itemView.findViewById<View>(R.id.txtOri).setOnClickListener { view ->
            view.context.startActivity(Intent(view.context, OriginalColumnActivity::class.java))
        }
    }

    /**
     * Both slot handlers forward just the bean to onItemClick. With no callback set, a tap does
     * nothing.
     */
    private fun onFirstItemClick(bean: NewsDetailsBean, view: View) {
        onItemClick?.invoke(bean)
    }

    private fun onSecondItemClick(bean: NewsDetailsBean, view: View) {
        onItemClick?.invoke(bean)
    }

    class OriginalNewsViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
