/*
 * Binds one single-picture news item to a row in a binder-based list. onBindViewHolder loads the
 * first thumbnail, builds a title with inline badge images, and fills the comment count, publish
 * time and tag. Row clicks go to onClick with the bound bean. Each binder instance holds its own
 * bean, so the view holder carries no data and is refilled from this binder on every bind.
 */
package com.evsazo.game.ui.fragment.news

import android.text.style.ImageSpan
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TitleItemBinding2
import app.util.FormatUtils
import app.util2.TimeUtils
import binder.BaseBinder
import cn.smssdk.R
import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.Glide
import com.evsazo.game.busibase.pop.http.body.resp.NewsDetailsBean
import com.evsazo.game.busibase.view.corner
import com.evsazo.game.busibase.view.ext.gone
import com.evsazo.game.busibase.view.ext.visible
import com.evsazo.game.ui.adapter.binder.BinderSampleViewType
import utils.ListUtils

class NewsOnePicBinder(val bean: NewsDetailsBean, val onClick: ((bean: NewsDetailsBean) -> Unit)?) :
    BaseBinder<BinderSampleViewType>(BinderSampleViewType.NEWS_ONE_PIC_ITEM) {
    override fun getItemLayoutId(): Int {
        return R.layout.title_item2
    }

    override fun createViewHolder(v: View): RecyclerView.ViewHolder {
        return NewsOnePicViewHolder(v);
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val binding = TitleItemBinding2.bind(viewHolder.itemView)
        with(binding) {
            binding.iconView.corner(
                R.mipmap.ic_rectangle,
                bean.files?.let { ListUtils.safeGet(it, 0) }?.thumbnailPath ?: "",
                0
            )
            // Glide targets the same view with the first file's thumbnail. It shows ic_rectangle
            // while loading and ic_default_image when the load fails.
            Glide.with(viewHolder.itemView)
                .load(bean.files?.getOrNull(0)?.thumbnailPath?: "")
                .placeholder(R.mipmap.ic_rectangle)
                .error(R.mipmap.ic_default_image)
                .into(binding.iconView)

            // runCatching stops at the first failing step, so later fields such as the tag text
            // may keep a recycled value.
            kotlin.runCatching {
                val span = SpanUtils.with(title)
                // Unlike NewsDetailAdapter, label 3 adds no badge here. Only labels 2 and 4 add
                // the hot and excellent images, aligned to the text center.
                if (bean.getHeaderLabel() == 2) {
                    span.appendImage(R.mipmap.hot, ImageSpan.ALIGN_CENTER)
                } else if (bean.getHeaderLabel() == 4) {
                    span.appendImage(R.mipmap.excellent, ImageSpan.ALIGN_CENTER);

                }

                // A topName badge is appended after the label badge, so an item can show two
                // images before its title.
                when (bean.topName) {
                    "原创" -> {
                        span.appendImage(R.mipmap.original, ImageSpan.ALIGN_CENTER);
                    }

                    "精选" -> {
                        span.appendImage(R.mipmap.featured, ImageSpan.ALIGN_CENTER);
                    }

                    "评测" -> {
                        span.appendImage(R.mipmap.evaluate, ImageSpan.ALIGN_CENTER);

                    }
                }

                // A null title appends nothing, leaving only the badges.
                bean.title?.let { span.append(it) }
                title.text = span.create()

                if (bean.replyNum == 0) {
                    commentCount.gone()
                    commentCountIcon.gone()
                } else {
                    commentCountIcon.visible()
                    "${FormatUtils.formatCount(bean.replyNum)}".let {
                        commentCount.text = it
                        commentCount.visible()
                    }
                }

                // Header label 3 hides the publish time, and every other label shows it.
                pubdateAt.visibility = if (bean.getHeaderLabel() == 3) {
                    View.GONE
                } else {
                    View.VISIBLE
                }

                pubdateAt.text = "${TimeUtils.formatRelativeTime(bean.createTime ?: "")}"

                binding.priceText.text = "${bean.tagName.toString()}"
            }



            // The click listener is set again on every bind, so a recycled row reports this
            // binder's bean.
            viewHolder.itemView.setOnClickListener {

                onViewClick(it)
            }
        }
    }

    /**
     * Does nothing when no onClick was given.
     */
    private fun onViewClick(view: View) {
        onClick?.invoke(bean)
    }

    class NewsOnePicViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)


}
