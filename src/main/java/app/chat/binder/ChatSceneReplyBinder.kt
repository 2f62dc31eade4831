/*
 * Streams an assistant reply into one chat list item and rebuilds that item from state kept in the
 * binder. Text chunks go into a queue through enqueueMessage. A coroutine takes them one at a
 * time, types each character onto the main thread with a 50 ms pause, then re-renders the whole
 * text so far as Markdown. An "[end]" chunk marks the stream finished and shows any game cards and
 * references set earlier through setGameCards and setReferences. Because text, feedback flags,
 * cards and references live in the binder rather than the holder, onBindViewHolder can restore the
 * view and restart reading while the stream is unfinished.
 */
package app.chat.binder

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.ext.createTagView
import app.ui.binding.LottieMenuBinding
import app.ui.binding.TagItemBinding
import binder.BaseBinder
import com.airbnb.lottie.LottieDrawable
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.evsazo.game.R
import com.evsazo.game.api.beans.aiChat.ChatGameCard
import com.evsazo.game.ext.SseData.Reference
import com.evsazo.game.ui.liaoliao.chat.BinderChatViewType
import java.util.concurrent.CancellationException
import java.util.concurrent.LinkedBlockingQueue
import kotlinx.coroutines.*
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import io.noties.markwon.Markwon

