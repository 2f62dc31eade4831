/*
 * Renders one news entry as a list row with three thumbnails, a title line of optional icons
 * followed by the title text, a comment count, a date and a tag. Every field comes from the bean
 * given at construction, so one binder stands for one entry. A tap on the row passes that same
 * bean to the optional callback.
 */
package com.evsazo.game.ui.fragment.news

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TitleItemBinding
import app.util.FormatUtils
import app.util2.TimeUtils
import binder.BaseBinder
import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.Glide
import com.evsazo.game.R
import com.evsazo.game.busibase.pop.http.body.resp.NewsDetailsBean
import com.evsazo.game.busibase.view.ext.gone
import com.evsazo.game.busibase.view.ext.visible
import com.evsazo.game.ui.adapter.binder.BinderSampleViewType

class MultiPicNewsBinder(
    private val bean: NewsDetailsBean,
    private val onItemClick: ((NewsDetailsBean) -> Unit)? = null
) : BaseBinder<BinderSampleViewType>(BinderSampleViewType.NEWS_MULTIPLE_PIC_ITEM) {
    override fun getLayoutId(): Int = R.layout.title_item
    override fun createViewHolder(view: View): RecyclerView.ViewHolder =
        MultiPicNewsViewHolder(view)

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder
        val binding = TitleItemBinding.bind(holder.itemView)
        // The three slots take files 0, 1 and 2 in order. When the list is null or shorter,
        // getOrNull yields null and the slot loads the fallback path, still with the placeholder
        // and error drawables set.
        Glide.with(holder.itemView)
            .load(bean.files?.getOrNull(0)?.thumbnailPath ?: "")
            .placeholder(R.mipmap.def_loading)
            .error(R.mipmap.def)
            .into(binding.imageFirst)

        Glide.with(holder.itemView)
            .load(bean.files?.getOrNull(1)?.thumbnailPath ?: "")
            .placeholder(R.mipmap.def_loading)
            .error(R.mipmap.def)
            .into(binding.imageSecond)

        Glide.with(holder.itemView)
            .load(bean.files?.getOrNull(2)?.thumbnailPath ?: "")
            .placeholder(R.mipmap.def_loading)
            .error(R.mipmap.def)
            .into(binding.imageThird)

        // Any exception thrown while the text fields are built is caught and dropped, so the
        // fields after the failing step keep their previous values. The click listener below is
        // still attached.
        runCatching {
            val subType = SpanUtils.with(binding.textTitle)
            // Icons are appended in a fixed order: the header-label icon, then the topName icon,
            // then the title. For example, label 2 with a matching topName puts two icons before
            // the title, while labels other than 2 and 4 add none.
            if (bean.getHeaderLabel() == 2) {
                subType.appendImage(R.drawable.ic_reference, 2)
            } else if (bean.getHeaderLabel() == 4) {
                subType.appendImage(R.drawable.ic_reference_mj, 2)
            }
            when (bean.topName) {
                "原创" -> subType.appendImage(R.drawable.ic_comment, 2)
                "精选" -> subType.appendImage(R.drawable.ic_refined, 2)
                "评测" -> subType.appendImage(R.drawable.logo, 2)
                else -> {}
            }
            bean.title?.let { subType.append(it) }
            val span = subType.create()
            binding.textTitle.text = span

            // Both branches set the visibility of the number and its icon, so a recycled row never
            // keeps an old count.
            if (bean.replyNum == 0) {
                binding.commentCount.gone()
                binding.commentCountIcon.gone()
            } else {
                binding.commentCountIcon.visible()
                binding.commentCount.visible()
                binding.commentCount.text = FormatUtils.formatCount(bean.replyNum)
            }

            binding.pubdateAt.visibility = if (bean.getHeaderLabel() == 3) View.GONE else View.VISIBLE
            binding.pubdateAt.text = TimeUtils.formatRelativeTime(bean.createTime ?: "")
            // Calling toString on a nullable tagName shows a null value as the text "null".
            binding.textSubtitle.text = bean.tagName.toString()
        }
        viewHolder.itemView.setOnClickListener {
            notifyItemClick(it)
        }
    }

    private fun notifyItemClick(view: View) {
        onItemClick?.invoke(bean)
    }


    class MultiPicNewsViewHolder(view: View) :
        RecyclerView.ViewHolder(view)

}
