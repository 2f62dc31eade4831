/*
 * Binds one collected-content row: the click handler, the picture, the duration label, the title,
 * the author and the collect time. The picture comes from Glide with a bundled image when there
 * are no files. Otherwise ImageLoader fetches it with rounded corners, a placeholder and an error
 * image. The content type decides two things: type 3 uses the cover thumbnail and may show a
 * duration, and type 0 shows the body text instead of the title. The listener can be null; in that
 * case clicks do nothing.
 */
package binders

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import binder.BaseBinder
import app.community.listener.ContentListener
import app.util2.DisplayUtils
import app.util2.ImageLoader
import app.util2.TimeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.netease.yunxin.kit.conversationkit.ui.R as ConversationKitR
import com.evsazo.game.R
import com.evsazo.game.api.beans.my.CommunityMyCollectBean
import com.evsazo.game.busibase.view.ext.setTextIncludeEmoji
import com.evsazo.game.ui.adapter.binder.BinderSampleViewType
import com.bumptech.glide.load.resource.bitmap.CenterCrop

class MyCollectBinder(
    private val content: CommunityMyCollectBean.Content,
    private val listener: ContentListener?,
    private val type: Int
) : BaseBinder<BinderSampleViewType>(BinderSampleViewType.NEWS_ONE_PIC_ITEM) {
    override fun layoutResId() = R.layout.layout_my_collect_content
    override fun onCreateViewHolder(v: View) = MyCollectViewHolder(v)

    @SuppressLint("CutPasteId")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {

        holder?.itemView?.apply {
            setOnClickListener {
                listener?.onContentClick(content)
            }
            val files = content.files
            // With null or empty files, the duration label is hidden and a default picture is
            // shown after CenterCrop with 16px rounded corners.
            if (files.isNullOrEmpty()){
                this.findViewById<View>(R.id.tv_total_time).visibility = View.GONE
                Glide.with(context).load(R.mipmap.spsj_ico_pic).apply(
                    RequestOptions().transform(
                        CenterCrop(),RoundedCorners(16)
                    ))
                    .into(this.findViewById<ImageView>(R.id.iv_post_pic))
            }else{
                // For type 3 the cover's thumbnailPath is used, which may be null when cover is
                // null. Any other type uses the first file's thumbnail. Corners are rounded by 8dp
                // converted to pixels.
                ImageLoader.getInstance().loadRoundedWithPlaceholder(
                    if (content.type == 3) content.cover?.thumbnailPath else files[0].thumbnailPath,
                    R.mipmap.ic_rect_placeholder,
                    R.mipmap.ic_rect_error,
                    this.findViewById<ImageView>(R.id.iv_post_pic),
                    DisplayUtils.dpToPx(context, 8f).toInt()
                )
                // The duration label is visible only for type 3 with an enableStatus other than 0;
                // for example, type 3 with status 0 hides it.
                val isDynamic = content.type == 3
                val isEnable = content.enableStatus != 0
                this.findViewById<View>(R.id.tv_total_time).visibility =
                    if (isDynamic && isEnable) View.VISIBLE else View.GONE

                // The text is set even while the label is hidden, and a null duration is formatted
                // as 0L.
                this.findViewById<TextView>(R.id.tv_total_time).text =
                    TimeUtils.formatDuration(files[0].duration ?: 0L)


            }
            findViewById<TextView>(R.id.news_title).apply {
                // Type 0 shows the content field and every other type shows title;
                // setTextIncludeEmoji is applied after the text is set.
                this.text = if (content.type == 0) content.content else content.title
                setTextIncludeEmoji()
            }
            findViewById<TextView>(R.id.tv_author).text = content.nickName

            // The time view is looked up through the conversation kit's R class. A null
            // collectTime sets the text to null.
            findViewById<TextView>(ConversationKitR.id.tv_time).text = content.collectTime?.let {
                TimeUtils.formatTime(
                    it
                )
            }
        }
    }

    inner class MyCollectViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
