/*
 * Streams an assistant reply into a list row: chunks pushed through enqueueChunk wait in a
 * blocking queue, and each bind starts a coroutine that drains them on an IO thread and types
 * every character on the main thread with a 50 ms pause. The binder owns the queue, the
 * accumulated text, the cards, the guides and the coroutine scope, so a rebound row first redraws
 * the saved text and then keeps reading where the queue stopped. An "[end]" chunk stops reading,
 * draws game cards and guide links, and sets finished, so later binds draw everything at once.
 * Cancelling the scope on recycle or through clearPending stops the typing.
 */
package app.chat.binder

import android.graphics.Color
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ext.createTagView
import app.ui.binding.CardItemBinding3
import app.ui.binding.LottieStatusBinding
import com.blankj.utilcode.util.SpanUtils
import com.airbnb.lottie.LottieDrawable
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.evsazo.game.R
import com.evsazo.game.api.beans.aiChat.ChatGameCard
import com.evsazo.game.api.beans.aiChat.ChatGuide
import com.evsazo.game.ui.liaoliao.chat.BinderChatViewType
import java.util.concurrent.CancellationException
import java.util.concurrent.LinkedBlockingQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.withContext
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import binder.BaseBinder
import io.noties.markwon.Markwon

/**
 * Binder for streamed assistant replies, with game cards and guide links.
 */
