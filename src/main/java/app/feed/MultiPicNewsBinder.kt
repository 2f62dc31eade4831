/*
 * Binds one news row for a HomeRecommendBean: the author name, a comment count, a title that may
 * begin with a label icon, and a single rounded picture. The showLabel value controls three things
 * at once: which icon goes before the title, whether a missing reply count is hidden, and whether
 * the close button shows. Taps on the row and on the close button go to the
 * SearchCommunityListener, which decides what happens next.
 */
package app.feed

import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.util.ScreenUtils

import cn.smssdk.gui.R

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

class MultiPicNewsBinder(
    bean: HomeRecommendBean,
    listener: SearchCommunityListener<HomeRecommendBean>
) : BaseBinder<BinderSampleViewType>(BinderSampleViewType.NEWS_ONE_PIC_ITEM) {
    private var bean: HomeRecommendBean
    private val listener: SearchCommunityListener<HomeRecommendBean>
    /**
     * This is the content width less 24dp, taken two thirds, less 11dp. For example, a 1080 px
     * screen at density 3 gives (1080 − 72) × 2 / 3 − 33, about 639 px.
     */
    var itemWidth =
        (DisplayUtils.getScreenWidth(MyApplication.application) - DisplayUtils.dpToPx(
            MyApplication.application,
            24f
        )) * 2 / 3 - DisplayUtils.dpToPx(MyApplication.application, 11f)
    var titlePaint = TextPaint()

    /**
     * The text is measured with a TextPaint that has not been configured, so the default text size
     * is used. The measured width of the two-character string is then doubled.
     */
    var titleWidth = titlePaint.measureText("头条") * 2

    init {
        this.bean = bean
        this.listener = listener
    }

    override fun getLayoutId(): Int {
        return R.layout.item_community_multipicnews
    }

    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        return MultiPicViewHolder(view)
    }

    class MultiPicViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * The bounds must be set because an image span draws the drawable at its bounds, and a
     * drawable with no bounds has zero size. Both sizes go through ScreenUtils.dp2px, so 28×16
     * becomes a width of dp2px(28) and a height of dp2px(16).
     */
    fun loadLabelDrawable(resId: Int, width: Int, height: Int): Drawable? {
        val drawable = MyApplication.application.getDrawable(resId)
        drawable?.setBounds(0, 0, ScreenUtils.dp2px(width), ScreenUtils.dp2px(height))
        return drawable
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        holder?.let {
            it.itemView?.let { itemView ->
                itemView.findViewById<LinearLayout>(R.id.ll_big).tag  ="${bean.type}-${bean.id}"
                // A null nickname is shown as an empty string.
                itemView.findViewById<TextView>(cn.smssdk.gui.R.id.tv_name).text =
                    if (bean.author?.nickName == null) ""
                    else bean.author?.nickName
                val tvComment = itemView.findViewById<TextView>(R.id.tv_comment2)
                // A null replyNum is shown as 0 followed by the fixed suffix.
                tvComment.text =
                    "${bean?.replyNum ?: "0"}" + "评论"
                // Labelled items without replies hide the comment count
                tvComment.visibility =
                    if (bean?.showLabel != null && bean?.replyNum == null) View.GONE else View.VISIBLE
                // Only ACTIVITY and TOP get an icon, and both are 28×16. Any other value,
                // including null, gives no icon and a plain title.
                val defaultDrawable =
                    when (bean?.showLabel) {
                        "ACTIVITY" -> loadLabelDrawable(R.drawable.vector_topic_limit, 28, 16)
                        "TOP" -> loadLabelDrawable(R.drawable.vector_topic_top, 28, 16)
                        else -> null
                    }

                // If building the spans throws anything, the title falls back to plain text with
                // no icon.
                try {
                    val ss = SpannableStringBuilder("")

                    defaultDrawable?.let {
                        // The # is a placeholder character at index 0 that the image span draws
                        // over. SPAN_EXCLUSIVE_EXCLUSIVE keeps the text appended afterward out of
                        // the span, and the space separates the icon from the title.
                        ss.append("#")
                        val verticalCenterImageSpan =  VerticalCenterImageSpan(it)
                        ss.setSpan(verticalCenterImageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        ss.append(" ")
                    }
                    ss.append(bean.title.toString())
                    itemView.findViewById<TextView>(cn.smssdk.R.id.title).text = ss
                } catch (e: Exception){
                    itemView.findViewById<TextView>(cn.smssdk.R.id.title).text = bean.title
                }

                // The picture loads only when at least one file exists; with none the view shows the
                // placeholder. This uses filePath, not the thumbnail.
                if (bean.files != null && bean.files!!.isNotEmpty()) {
                    // The corner radius is 8dp converted to pixels for the current display.
                    ImageLoader.getInstance()
                        .loadWithTransform(
                            bean.files!![0].filePath,
                            R.drawable.pic_placeholder_s_two,
                            R.mipmap.ic_one_pic_small_error,
                            itemView.findViewById(R.id.icon_view_2),
                            transform = CutTransform(),
                            radius = DisplayUtils.dpToPx(itemView.context, 8f).toInt()
                        )
                } else {
                    // The placeholder is set explicitly so that a recycled view does not keep the
                    // picture from its previous bind.
                    itemView.findViewById<ImageView>(R.id.icon_view_2)
                        .setImageResource(R.drawable.pic_placeholder_s_two)
                }


                itemView.setOnClickListener {
                    listener.clickToDetail(bean)
                }
                // The bottom divider is hidden on every bind of this row type.
                itemView.findViewById<View>(R.id.v_botton_line).visibility = View.GONE

                val iv = itemView.findViewById<ImageView>(com.netease.yunxin.kit.conversationkit.ui.R.id.iv_close)
                // The close button is shown only when showLabel is null, so labelled items cannot
                // be closed here.
                iv.visibleOrInvisible(bean.showLabel == null)

                iv.setOnClickListener {
                    // The listener receives the bean, the position given at bind time, the tapped
                    // view and this binder.
                    listener?.close(bean, position, it, this)

                }
            }
        }
    }
}
