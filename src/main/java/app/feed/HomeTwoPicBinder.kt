/*
 * Binds a recommended item with two images into item_home_two_pic_layout. It shows an optional
 * label icon before the title, the author name, a reply count, left and right thumbnails with
 * rounded outer corners, and a close button. getSizedDrawable gives the label icon a fixed dp size
 * for the title span. Row taps go to clickToDetail and close taps go to close with this binder,
 * both through the optional listener.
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
import binder.BaseBinder
import app.community.listener.SearchCommunityListener
import util.DensityUtils.dp
import app.share.VerticalCenterImageSpan
import app.util2.DisplayUtils
import app.util2.ImageLoader
import com.evsazo.game.api.beans.splash.HomeRecommendBean
import com.evsazo.game.base.MyApplication
import com.evsazo.game.busibase.view.ext.visibleOrInvisible
import com.evsazo.game.ui.adapter.binder.BinderSampleViewType
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import com.evsazo.game.R

class HomeTwoPicBinder(
    var bean: HomeRecommendBean,
    val mListener: SearchCommunityListener<HomeRecommendBean>?
) :
    BaseBinder<BinderSampleViewType>(BinderSampleViewType.TWO_PIC_ITEM) {

    override fun getLayoutRes(): Int {
        return R.layout.item_home_two_pic_layout
    }

    override fun createViewHolder(v: View): RecyclerView.ViewHolder {
        return TwoPicViewHolder(v)
    }

    /**
     * The bounds set the size the text span uses for the icon. Width and height are in dp and
     * converted by dp().
     */
    fun getSizedDrawable(resId: Int, width: Int, height: Int): Drawable? {
        return MyApplication.application.getDrawable(resId)?.apply {
            setBounds(0, 0, dp(width), dp(height))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        //使用 holder 绑定子view，这里可以是直接findViewById，也可以使用 viewbinding
        holder?.itemView?.apply {
            val rl = findViewById<LinearLayout>(R.id.aRl)
            // The tag joins type and id, e.g. type 2 and id 15 give "2-15".
            rl.tag = "${bean.type}-${bean.id}"

            // Only TOP and ACTIVITY get an icon. Any other showLabel, null included, gets none.
            val topLabel = when (bean.showLabel) {
                "TOP" -> getSizedDrawable(R.drawable.icon_zhiding, 28, 16)
                "ACTIVITY" -> getSizedDrawable(R.mipmap.home_tag_hd, 28, 16)
                else -> null
            }
            
            try {
                // The "#" is the single character (range 0 to 1) that the image span covers,
                // followed by a space before the title. If building the span throws, the plain
                // title is shown instead.
                val spanStr = SpannableStringBuilder("")
                if (topLabel != null) {
                    spanStr.append("#")
                    spanStr.setSpan(VerticalCenterImageSpan(topLabel), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    spanStr.append(" ")
                }
                spanStr.append(bean.title.toString())
                findViewById<TextView>(R.id.title).text = spanStr
            } catch (e: Exception) {
                findViewById<TextView>(R.id.title).text = bean.title
            }

            findViewById<TextView>(R.id.tv_name).text = bean.author?.nickName
            findViewById<TextView>(R.id.tv_comment).apply {
                // A null replyNum reads as 0评论, but the count is hidden when the item also has a
                // label.
                text = "${if (bean.replyNum == null) "0" else bean.replyNum.toString()}评论"
                visibility = if (bean.showLabel != null && bean.replyNum == null) View.GONE else View.VISIBLE
            }

            // placeholder and error images for each side
            ImageLoader.getInstance().loadWithTransform(bean.files!![0].thumbnailPath, R.mipmap.ic_two_pic_left_loading, R.mipmap.ic_two_pic_left_error, findViewById<ImageView>(R.id.iv_left),
                DisplayUtils.dpToPx(context, 8f).toInt(), RoundedCornersTransformation.CornerType.LEFT)

            // Both loads index files directly, so files must be non-null with at least two
            // entries. Each side rounds only its outer corners, with an 8dp radius.
            ImageLoader.getInstance().loadWithTransform(bean.files!![1].thumbnailPath, R.mipmap.ic_two_pic_right_loading, R.mipmap.ic_two_pic_right_error, findViewById<ImageView>(R.id.iv_right),
                DisplayUtils.dpToPx(context, 8f).toInt(),  RoundedCornersTransformation.CornerType.RIGHT
            )

            setOnClickListener {
                mListener?.clickToDetail(bean)
            }
            //隐藏关闭按钮
            val ivClose = findViewById<ImageView>(R.id.iv_close)
            // The close button is shown only when showLabel is null, so labelled items do not
            // display it.
            ivClose.visibleOrInvisible(bean.showLabel == null)
            ivClose.setOnClickListener {
                mListener?.close(bean, position, it, this@HomeTwoPicBinder)
            }
        }
    }

    class TwoPicViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