class ChatSceneReplyBinder(
    private val aiImage: String?,
    private val scrollToBottom: () -> Unit,
    private val onGameCardClick: ((ChatGameCard) -> Unit)?,
    private val onReferenceClick: ((Reference) -> Unit)?,
    private val feedbackLike: (Long, Long, Boolean) -> Unit,
    private val feedBackUnLike: (Long, Long, Boolean) -> Unit,
) : BaseBinder<BinderChatViewType>(BinderChatViewType.SceneAssistantReply) {

    /**
     * Recreated on every bind and cancelled on recycle; the reading job is launched inside it.
     */
    private var scope: CoroutineScope? = null
    private var readingJob: Job? = null
    /**
     * Created without a capacity, so offer does not block the producer; unread chunks stay here
     * across recycling and are picked up by the next reader.
     */
    private val messageQueue = LinkedBlockingQueue<String>()
    private var replyId = 0L
    private var chatId = 0L
    private var streamFinished = false
    private var liked = false
    private var unliked = false
    private var hasError = false
    /**
     * Full reply text received so far; it feeds the Markdown re-render and the content restored on
     * bind, and showError replaces it with the error text.
     */
    private val messageBuilder = StringBuilder()
    private val gameCards = mutableListOf<ChatGameCard>()
    private val references = mutableListOf<Reference>()
    /**
     * Set only by setGameCards or setReferences and cleared by reset and showError;
     * handleEndMessage shows a list only when it is both non-empty and loaded.
     */
    private var cardsLoaded = false
    private var referencesLoaded = false

    /**
     * Storing the flag lets the next bind restore the icon; the callback receives the current
     * chatId and replyId.
     */
    fun onLikeClick(liked: Boolean) {
        this.liked = liked
        feedbackLike(chatId, replyId, liked)
    }

    fun onUnlikeClick(unliked: Boolean) {
        this.unliked = unliked
        feedBackUnLike(chatId, replyId, unliked)
    }

    /**
     * The chunk is appended under NonCancellable, so the builder keeps the whole chunk even if
     * typing is cancelled midway, and a later bind shows it through setContent. For chunk "Hi",
     * "H" and "i" are appended 50 ms apart, then the whole builder is rendered as Markdown,
     * replacing the plain typed text.
     */
    private suspend fun processMessage(holder: ReplyViewHolder, message: String) {
        withContext(NonCancellable + Dispatchers.Main) { messageBuilder.append(message) }
        for (c in message) {
            withContext(Dispatchers.Main) {
                holder.closeLoading(false)
                holder.appendContent(c.toString())
                scrollToBottom()
            }
            // delay is the cancellation point, so cancelling the reading job stops typing
            // mid-chunk.
            delay(50L)
        }
        withContext(Dispatchers.Main) {
            holder.renderMarkdown(messageBuilder.toString())
        }
    }

    fun setReplyId(id: Long) {
        replyId = id
    }

    /**
     * Changes only state; the view shows the error at the next bind, where hasError makes
     * closeLoading hide the feedback row and cards and references are dropped.
     */
    fun showError(errorMessage: String) {
        messageBuilder.clear()
        messageBuilder.append(errorMessage)
        gameCards.clear()
        references.clear()
        hasError = true
        cardsLoaded = false
        referencesLoaded = false
    }

    /**
     * Elements that are not ChatGameCard are dropped; an empty list still counts as loaded.
     */
    fun setGameCards(list: List<*>){
        gameCards.clear()
        gameCards.addAll(list.filterIsInstance<ChatGameCard>())
        cardsLoaded = true
    }

    fun setReferences(list: List<*>){
        references.clear()
        references.addAll(list.filterIsInstance<Reference>())
        referencesLoaded = true
    }

    fun setStreamFinished(value: Boolean) {
        streamFinished = value
    }

    fun setChatId(id: Long) {
        chatId = id
    }

    /**
     * The loop ends on "[end]", on cancellation, or on any other exception, which is printed.
     * Chunks still queued after that wait for the reader started by the next unfinished bind.
     */
    private fun startReadingQueue(holder: ReplyViewHolder) {
        readingJob = scope?.launch(Dispatchers.IO) {
            try {
                while (isActive) {
                    // take() blocks this IO thread until a chunk arrives; cancelling the job
                    // interrupts it, so a cancelled reader takes no further message.
                    val message = runInterruptible { messageQueue.take() }
                    if (message == "[end]") {
                        handleEndMessage(holder)
                        break
                    }
                    processMessage(holder, message)
                }
            } catch (e: CancellationException) {
                // Rethrown so the generic catch below does not swallow cancellation and the job
                // ends as cancelled.
                throw e
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Stops the reader and drops cards and references; text, ids, feedback flags, streamFinished
     * and the queue are left as they are.
     */
    fun reset()  {
        readingJob?.cancel()
        gameCards.clear()
        references.clear()
        cardsLoaded = false
        referencesLoaded = false
    }

    override fun layoutId() = R.layout.lottie_menu

    override fun createViewHolder(v: View): ViewHolder {
        return ReplyViewHolder(
            v,
            onGameCardClick,
            onReferenceClick,
        )
    }

    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        // The queue is not cleared, so a later bind of an unfinished reply resumes from the next
        // unread chunk.
        readingJob?.cancel()
        scope?.cancel()
    }

    /**
     * Holds only views and click callbacks; all reply state comes from the binder on each bind.
     */
    class ReplyViewHolder(
        v: View,
        private val onGameCardClick: ((ChatGameCard) -> Unit)?,
        private val onReferenceClick: ((Reference) -> Unit)?,
    ) : RecyclerView.ViewHolder(v) {

        private val binding = LottieMenuBinding.bind(v)
        private val markdownRenderer = Markwon.create(v.context)

        /**
         * Example: "a\nb" becomes "a\n\nb", while "a\n\nb" is unchanged because each newline is
         * next to another newline.
         */
        fun renderMarkdown(content: String) {
            // A single line break between two lines is doubled so it renders as a paragraph break
            val processedContent = content.replace(Regex("(?<=[^\n])\n(?=[^\n])"), "\n\n")
            markdownRenderer.setMarkdown(binding.systemReply, processedContent)
        }

        fun updateFeedbackIcons(liked: Boolean, unliked: Boolean) {
            // A crossfade of 1 shows the selected state and 0 the unselected state.
            binding.avatarView.crossfade = if (liked) 1f else 0f
            binding.badgeView.crossfade = if (unliked) 1f else 0f
        }

        fun appendContent(content: String) {
            binding.systemReply.append(content)
        }

        /**
         * Called before every typed character; isError hides the feedback row.
         */
        fun closeLoading(isError: Boolean) {
            binding.animationView.apply {
                pauseAnimation()
                visibility = View.GONE
            }
            binding.systemReply.visibility = View.VISIBLE
            binding.feedLayout.visibility = if (isError){
                View.GONE
            } else {
                View.VISIBLE
            }
        }

        private fun createCardView(card: ChatGameCard): View {
            // The card is inflated against centerLayout for its layout params but not attached;
            // showGameCards adds it with a 240 dp width.
            val cardBinding = TagItemBinding.inflate(
                LayoutInflater.from(binding.root.context),
                binding.centerLayout,
                false,
            )
            cardBinding.apply {
                titleText.text = card.cname
                Glide.with(binding.root)
                    .load(card.faceUrl)
                    .transform(
                        CenterCrop(),
                        RoundedCorners(SizeUtils.dp2px(5f)),
                    )
                    .into(imageFilter)
                addLabels(this, card)
                bindPrices(this, card)
                setupSourceLogo(this, card)
                root.setOnClickListener { onGameCardClick?.invoke(card) }
            }
            return cardBinding.root
        }

        fun clearCards() {
            binding.centerLayout.removeAllViews()
        }

        fun clearReferences() {
            binding.rightLayout.removeAllViews()
        }

        fun loadAvatar(aiImage: String?) {
            Glide.with(itemView.context)
                .load(aiImage)
                .circleCrop()
                .into(binding.imageView)
        }

        /**
         * Local copies track the state inside this holder, and selecting one option clears the
         * other. Example: liked true, then a tap on badgeView gives unliked true, liked false, and
         * only feedBackUnLike(true) is called.
         */
        fun bindFeedback(
            liked: Boolean,
            unliked: Boolean,
            feedbackLike: (Boolean) -> Unit,
            feedBackUnLike:(Boolean) -> Unit,
        ) {
            var isLiked = liked
            var isUnliked = unliked
            updateFeedbackIcons(isLiked, isUnliked)

            binding.avatarView.setOnClickListener {
                isLiked = !isLiked
                isUnliked = false
                feedbackLike.invoke(isLiked)
                updateFeedbackIcons(isLiked, isUnliked)
            }

            binding.badgeView.setOnClickListener {
                isUnliked = !isUnliked
                isLiked = false
                feedBackUnLike.invoke(isUnliked)
                updateFeedbackIcons(isLiked, isUnliked)
            }
        }

        fun showGameCards(gameCards: List<ChatGameCard>) {
            // Work is posted to the view's queue and does not clear first, so callers clear
            // centerLayout before calling it.
            binding.centerLayout.post {
                gameCards.forEach { card ->
                    val view = createCardView(card)
                    binding.centerLayout.addView(
                        view,
                        LinearLayout.LayoutParams(
                            SizeUtils.dp2px(240f),
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                        ),
                    )
                }
                binding.centerLayout.requestLayout()
            }
        }

        fun showReferences(references: List<Reference>) {
            binding.rightLayout.post {
                references.forEachIndexed { index, reference ->
                    val view = TextView(binding.root.context).apply {
                        setTextColor(Color.parseColor("#0A84FE"))
                        SpanUtils.with(this)
                            .append(reference.title)
                            .setUnderline()
                            .setFontSize(15, true)
                            .create()
                        setOnClickListener { onReferenceClick?.invoke(reference) }
                    }
                    binding.rightLayout.addView(
                        view,
                        LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                        ),
                    )
                    // A spacer goes between items only: three references give three text views and
                    // two 5 dp spaces.
                    if (index < references.size - 1) {
                        val space = Space(binding.rightLayout.context)
                        binding.rightLayout.addView(
                            space,
                            LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                SizeUtils.dp2px(5f),
                            ),
                        )
                    }
                }
                binding.rightLayout.requestLayout()
            }
        }

        /**
         * Same transform as renderMarkdown; used on bind to show all text received so far at once.
         */
        fun setContent(content: String) {
            val processedContent = content.replace(Regex("(?<=[^\n])\n(?=[^\n])"), "\n\n")
            markdownRenderer.setMarkdown(binding.systemReply, processedContent)
        }

        @SuppressLint("SetTextI18n")
        private fun bindPrices(binding: TagItemBinding, card: ChatGameCard) {
            // The original price and discount show only when currentPrice differs from
            // originalPrice and discount is neither "0" nor "null"; otherwise the struck-through
            // text is set but hidden.
            val needStrikethrough = card.currentPrice != card.originalPrice && card.discount != "0" && card.discount != "null"
            binding.originalPrice.visibility = if (needStrikethrough) View.VISIBLE else View.GONE
            binding.priceDiscount.visibility = if (needStrikethrough) View.VISIBLE else View.GONE
            binding.currentPrice.text = "${card.priceUnit}${card.currentPrice}"
            binding.originalPrice.apply {
                paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                text = "${card.priceUnit}${card.originalPrice}"
            }
            binding.priceDiscount.text = "-${card.discount}%"
        }

        private fun setupSourceLogo(binding: TagItemBinding, card: ChatGameCard) {
            with(binding.imageView) {
                visibility = if (card.sourceLogoUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
                // The visibility just set decides whether the logo is loaded, so an empty or null
                // URL skips Glide.
                if (visibility == View.VISIBLE) {
                    Glide.with(this@ReplyViewHolder.binding.root)
                        .load(card.sourceLogoUrl)
                        .into(this)
                }
            }
        }

        private fun addLabels(productItemBinding: TagItemBinding, card: ChatGameCard) {
            with(productItemBinding.tagLayout) {
                // Cleared first so labels from an earlier card do not remain; only the first three
                // labels are added, each after the first with a 7 dp start margin.
                removeAllViews()
                card.gameLabels
                    ?.take(3)
                    ?.forEachIndexed { index, label ->
                        val view = createTagView(binding.root.context, label.name, label.type)
                        val layoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                        ).apply {
                            if (index != 0) {
                                marginStart = SizeUtils.dp2px(7f)
                            }
                        }
                        addView(view, layoutParams)
                    }
            }
        }

        fun showLoading() {
            binding.animationView.apply {
                // Loops until closeLoading pauses the animation and hides it.
                repeatCount = LottieDrawable.INFINITE
                playAnimation()
                visibility = View.VISIBLE
            }
            binding.systemReply.visibility = View.GONE
            binding.feedLayout.visibility = View.GONE
        }

        companion object
    }

    /**
     * Both branches offer the chunk; the queue is thread-safe, so this may be called from any
     * thread.
     */
    fun enqueueMessage(message: String) {
        if (message == "[end]") {
            messageQueue.offer(message)
            return
        }
        messageQueue.offer(message)
    }

    fun getReplyId(): Long = replyId

    /**
     * Runs on the main thread and sets streamFinished, so later binds show cards and references
     * directly. When cards or references are added, scrolling waits 100 ms so the posted views are
     * laid out first; otherwise it scrolls at once, which can mean two scroll calls.
     */
    private suspend fun handleEndMessage(holder: ReplyViewHolder) {
        withContext(Dispatchers.Main) {
            setStreamFinished(true)
            holder.itemView.apply {
                if (gameCards.isNotEmpty() && cardsLoaded){
                    holder.clearCards()
                    holder.showGameCards(gameCards)
                    postDelayed({ scrollToBottom.invoke() }, 100L)
                } else {
                    scrollToBottom.invoke()
                }
                if (references.isNotEmpty() && referencesLoaded){
                    holder.clearReferences()
                    holder.showReferences(references)
                    postDelayed({ scrollToBottom.invoke() }, 100L)
                } else {
                    scrollToBottom.invoke()
                }
            }
        }
    }

    fun isStreamFinished(): Boolean = streamFinished

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (holder !is ReplyViewHolder) return
        // Any scope from an earlier bind is cancelled, which also stops its reader, before a new
        // one is made.
        scope?.cancel()
        scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
        holder.loadAvatar(aiImage)
        holder.clearCards()
        holder.clearReferences()
        messageBuilder.apply {
            // Text already present means the reply has started, so the loading animation is
            // skipped. Feedback click handlers are attached in both cases.
            if (isNotEmpty()) {
                holder.closeLoading(hasError)
            } else {
                holder.showLoading()
            }
            holder.bindFeedback(liked, unliked, { onLikeClick(it) }, { onUnlikeClick(it) })
        }
        // Restores the accumulated text, so a re-bound holder shows what arrived earlier and the
        // new reader keeps appending after it.
        holder.setContent(messageBuilder.toString())
        if (!streamFinished){
            startReadingQueue(holder)
        } else {
            // A finished reply shows non-empty cards and references without checking the loaded
            // flags, unlike handleEndMessage.
            readingJob?.cancel()
            if (gameCards.isNotEmpty()){
                holder.showGameCards(gameCards)
            }
            if (references.isNotEmpty()){
                holder.showReferences(references)
            }
        }
    }

    companion object
}
