/*
 * Binds one collected community item to a list row. The row shows an optional header title and
 * divider, a thumbnail or a default image, a duration label, the item's title or content text, the
 * nickname and the collect time. A click on the row passes the bound item to the listener, if
 * there is one.
 */
package te

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.smssdk.gui.R
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.evsazo.game.api.beans.my.CommunityMyCollectBean
import com.evsazo.game.busibase.view.corner
import com.evsazo.game.busibase.view.ext.setTextIncludeEmoji
import com.evsazo.game.ui.adapter.binder.BinderSampleViewType
import app.community.listener.ContentListener
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import app.util2.TimeUtils
import com.bumptech.glide.request.RequestOptions
import binder.BaseBinder

/**
 * @param title 该内容的 顶部显示 今天、昨天、太久之前 等
 * @param showLine 是否展示分割线
 */
class NewsItemBinder(val news: CommunityMyCollectBean.Content, private val mListener: ContentListener?, private val title: String?, private val  showLine: Boolean =true) :
    BaseBinder<BinderSampleViewType>(BinderSampleViewType.NEWS_ONE_PIC_ITEM) {

    override fun getLayoutId() = R.layout.inews_news_one_pic_item

    override fun createViewHolder(view: View): RecyclerView.ViewHolder {

        return object : RecyclerView.ViewHolder(view) {

        }
    }


    @SuppressLint("SetTextI18n")
    override fun bindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        // A null holder returns at once and leaves the row unbound.
        val itemView = holder?.itemView ?: return
        // 点击项时调用监听器
        itemView.setOnClickListener {
            mListener?.onContentClick(news)
        }
        title?.let {
            itemView.findViewById<TextView>(R.id.tv_title).text=it
            if(it=="今天"){//不展示 分割线
                itemView.findViewById<View>(R.id.v_line).visibility=View.GONE
            }
        }
        //放 如果有 转场 同类型 不展示
        itemView.findViewById<View>(R.id.v_line).visibility =if(title!=null&&showLine&&title!="今天") View.VISIBLE else View.GONE
        // The header shows for any non-null title. The divider set just above also needs showLine
        // to be true and a title other than 今天. For example, 昨天 with showLine false shows the
        // header without a divider.
        itemView.findViewById<View>(R.id.tv_title).visibility =if(title!=null) View.VISIBLE else View.GONE



        // 设置视图可见性
        if (news.files != null && news.files.isNotEmpty()) {
            // Type 3 takes its thumbnail from cover, which may be null. Other types use the first
            // file's thumbnail, together with the placeholder drawable.
            itemView.findViewById<ShapeableImageView>(R.id.iv_one).corner(
                 R.drawable.shape_corner_placeholder,

                if(news.type== 3) news.cover?.thumbnailPath  else news.files[0].thumbnailPath,

                8)



            // The duration label is visible only for type 3 items whose enableStatus is not 0. Its
            // text is still set from the first file, and a null duration is formatted as 0.
            itemView.findViewById<View>(R.id.tv_total_time).visibility = if (news.type==3&&news.enableStatus!=0) View.VISIBLE else View.GONE
            itemView.findViewById<TextView>(R.id.tv_total_time).text= TimeUtils.formatDuration(news.files[0].duration ?: 0L)
        } else {
            // With no files, the label is hidden and the default drawable is loaded with center
            // crop and rounded corners.
            itemView.findViewById<View>(R.id.tv_total_time).visibility = View.GONE
            Glide.with(itemView.context)
                .load(R.drawable.ic_default)
                .apply(
                    RequestOptions()
                        .transform(CenterCrop(), RoundedCorners(16))
                )
                .into(itemView.findViewById<ImageView>(R.id.iv_one))
        }
        itemView.findViewById<TextView>(R.id.news_title).apply {
            // Type 0 shows the item's content in the title view, and every other type shows its
            // title.
            text=if(news.type== 0){
                news.content
            }else{
                news.title

            }
            setTextIncludeEmoji()

        }

        itemView.findViewById<TextView>(R.id.tv_nickname).text=news.nickName

        // A null collectTime sets null text, which leaves the time view empty.
        itemView.findViewById<TextView>(com.netease.yunxin.kit.conversationkit.ui.R.id.tv_time).text=news.collectTime?.let {
            TimeUtils.formatTime(it)
        }

    }
}
