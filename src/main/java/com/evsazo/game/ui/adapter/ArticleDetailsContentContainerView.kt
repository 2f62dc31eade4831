/*
 * Shows an optional header item and a list of related articles, each opening its content through
 * ContentItemRouter when clicked. bindContent hides the header frame when the item is null and the
 * article block when the list is null or empty, and rebuilds the article rows from scratch on each
 * call. Clicks only do something when the view's context is an Activity.
 */
package com.evsazo.game.ui.adapter

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.evsazo.game.R
import com.evsazo.game.api.beans.splash.HomeRecommendBean
import com.evsazo.game.busibase.pop.http.body.resp.ContentItem
import com.evsazo.game.busibase.view.ext.gone
import com.evsazo.game.busibase.view.ext.isNullOrZero
import com.evsazo.game.busibase.view.load
import app.ui.binding.ArticleItemBinding
import app.ui.binding.ContainerBinding
import util.DensityUtils
import content.action.ContentItemRouter
import app.util2.ImageLoader
import app.util2.TimeUtils
import java.util.Date

class ArticleDetailsContentContainerView(
    context: Context, attributeSet: AttributeSet
) : FrameLayout(context, attributeSet) {

    val binding = ContainerBinding.inflate(LayoutInflater.from(context), this, true)

    fun bindContent(
        item: ContentItem?, list: List<HomeRecommendBean>?
    ) {
        binding.headerView.run {
            frame.isVisible = item != null
            // The body view's click listener is replaced on each bind and does nothing when item
            // is null.
            binding.bodyView.setOnClickListener {
                (binding.bodyView.context as? Activity)?.let { activity ->
                    item?.also { ContentItemRouter.openContentItem(activity, it) }
                }
            }
            img.load(this@ArticleDetailsContentContainerView, R.mipmap.bg_pic_news_loading_banner, item?.picUrl)
        }

        binding.tipView.run {
            container.isVisible = !list.isNullOrEmpty()
            // Old rows are removed so that repeated binds don't append duplicates.
            tipContainer.removeAllViews()
            list?.forEachIndexed { index, item ->
                ArticleItemBinding.inflate(LayoutInflater.from(context)).run {
                    // The title pairs the relative time with the reply count when it is not null
                    // or zero, else with the like count, else with nothing.
                    subtitle.text = item.title
                    // Only shown when the update time can be parsed
                    title.text = item.updateTime?.toLongOrNull()?.let { TimeUtils.formatRelativeDate(Date(it)) }?.let { time ->
                        "$time   ${
                            item.strReplyNum.takeIf { !it.isNullOrZero() }?.let { "${it}评论" }
                                ?: item.strLikeNum.takeIf { !it.isNullOrZero() }?.let { "${it}点赞" } ?: ""
                        }"
                    }
                    ImageLoader.getInstance().loadWithRadius(item.picUrl, icon, DensityUtils.dp2px(8))
                    clContent.setOnClickListener {
                        (this@ArticleDetailsContentContainerView.context as? Activity)?.let {
                            ContentItemRouter.openContentItem(it, item)
                        }
                    }
                    // Only the last row hides its view child; with three items that is index 2.
                    if (index == list.size - 1) {
                        view.gone()
                    }
                    tipContainer.addView(root)
                }

            }
        }
    }
}
