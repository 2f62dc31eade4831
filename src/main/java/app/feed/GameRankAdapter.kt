/*
 * Binds game entries into rank list rows. A row click passes the item and the adapter's title to
 * the listener. Items with jumpType 1 get a cut transform on the cover, and also a discount tag
 * and a struck-through original price, but only when the current and original prices differ and
 * the discount is not "0". Other items get a center-crop cover with neither tag nor original
 * price.
 */
package app.feed

import android.annotation.SuppressLint
import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evsazo.game.R
import com.evsazo.game.api.beans.game.WrapperGameTypeBean
import com.evsazo.game.listener.view.GongRankTypeListener
import app.util2.CenterCropTransform
import app.util2.ImageLoader
import app.util2.CutTransform
import util.DensityUtils

class GameRankAdapter(var listener:GongRankTypeListener, var title: String) :
    BaseQuickAdapter<WrapperGameTypeBean, BaseViewHolder>(R.layout.item_seven_day) {

    @SuppressLint("UseCompatLoadingForDrawables", "SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: WrapperGameTypeBean) {
        holder.itemView.setOnClickListener {
            listener.toGameOrLuckyDetail(item,title)
        }
        //名称
        holder.setText(R.id.subtitle_text_2,item.cname)
        //折扣标签
        val tvSlogan = holder.getView<TextView>(R.id.tv_slogan)
        // For example, jumpType 1 with current "30", original "60" and discount "50" shows "-50%".
        // Equal prices, a discount of "0" or any other jumpType hide the tag.
        tvSlogan.visibility = if (item.jumpType==1 && !TextUtils.equals(item.currentPrice,
                item.originalPrice) && item.discount != "0") {
            View.VISIBLE
        } else {
            View.GONE
        }
        // The text is set even when the tag is hidden, so a recycled view never shows a previous
        // item's discount.
        tvSlogan.text = "-" + item.discount + "%"

        //封面
        ImageLoader.getInstance()
            .loadWithTransform(
                item.faceUrl,
                R.mipmap.nopic_180_120_white,
                R.mipmap.nopic_180_120_white,
                holder.getView<ImageView>(R.id.iv_face),
                DensityUtils.dpToPx(4),
                transform = if (item.jumpType == 1) {
                    CutTransform()
                } else {
                    CenterCropTransform()
                }
            )

        //现价
        holder.setText(R.id.tv_num,"¥${item.currentPrice}")
        //原价
        holder.getView<TextView>(R.id.tv_max_num).apply {
            // OR-ing in the flag keeps the paint's other flags, and repeating it on a recycled
            // view changes nothing.
            paint.flags = paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
            text="¥${item.originalPrice}"
            // This uses the same three conditions as the discount tag, so the tag and the
            // struck-through price appear together.
            visibility = if (item.jumpType==1 && !TextUtils.equals(item.currentPrice,
                    item.originalPrice) && item.discount != "0"
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }
}
