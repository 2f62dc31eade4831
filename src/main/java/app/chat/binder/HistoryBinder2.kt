/*
 * Renders one assistant reply in a chat list: the avatar, the reply text as Markdown, a row of
 * game cards and a list of reference links. The binder holds this data in messageBuffer and the
 * collected cards and references, and callers fill it through appendContent, collectGameCards and
 * collectReferences. Each bind shows the reply view, stops the animation, empties both containers
 * and rebuilds them from the current lists. Taps on a card or a reference go back through the two
 * constructor callbacks, which the binder hands to every holder it creates.
 */
package app.chat.binder

import binder.BaseBinder
import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.evsazo.game.R
import com.evsazo.game.api.beans.aiChat.ChatGameCard
import com.evsazo.game.ext.SseData
import com.evsazo.game.ui.liaoliao.chat.BinderChatViewType
import app.ui.binding.LottieMenuBinding
import app.ui.binding.TagItemBinding
import app.ext.createTagView
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import io.noties.markwon.Markwon

class HistoryBinder2(
    private val aiImage: String?,
    private val onGameCardClick: ((ChatGameCard) -> Unit)?,
    private val onReferenceClick: ((SseData.Reference) -> Unit)?
) : BaseBinder<BinderChatViewType>(BinderChatViewType.History) {

    companion object {
        private val MAX_COUNT = 8
    }

    class HistoryViewHolder(
        v: View,
        private val onGameCardClick: ((ChatGameCard) -> Unit)?,
        private val onReferenceClick: ((SseData.Reference) -> Unit)?
    ) : RecyclerView.ViewHolder(v) {

        private val binding = LottieMenuBinding.bind(v)
        private val markdownRenderer = Markwon.create(v.context)

        /**
         * Switches the row from its animated placeholder to the reply text. It hides feedLayout
         * and the animation view, and cancels the animation so it stops running while hidden.
         */
        fun showSystemReply() {
            binding.feedLayout.isVisible = false
            binding.animationView.cancelAnimation()
            binding.animationView.isVisible = false
            binding.systemReply.isVisible = true
        }

        /**
         * Builds one card from TagItemBinding with its name, a center-cropped cover with 5dp
         * rounded corners, labels, source logo and prices. A tap forwards the card to
         * onGameCardClick.
         */
        private fun createCardView(card: ChatGameCard): View {
            val cardBinding =
                TagItemBinding.inflate(
                    LayoutInflater.from(binding.root.context),
                    binding.centerLayout,
                    false
                )
            cardBinding.titleText.text = card.cname
            Glide.with(binding.root)
                .load(card.faceUrl)
                .transform(
                    CenterCrop(),
                    RoundedCorners(SizeUtils.dp2px(5f))
                )
                .into(cardBinding.imageFilter)
            bindLabels(cardBinding, card)
            cardBinding.priceLayout.isVisible = true
            bindSourceLogo(cardBinding, card)
            bindPrices(cardBinding, card)
            cardBinding.root.setOnClickListener {
                onGameCardClick?.invoke(card)
            }
            return cardBinding.root
        }

        /**
         * 显示游戏卡片
         */
        fun showGameCards() {
            // Emptying the card container before addGameCards keeps a reused holder from stacking
            // cards from an earlier bind.
            binding.centerLayout.removeAllViews()
            binding.centerLayout.isVisible = true
        }

        /**
         * 隐藏引导问题
         */
        fun hideGuides() {
            // Stays hidden until addGuides adds links, so a reply without references shows no
            // empty block.
            binding.rightLayout.removeAllViews()
            binding.rightLayout.isVisible = false
        }

        fun bindAiImage(aiImage: String?) {
            Glide.with(itemView.context).load(aiImage).circleCrop().into(binding.imageView)
        }

        fun addGameCards(gameCards: List<ChatGameCard>) {
            binding.centerLayout.isVisible = true
            // Each card is laid out 240dp wide, with its height following its content.
            gameCards.forEach {
                val view = createCardView(it)
                binding.centerLayout.addView(
                    view,
                    LinearLayout.LayoutParams(SizeUtils.dp2px(240f), ViewGroup.LayoutParams.WRAP_CONTENT)
                )
            }
        }

        fun addGuides(references: List<SseData.Reference>) {
            binding.rightLayout.isVisible = true
            // Each reference becomes a bold 15sp blue title that reports its reference on tap. A
            // 5dp Space goes only between titles, so three references give five children.
            references.forEachIndexed { index, reference ->

                val textView = TextView(binding.root.context).also {
                    it.setTextColor(Color.parseColor("#0A84FE"))

                    SpanUtils.with(it).append(reference.title).setBold()
                        .setFontSize(15, true)
                        .create()

                    it.setOnClickListener {
                        onReferenceClick?.invoke(reference)
                    }
                }
                binding.rightLayout.addView(
                    textView,
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                )
                if (index < references.size - 1) {
                    // 添加间距
                    binding.rightLayout.addView(
                        Space(binding.rightLayout.context),
                        LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            SizeUtils.dp2px(5f)
                        )
                    )
                }
            }
        }

        fun bindContent(content: String) {
            // A single line break between two text lines becomes a paragraph break
            val text = """(?<=[^\n])\n(?=[^\n])""".toRegex().replace(content, "\n\n")
            markdownRenderer.setMarkdown(binding.systemReply, text)
        }

        private fun bindLabels(cardBinding: TagItemBinding, card: ChatGameCard) {
            cardBinding.tagLayout.removeAllViews()
            // The first tag sits flush and each later one gets a 7dp start margin; a null label
            // list leaves the tag row empty.
            card.gameLabels?.forEachIndexed { index, it ->
                val tags = createTagView(binding.root.context, it.name, it.type)
                var lp = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                if (index != 0) {
                    lp.setMarginStart(SizeUtils.dp2px(7f))
                }

                cardBinding.tagLayout.addView(tags, lp)
            }
        }

        @SuppressLint("SetTextI18n")
        private fun bindPrices(
            cardBinding: TagItemBinding,
            card: ChatGameCard,
        ) {
            // The struck-out original price and the discount are hidden when the two prices match
            // or discount is "0" or "null". For example, with unit "$", current "10", original
            // "20" and discount "50", the card shows "$10", a struck "$20" and "-50%".
            if (card.currentPrice == card.originalPrice || card.discount == "0" || card.discount == "null") {
                cardBinding.originalPrice.isVisible = false
                cardBinding.priceDiscount.isVisible = false
            } else {
                cardBinding.originalPrice.isVisible = true
                cardBinding.priceDiscount.isVisible = true
            }
            cardBinding.currentPrice.text = card.priceUnit + card.currentPrice
            cardBinding.originalPrice.apply {
                paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                text = card.priceUnit + card.originalPrice
            }
            cardBinding.priceDiscount.text = "-" + card.discount + "%"
        }

        private fun bindSourceLogo(cardBinding: TagItemBinding, card: ChatGameCard) {
            cardBinding.imageView.let {
                // The logo view is shown only for a non-empty URL, and that visibility then
                // decides whether Glide loads anything.
                it.isVisible = !card.sourceLogoUrl.isNullOrEmpty()
                if (it.isVisible) {
                    Glide.with(binding.root)
                        .load(card.sourceLogoUrl)
                        .into(it)
                }
            }
        }
    }

    var timestamp: Long = 0
    /**
     * Holds the whole reply text: empty before the first appendContent call, and afterwards the
     * last string passed in.
     */
    private val messageBuffer = StringBuilder()
    /**
     * Cards and references only grow, because nothing here removes entries, so they accumulate
     * across collect calls.
     */
    private val gameCards = mutableListOf<ChatGameCard>()
    private val references = mutableListOf<SseData.Reference>()

    override fun layoutId(): Int {
        return R.layout.lottie_menu
    }

    override fun createViewHolder(v: View): RecyclerView.ViewHolder {
        return HistoryViewHolder(v, onGameCardClick, onReferenceClick)
    }

    override fun bindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        position: Int
    ) {
        if (viewHolder is HistoryViewHolder) {
            viewHolder.showSystemReply()
            viewHolder.bindAiImage(aiImage)
            viewHolder.bindContent(
                content = messageBuffer.toString(),
            )
            // Both containers are emptied before they are refilled, since RecyclerView reuses
            // holders.
            viewHolder.showGameCards()
            viewHolder.hideGuides()
            // Empty lists leave the card container visible but empty and the reference container
            // hidden.
            if (gameCards.isNotEmpty()) {
                viewHolder.addGameCards(gameCards)
            }
            if (references.isNotEmpty()) {
                viewHolder.addGuides(references)
            }
        }
    }

    fun collectGameCards(list: List<*>) {
        // Entries that are not a ChatGameCard are skipped silently, so a mixed or untyped list can
        // be passed as it is.
        list.forEach {
            if (it is ChatGameCard) {
                gameCards.add(it)
            }
        }
    }

    fun collectReferences(list: List<*>) {
        list.forEach {
            if (it is SseData.Reference) {
                this.references.add(it)
            }
        }
    }

    fun appendContent(s: String) {
        // Clearing before appending means each call replaces the reply text instead of extending
        // it, and the next bind shows s.
        messageBuffer.clear()
        messageBuffer.append(s)
    }

}