class AssistantReplyBinder(
    private val aiImage: String?,
    private val scrollToBottom: () -> Unit,
    private val onGameCardClick: ((ChatGameCard) -> Unit)?,
    private val onGuideClick: ((ChatGuide) -> Unit)?,
) : BaseBinder<BinderChatViewType>(BinderChatViewType.AssistantReply){
    /**
     * readQueue removes chunks with take(), so each chunk is consumed once; chunks offered while
     * no row is bound wait here for the next bind.
     */
    private val messageQueue = LinkedBlockingQueue<String>()
    /**
     * A chunk is appended here before its characters are typed, so a rebind in the middle of a
     * chunk shows that whole chunk at once through typeContent, and typing resumes with the next
     * chunk.
     */
    private val saveMessage = StringBuilder()
    /**
     * The same list object is passed to readQueue, so cards added after reading starts still
     * appear when "[end]" arrives.
     */
    private val gameCards = mutableListOf<ChatGameCard>()
    private val guides = mutableListOf<ChatGuide>()
    /**
     * Null until the first bind; a new scope is created on every bind.
     */
    private var scope: CoroutineScope?=null

    var timestamp: Long = 0L
    /**
     * Set through readQueue's onEnd callback; once true, a bind skips the queue and draws the
     * cards and guides directly.
     */
    var finished: Boolean = false


    override fun getLayoutId(): Int = R.layout.lottie_status

    override fun createViewHolder(v: View): RecyclerView.ViewHolder {
        return AssistantReplyViewHolder(v, scrollToBottom, onGameCardClick, onGuideClick)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // Stops the reader coroutine but keeps the queue and saved text, so a later bind continues
        // the stream.
        if (scope != null && scope!!.isActive) scope?.cancel()
    }

    /**
     * offer on this unbounded queue does not block the caller; the exact string "[end]" is the
     * sentinel that readQueue stops on.
     */
    fun enqueueChunk(chunk:String) {
        messageQueue.offer(chunk)
        if (chunk == "[end]") {

        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        if (holder !is AssistantReplyViewHolder) return
        // Cancels the previous reader first, so only one coroutine drains the shared queue and
        // writes into a holder.
        scope?.cancel()
        // SupervisorJob keeps one failing child from cancelling the scope; the reader itself
        // switches to Dispatchers.IO.
        scope= CoroutineScope(Dispatchers.Main + SupervisorJob())
        holder.loadAvatar(aiImage)
        holder.clearCards()
        holder.clearGuides()
        // The loading animation shows only until any text has been saved.
        if (saveMessage.isNotEmpty()) {
            holder.showReply()
        } else  {
            holder.showLoading()
        }
        // Renders the saved text as markdown; while streaming, characters are appended as plain
        // text and re-rendered after each chunk, so a chunk "**hi**" first shows its asterisks and
        // then turns bold.
        holder.typeContent(saveMessage.toString())
        if (!finished) {
            holder.readQueue(scope,messageQueue,saveMessage,gameCards,guides) { finished = true }
        }else {
            // Nothing is left to read, so the fresh scope is dropped at once.
            scope?.cancel()
            if (gameCards.isNotEmpty()) {
                holder.addGameCardViews(gameCards)
            }
            if (guides.isNotEmpty()) {
                holder.addGuideViews(guides)
            }
        }
    }

    /**
     * Replaces the saved text rather than adding to it, and drops the cards and guides of the
     * earlier reply.
     */
    fun appendMessage(message: String) {
        saveMessage.clear()
        saveMessage.append(message)
        guides.clear()
        gameCards.clear()
    }

    /**
     * Accepts a list of any type and keeps only ChatGameCard elements, adding them after the cards
     * already held.
     */
    fun addGameCards(list: List<*>) {
        list.forEach {
            if (it is ChatGameCard) {
                this@AssistantReplyBinder.gameCards.add(it)
            }
        }
    }

    /**
     * Acts only while a reader is active: cancels it and drops cards and guides, while the saved
     * text and any queued chunks stay.
     */
    fun clearPending() {
        if (scope != null && scope!!.isActive) {
            scope?.cancel()
            gameCards.clear()
            guides.clear()
        }
    }


    class AssistantReplyViewHolder(
        v: View,
        private val scrollToBottom: () -> Unit,
        private val onGameCardClick: ((ChatGameCard) -> Unit)?,
        private val onGuideClick: ((ChatGuide) -> Unit)?,
    ) : RecyclerView.ViewHolder(v) {

        val binding = LottieStatusBinding.bind(v)
        /**
         * One markdown renderer per holder, reused by typeContent and showSavedMessage.
         */
        val markdownRenderer = Markwon.create(v.context)

        private fun onCardClicked(
            data: ChatGameCard,
            view: View,
        ) {
            onGameCardClick?.invoke(data)
        }

        private fun onGuideClicked(
            data: ChatGuide,
            view: View,
        ) {
            onGuideClick?.invoke(data)
        }

        fun appendText(content:String) {
            binding.systemReply.append(content)
        }


        fun showReply() {
            binding.loadingView.pauseAnimation()
            binding.loadingView.visibility = View.GONE
            binding.systemReply.visibility = View.VISIBLE
        }

         fun readQueue(
            scope: CoroutineScope?,
            message: LinkedBlockingQueue<String>,
             saveMessage:StringBuilder,
             gameCards:List<ChatGameCard>,
             guides:List<ChatGuide>,
             onEnd: () -> Unit,
        ) {
            scope?.launch(Dispatchers.IO) {
                try {
                    while (isActive) {
                        // runInterruptible lets cancellation interrupt the blocking take() on the
                        // IO thread; otherwise a cancelled reader would hold that thread until the
                        // next chunk arrived.
                        val chunk = runInterruptible { message.take() }

                        if (chunk == "[end]") {
                            withContext(Dispatchers.Main) {
                                if (gameCards.isNotEmpty()) {
                                    // Clearing first keeps cards from being duplicated if the bind
                                    // already drew some.
                                    clearCards()
                                    addGameCardViews(gameCards)
                                    scrollToBottom()
                                }
                                if (guides.isNotEmpty()) {
                                    clearGuides()
                                    addGuideViews(guides)
                                    scrollToBottom()
                                }
                                onEnd.invoke()
                            }
                            break
                        }

                        // NonCancellable makes sure the append finishes even if cancellation
                        // arrives during the thread switch, so the saved text never lacks a chunk
                        // that was taken from the queue.
                        withContext(NonCancellable + Dispatchers.Main) { saveMessage.append(chunk) }
                        // Each character costs one main-thread hop plus 50 ms, so the chunk "abc"
                        // takes about 150 ms to type.
                        for (char in chunk) {
                            withContext(Dispatchers.Main) {
                                showReply()
                                appendText(char.toString())
                                scrollToBottom()
                            }
                            delay(50)
                        }

                        // Re-renders the full saved text as markdown, replacing the plain
                        // characters typed for this chunk.
                        withContext(Dispatchers.Main) {
                            showSavedMessage(saveMessage.toString())
                        }
                    }
                } catch (e: CancellationException) {
                    // Rethrown so cancellation ends the coroutine normally instead of being
                    // swallowed by the general catch below.
                    throw e
                } catch (e: Exception) {
                    // Any other failure simply ends reading the queue.
                }
            }
        }

        fun clearCards() {
            binding.contentLayout.removeAllViews()
        }

        fun clearGuides() {
            binding.footerLayout.removeAllViews()
        }

        fun loadAvatar(url:String?) {
            Glide.with(itemView.context).load(url).circleCrop().into(binding.iconView)
        }


        fun addGameCardViews(gameCards: List<ChatGameCard>) {
            // A 10 dp corner radius, built once and shared by every card image.
            val roundCorner =
                RequestOptions.bitmapTransform(RoundedCorners(SizeUtils.dp2px(10f)))
            gameCards.forEach {
                //生成Card
                val cardBinding =
                    CardItemBinding3.inflate(LayoutInflater.from(binding.root.context),
                        binding.contentLayout,
                        false)
                cardBinding.subtitleText.text = it.cname

                Glide.with(binding.root).load(it.faceUrl).centerCrop().apply(roundCorner).into(cardBinding.iconImage)

                // The card is freshly inflated, so this only removes any tags the layout itself
                // declares.
                cardBinding.tagLayout.removeAllViews()
                it.gameLabels?.forEachIndexed { index, label ->
                    val tagView =
                        createTagView(binding.root.context, label.name, label.type)
                    val tagParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT)
                    // Tags after the first get a 7 dp start margin; the first sits flush with the
                    // edge.
                    if (index != 0)
                        tagParams.marginStart = SizeUtils.dp2px(7f)
                    tagView.layoutParams = tagParams

                    cardBinding.tagLayout.addView(tagView)
                }

                if (it.sourceLogoUrl.isNullOrEmpty()) {
                    cardBinding.sourceLogoUrl.visibility = View.GONE
                } else {
                    cardBinding.sourceLogoUrl.visibility = View.VISIBLE
                    Glide.with(binding.root).load(it.sourceLogoUrl).into(cardBinding.sourceLogoUrl)
                }
                // The discount row shows only when the prices differ and discount is neither "0"
                // nor the string "null"; with currentPrice 30, originalPrice 60 and discount "50"
                // it shows a struck-through original price and "-50%".
                if (it.currentPrice != it.originalPrice && it.discount != "0" && it.discount != "null") {
                    cardBinding.originalPrice.visibility = View.VISIBLE
                    cardBinding.priceDiscount.visibility = View.VISIBLE
                } else {
                    cardBinding.originalPrice.visibility = View.GONE
                    cardBinding.priceDiscount.visibility = View.GONE
                }
                cardBinding.titleText.text = "${it.priceUnit}${it.currentPrice}"
                cardBinding.originalPrice.paintFlags =
                    (cardBinding.originalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG)
                cardBinding.originalPrice.text = "${it.priceUnit}${it.originalPrice}"
                // Builds the discount label, for example "-50%" from discount "50".
                cardBinding.priceDiscount.text = "" + "-" + it.discount + "%"
                val params = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
                params.topMargin = SizeUtils.dp2px(8f)
                binding.contentLayout.addView(cardBinding.root, params)

                // The listener captures this card, so the callback receives the card that was
                // tapped.
                cardBinding.root.setOnClickListener { view -> onCardClicked(it, view) }

            }

        }


        fun addGuideViews(guides:List<ChatGuide>) {
            guides.forEach {
                //生成Guide
                val textGuideView = TextView(binding.footerLayout.context)

                textGuideView.textSize = 14f
                // The same blue is used for the text and for the click span below.
                textGuideView.setTextColor(Color.parseColor("#0A84FE"))

                // The title becomes an underlined clickable span that calls onGuideClicked with
                // this guide.
                textGuideView.text = SpanUtils.with(textGuideView)
                    .append(it.title)
                    .setUnderline()
                    .setClickSpan(Color.parseColor("#0A84FE"), true) { view -> onGuideClicked(it,view ) }.create()

                val params = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
                params.topMargin = SizeUtils.dp2px(8f)
                binding.footerLayout.addView(textGuideView, params)

            }

        }

        //消息
         fun typeContent(content:String) {
            // Replaces the whole text with the rendered markdown, discarding any characters
            // appended earlier.
            markdownRenderer.setMarkdown(binding.systemReply, content)
        }
        fun showLoading() {
            binding.apply {
                // Loops without end until showReply pauses and hides the animation.
                loadingView.repeatCount = LottieDrawable.INFINITE
                loadingView.playAnimation()
                loadingView.visibility = View.VISIBLE
                systemReply.visibility = View.GONE
            }
        }
        //已保存的message
         fun showSavedMessage(savedMessage:String) {
            // Renders exactly as typeContent does; readQueue calls it after each chunk to turn
            // typed plain text into markdown.
            markdownRenderer.setMarkdown(binding.systemReply, savedMessage)
        }

    }

}
