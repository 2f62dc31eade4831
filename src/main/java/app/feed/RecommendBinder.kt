/*
 * Binds a three-picture recommendation row for a HomeRecommendBean: a title that may begin with a
 * label icon, the author, a comment count and three thumbnails. The thumbnails are rounded on
 * their outer corners so that together they read as one strip. Binding requires files to be
 * non-null and to hold at least three entries, otherwise the !! or the indexing throws. Row taps
 * and the close button go to an optional SearchCommunityListener, and when it is null those taps
 * do nothing.
 */
package app.feed

import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.util.ScreenUtils

import cn.smssdk.R

import com.evsazo.game.api.beans.splash.HomeRecommendBean
import com.evsazo.game.base.MyApplication
import com.evsazo.game.busibase.view.ext.visibleOrInvisible
import com.evsazo.game.ui.adapter.binder.BinderSampleViewType

import app.share.VerticalCenterImageSpan
import app.util2.CutTransform
import app.util2.DisplayUtils
import app.util2.ImageLoader
import app.community.listener.SearchCommunityListener
import binder.BaseBinder

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class RecommendBinder(bean: HomeRecommendBean, listener: SearchCommunityListener<HomeRecommendBean>?) :
    BaseBinder<BinderSampleViewType>(BinderSampleViewType.MULTIPLEITEM) {
    private var bean: HomeRecommendBean
    /**
     * This listener is nullable, unlike in MultiPicNewsBinder, so every call to it goes through ?.
     */
    private val listener: SearchCommunityListener<HomeRecommendBean>?

    init {
        this.bean = bean
        this.listener = listener
    }

    override fun getLayoutId(): Int {
        return R.layout.item_community_recommend
    }

    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        return RecommendViewHolder(view)
    }

    class RecommendViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Bounds are set because an image span draws the drawable at its bounds. The sizes are passed
     * as dp values through ScreenUtils.dp2px.
     */
    fun loadLabelDrawable(resId: Int, width: Int, height: Int): Drawable? {
        val drawable = MyApplication.application.getDrawable(resId)
        drawable?.setBounds(0, 0, ScreenUtils.dp2px(width), ScreenUtils.dp2px(height))
        return drawable
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        holder?.let {
            it.itemView?.let { itemView ->
                itemView.findViewById<LinearLayout>(R.id.ll_big).tag = "${bean.type}-${bean.id}"
                // Only ACTIVITY and TOP get a 28×16 icon. Any other value, including null, leaves
                // the title plain.
                val defaultDrawable = when (bean.showLabel) {
                    "ACTIVITY" -> loadLabelDrawable(R.drawable.vector_topic_limit, 28, 16)
                    "TOP" -> loadLabelDrawable(R.drawable.vector_topic_top, 28, 16)
                    else -> null
                }
                // If building the spans throws anything, the title is set as plain text instead.
                try {
                    val ss = SpannableStringBuilder("")

                    defaultDrawable?.let {
                        // The # at index 0 is drawn over by the image span.
                        // SPAN_EXCLUSIVE_EXCLUSIVE stops the space and title appended afterward
                        // from joining the span.
                        ss.append("#")
                        val verticalCenterImageSpan =  VerticalCenterImageSpan(it)
                        ss.setSpan(verticalCenterImageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        ss.append(" ")
                    }
                    ss.append(bean.title.toString())
                    itemView.findViewById<TextView>(R.id.title).text = ss
                } catch (e: Exception){
                    itemView.findViewById<TextView>(R.id.title).text = bean.title
                }
                // A null nickname passes null to setText, which TextView shows as empty text.
                itemView.findViewById<TextView>(cn.smssdk.gui.R.id.tv_name).text = bean.author?.nickName
                val tvComment2 = itemView.findViewById<TextView>(R.id.tv_comment2)
                // A null replyNum is shown as 0 followed by the fixed suffix.
                tvComment2.text = "${bean.replyNum ?: "0"}" + "评论"
                // Labelled items without replies hide the comment count
                tvComment2.visibility =
                    if (bean.showLabel != null && bean.replyNum == null) View.GONE else View.VISIBLE
                // This loads the left thumbnail with its left corners rounded by 8dp. This binder
                // loads thumbnailPath, while MultiPicNewsBinder loads filePath.
                ImageLoader.getInstance()
                    .loadWithTransform(
                        bean.files!![0].thumbnailPath,
                        R.drawable.pic_placeholder_l,
                        R.mipmap.ic_three_pic_left_error,
                        itemView.findViewById(R.id.iv_1),
                        transform = CutTransform(),
                        radius = DisplayUtils.dpToPx(itemView.context, 8f).toInt(),
                        cornerType = RoundedCornersTransformation.CornerType.LEFT
                    )
                // The middle picture uses radius 0, so it stays square where it meets both
                // neighbours.
                ImageLoader.getInstance()
                    .loadWithTransform(
                        bean.files!![1].thumbnailPath,
                        R.drawable.pic_placeholder_s,
                        R.mipmap.ic_three_pic_error,
                        itemView.findViewById(R.id.iv_2),
                        transform = CutTransform(),
                        radius = 0
                    )
                // The right thumbnail rounds only its right corners by 8dp, matching the left one.
                ImageLoader.getInstance()
                    .loadWithTransform(
                        bean.files!![2].thumbnailPath,
                        R.drawable.pic_placeholder_s_r,
                        R.mipmap.ic_three_pic_right_error,
                        itemView.findViewById(R.id.iv_3),
                        transform = CutTransform(),
                        radius = DisplayUtils.dpToPx(itemView.context, 8f).toInt(),
                        cornerType = RoundedCornersTransformation.CornerType.RIGHT
                    )
                // When no listener was given, the tap is ignored.
                itemView.setOnClickListener { listener?.clickToDetail(bean) }


                val iv = itemView.findViewById<ImageView>(com.netease.yunxin.kit.conversationkit.ui.R.id.iv_close)
                // The close button shows only for unlabelled items.
                iv.visibleOrInvisible(bean.showLabel == null)
                iv.setOnClickListener {
                    // The listener receives the bean, the bind-time position, the tapped view and
                    // this binder.
                    listener?.close(bean, position, it, this)

                }

            }
        }
    }
}
