/*
 * Keeps the state of one AI reply row in a chat list and draws it when the row is bound. Callers
 * set the text through appendMessage and add items through addGameCards and addGuides. These calls
 * only change fields and touch no view, so the row shows them on its next bind. bindViewHolder
 * hides the loading animation, loads the avatar, renders the saved text as Markdown, then empties
 * the card and guide containers and rebuilds them from the stored lists. HistoryViewHolder owns
 * the view binding and the Markdown renderer, and passes card and guide taps to the listeners
 * given at construction.
 */
package app.chat.binder

import android.graphics.Color
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import binder.BaseBinder
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.evsazo.game.R
import com.evsazo.game.api.beans.aiChat.ChatGameCard
import com.evsazo.game.api.beans.aiChat.ChatGuide
import com.evsazo.game.ui.liaoliao.chat.BinderChatViewType
import app.ui.binding.CardItemBinding3
import app.ui.binding.LottieStatusBinding
import app.ext.createTagView
import io.noties.markwon.Markwon

class HistoryBinder(
    val aiImage: String?,
    val onGameCardClick: ((ChatGameCard) -> Unit)?,
    val onGuideClick: ((ChatGuide) -> Unit)?
) :
    BaseBinder<BinderChatViewType>(BinderChatViewType.History) {
    var lastId = 0L
    /**
     * The reply text rendered on every bind; only appendMessage writes it.
     */
    private val saveMessage = StringBuilder()
    /**
     * Nothing in this class clears gameCards or guides, so they grow across calls, and an item
     * passed twice is shown twice.
     */
    private val gameCards = mutableListOf<ChatGameCard>()
    private val guides = mutableListOf<ChatGuide>()
    override fun getLayoutId(): Int {
        return R.layout.lottie_status
    }

    override fun createViewHolder(v: View): RecyclerView.ViewHolder {
        return HistoryViewHolder(v, onGameCardClick, onGuideClick)
    }

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder?, position: Int) {
        if (viewHolder is HistoryViewHolder) {
            viewHolder.showReply()
            viewHolder.loadImage(aiImage)
            viewHolder.setContent(saveMessage.toString())
            // Emptying both containers before re-adding stops a recycled holder from keeping cards
            // or guides from an earlier bind, or from showing them twice.
            viewHolder.clearCards()
            viewHolder.clearGuides()
            if (guides.isNotEmpty()) {
                viewHolder.addGuideViews(guides)
            }
            if (gameCards.isNotEmpty()) {
                viewHolder.addGameCardViews(gameCards)
            }
        }
    }

    /**
     * Keeps only the ChatGameCard elements of an untyped list and skips other values and nulls.
     * For example, [card, "x", card] adds two cards.
     */
    fun addGameCards(list: List<*>) {
        list.forEach {
            if (it is ChatGameCard) {
                gameCards.add(it)
            }
        }
    }

    /**
     * Filters the list the same way as addGameCards, keeping only ChatGuide elements.
     */
    fun addGuides(list: List<*>) {
        list.forEach {
            if (it is ChatGuide) {
                guides.add(it)
            }
        }
    }

    // 用传入的内容替换已保存的消息
    fun appendMessage(messageChunk: String) {
        // Because the old text is cleared first, an empty chunk leaves the saved text empty and
        // the next bind shows a blank reply.
        saveMessage.clear()
        saveMessage.append(messageChunk)
    }

    class HistoryViewHolder(
        v: View,
        val gameCardClickListener: ((ChatGameCard) -> Unit)?,
        val guideClickListener: ((ChatGuide) -> Unit)?
    ) : RecyclerView.ViewHolder(v) {
        /**
         * The binding and the Markwon instance are created once per holder and reused on every
         * bind.
         */
        private val binding = LottieStatusBinding.bind(v)
        private val markdownRenderer = Markwon.create(v.context)

        /**
         * Switches the row from the loading state to the reply text. Binding calls this each time,
         * so a bound row never shows the animation.
         */
        fun showReply() {
            binding.loadingView.pauseAnimation()
            binding.loadingView.isVisible = false
            binding.systemReply.isVisible = true
        }

        fun clearCards() {
            binding.contentLayout.removeAllViews()
        }

        fun clearGuides() {
            binding.footerLayout.removeAllViews()
        }

        fun loadImage(iconUrl: String?) {
            Glide.with(itemView.context)
                .load(iconUrl)
                .circleCrop()
                .into(binding.iconView)
        }

        /**
         * Inflates one card per entry into contentLayout in list order, each with an 8dp top
         * margin. The 10dp rounded-corner options are built once and shared by the images of all
         * cards.
         */
        fun addGameCardViews(gameCards: List<ChatGameCard>) {

            val transformer = RoundedCorners(SizeUtils.dp2px(10f))
            val multiTransformation = RequestOptions
                .bitmapTransform(transformer)

            for (cardInfo in gameCards) {
                val itemBinding = CardItemBinding3.inflate(
                    LayoutInflater.from(binding.root.context),
                    binding.contentLayout,
                    false
                )

                // 设置数据
                itemBinding.subtitleText.text = cardInfo.cname
                Glide.with(binding.root)
                    .load(cardInfo.faceUrl)
                    .centerCrop()
                    .apply(multiTransformation)
                    .into(itemBinding.iconImage)

                itemBinding.tagLayout.removeAllViews()
                // Tags sit in a row with a 7dp start gap before every tag except the first. A null
                // label list adds no tags.
                for ((index, label) in (cardInfo.gameLabels ?: emptyList()).withIndex()) {
                    val textView = createTagView(
                        binding.root.context,
                        label.name,
                        label.type
                    )
                    val params = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    if (index != 0) {
                        params.marginStart = SizeUtils.dp2px(7f)
                    }
                    textView.layoutParams = params
                    itemBinding.tagLayout.addView(textView)
                }

                if (cardInfo.sourceLogoUrl.isNullOrEmpty()) {
                    itemBinding.sourceLogoUrl.visibility = View.GONE
                } else {
                    itemBinding.sourceLogoUrl.visibility = View.VISIBLE
                    Glide.with(binding.root)
                        .load(cardInfo.sourceLogoUrl)
                        .into(itemBinding.sourceLogoUrl)
                }

                // Original price and discount are hidden when the two prices are equal or the
                // discount is "0" or the text "null". For example, current 30, original 50 and
                // discount "40" shows both, while discount "0" hides both even though the prices
                // differ. Their text is still set below.
                if (cardInfo.currentPrice == cardInfo.originalPrice || cardInfo.discount == "0" || cardInfo.discount == "null") {
                    itemBinding.originalPrice.isVisible = false
                    itemBinding.priceDiscount.isVisible = false
                } else {
                    itemBinding.originalPrice.isVisible = true
                    itemBinding.priceDiscount.isVisible = true
                }

                // The price unit is put in front of the amount, so unit "¥" with price 30 shows
                // "¥30".
                itemBinding.titleText.text = "${cardInfo.priceUnit}${cardInfo.currentPrice}"
                itemBinding.originalPrice.apply {
                    //给原价划上删除线
                    paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    text = "${cardInfo.priceUnit}${cardInfo.originalPrice}"
                }

                // A discount of "40" is shown as "-40%".
                itemBinding.priceDiscount.text = "-${cardInfo.discount}%"

                // 添加到主布局
                binding.contentLayout.addView(
                    itemBinding.root,
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ).apply { topMargin = SizeUtils.dp2px(8f) }
                )
                // Each click lambda captures its own cardInfo, so a tap reports that card. With a
                // null listener the tap does nothing.
                itemBinding.root.setOnClickListener {
                    gameCardClickListener?.invoke(cardInfo)
                }
            }
        }

        /**
         * Each guide becomes an underlined blue TextView in footerLayout with an 8dp top margin.
         * Tapping the title span reports that guide to guideClickListener, if it is set.
         */
        fun addGuideViews(guides: List<ChatGuide>) {
            for (guide in guides) {
                // 使用 SpanUtils 创建可点击的文本
                val textView = TextView(binding.footerLayout.context).apply {
                    textSize = 14f
                    setTextColor(Color.parseColor("#0A84FE"))
                    text = SpanUtils.with(this)
                        .append(guide.title)
                        .setUnderline()
                        .setClickSpan(Color.parseColor("#0A84FE"), true) {
                            // 处理点击事件
                            guideClickListener?.invoke(guide)
                        }
                        .create()
                }

                // 添加到布局中
                binding.footerLayout.addView(
                    textView,
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ).apply { topMargin = SizeUtils.dp2px(8f) }
                )
            }
        }

        fun setContent(content: String) {
            // Markwon parses the string as Markdown and sets the result on systemReply, replacing
            // the text from the previous bind.
            markdownRenderer.setMarkdown(binding.systemReply, content)
        }
    }
}
