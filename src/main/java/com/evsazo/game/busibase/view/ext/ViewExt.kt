package com.evsazo.game.busibase.view.ext

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.bridge.AppFacade
import com.evsazo.game.busibase.bean.AddTopicBean
import com.evsazo.game.busibase.view.CustomMovementMethod
import kotlinx.coroutines.launch
import app.emoji2.EmojiUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.reduce
import app.util2.ToastUtils2
import app.util.FormatUtils

/**
 * Remember the cursor first, because setText moves the selection, and put it back at the same
 * index once EmojiUtils has added its spans to a copy of the current text.
 */
fun EditText.setTextIncludeEmoji() {
    val index = selectionStart
    setText(EmojiUtils.addEmojiSpans(context, SpannableString(text), 1), TextView.BufferType.SPANNABLE)
    setSelection(index)
}

/**
 * Rebuilds the text piece by piece from EmojiUtils.splitBuilder. A piece found in emojiSpanMap
 * becomes a single placeholder character carrying an ImageSpan, so each emoji takes one character.
 * Any other piece is appended unchanged.
 */
fun TextView.setTextIncludeEmoji() {
    val builder = SpannableStringBuilder(this.text)
    val spannableStringBuilder = SpannableStringBuilder()
    val emojiList = EmojiUtils.splitBuilder(builder)
    if (emojiList.isNotEmpty()) {
        // Every emoji drawable is drawn as a square of this many pixels, whatever the text size.
        val r = EmojiUtils.dpToPx(context, 20) //emoji的大小  默认20
        emojiList.forEach {
            val emojiId = EmojiUtils.emojiSpanMap[it]
            if (emojiId != null) {
                val d = ContextCompat.getDrawable(context, emojiId)
                d?.setBounds(0, 0, r, r)
                // The placeholder is appended together with its span, so the image covers exactly
                // that one character.
                val span = ImageSpan(d!!)
                spannableStringBuilder.append(
                    "\u0003",
                    span,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } else {
                spannableStringBuilder.append(it)
            }
        }
    }
    // The assigned builder is Spannable, which addTopicStyle later checks for.
    this.text = spannableStringBuilder
}

/**
 * Each text change is pushed into the flow. trySend does not suspend, so a value the channel
 * cannot take is dropped.
 */
fun EditText.textChangeFlow(): Flow<CharSequence> = callbackFlow {
    val textWatcher = object : TextWatcher {
        override fun afterTextChanged(p0: Editable?) {}
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            text?.let {
                trySend(it)
            }
        }
    }
    this@textChangeFlow.addTextChangedListener(textWatcher)
    // Runs when the collector cancels or completes, so the watcher lives only as long as the
    // collection does.
    awaitClose {
        this@textChangeFlow.removeTextChangedListener(textWatcher)
    }
}

/**
 * 扩展函数
 * 节流
 * @param threshHoldMillis Long
 * @return Flow<T>
 */
fun <T> Flow<T>.throttleFirst(threshHoldMillis: Long): Flow<T> = flow {
    // Starting at zero makes the first value always pass, because any real clock time exceeds the
    // threshold.
    var lastTime = 0L
    collect {
        val currentTime = System.currentTimeMillis()
        // The comparison is strict. With a 500 ms threshold, values at t, t+300 and t+600 give the
        // first and third; a value at exactly t+500 would be dropped.
        if (currentTime - lastTime > threshHoldMillis) {
            lastTime = currentTime
            emit(it)
        }
    }
}

/**
 * 添加emj
 * @receiver EditText
 * @param item String
 */
fun EditText.addEmoji(item: String) {
    // Inserts at the cursor instead of appending, so emoji spans are added only to the inserted
    // string.
    text?.insert(selectionStart, EmojiUtils.addEmojiSpans(context, SpannableString(item), 1))
}

/**
 * 设置话题样式，并表达链接
 * @receiver TextView
 * @param list List<AddTopicBean>
 */
fun TextView.addTopicStyle(list: List<AddTopicBean>?, click: ((AddTopicBean) -> Unit)? = null) {
    val tv = this
    val resultList = mutableMapOf<Any, Any>()
    // Searches a possibly shortened copy of the text. It is a prefix of the real text, so the
    // indices it finds line up with the real text.
    val txt = this.getLineText(30)
    list?.forEach { topic ->
        val sb = tv.text
        if (sb is Spannable) {
            // The trailing space is part of the match, so a topic name must be followed by a
            // space. Matches do not overlap.
            val indexList = txt.find("#${topic.name} ")
            indexList?.forEach { indexStart ->
                val indexEnd = indexStart + 1 + (topic.name?.length ?: 0)
                resultList[topic.id] = indexEnd
                if (topic.bold) {
                    sb.setSpan(StyleSpan(Typeface.BOLD), indexStart, indexEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                }
                sb.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // An Activity context opens the topic through the app service; any other
                        // context falls back to the caller's callback, or a toast when no callback
                        // was given.
                        if (tv.context is Activity) {
                            AppFacade.getService()?.openTopic(tv.context as Activity, topic.id)
                        } else {
                            click?.invoke(topic) ?: ToastUtils2.showDefaultToast("你需要设置下点击事件")
                        }
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        // A topic colour of 0 means none was set, so the default link colour is
                        // used. The underline that ClickableSpan draws by default is removed.
                        ds.color = if (topic.color != 0) topic.color else "#254A80".intColor()
                        ds.isUnderlineText = false
                    }
                }, indexStart, indexEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            }


        }
    }
}

// 公共参数：防止不同View同时点击冲突
var lastClickTime: Long = 0  // 全局共享的上次点击时间

/**
 * 扩展函数：防止快速连续点击（默认500毫秒）
 * @param interval 防抖时间间隔（毫秒）
 * @param action 点击事件的具体操作
 */
fun View.clickNoRepeat(interval: Long = 500, action: (View) -> Unit) {
    // The timestamp is shared by every view in the app, so a click on one view also blocks clicks
    // on any other view within the interval. Only accepted clicks move the timestamp.
    setOnClickListener { view ->
        val currentTime = System.currentTimeMillis()
        if (lastClickTime != 0L && currentTime - lastClickTime < interval) {
            return@setOnClickListener  // 防抖生效，忽略点击
        }
        lastClickTime = currentTime
        action(view)
    }
}

/**
 * Throws when the view has no lifecycle owner in its tree, for example before it is attached.
 */
val View.currentScope: CoroutineScope
    get() = findViewTreeLifecycleOwner()?.lifecycleScope
        ?: throw IllegalStateException("LifecycleOwner not found")

// 每隔 interval 发射一次 interval，结束时再发射 duration
inline fun <T> countDown(
    duration: Long,
    interval: Long,
    crossinline onCountDown: suspend (time: Long) -> T
): Flow<T> = flow {
    // With duration 6000 and interval 2000, i runs 4000, 2000, 0: three emissions of 2000, each
    // delayed by onEach, then onCompletion emits 6000 with no extra delay. A duration below the
    // interval gives only the final emission. A step of zero throws.
    for (i in (duration - interval) downTo 0 step interval) {
        emit(interval)
    }
}.onEach { delay(interval) }
    .onCompletion { emit(duration) }
    .map { onCountDown(it) }
    .flowOn(Dispatchers.Default)

//组合点击
fun setOnclick(vararg views: View?, onClick: (View) -> Unit) {
    // Null entries are skipped; every view gets the same callback.
    views.forEach {
        it?.setOnClickListener { view -> onClick(view) }
    }
}

fun setOnclickNoRepeat(vararg views: View?, interval: Long = 500, onClick: (View) -> Unit) {
    views.forEach {
        // Goes through clickNoRepeat, so the whole group shares the app-wide click timestamp.
        it?.clickNoRepeat(interval) {
            onClick.invoke(it)
        }
    }
}

fun testCount(scope: LifecycleCoroutineScope) {
    scope.launch {
        countDown(6000 * 10L, 2000) {
            10
        }.onCompletion {
            // 限时时间结束
            "限时已结束"
        }
            .catch {
                "错误"
            }.reduce { accumulator, value ->
                accumulator + value
            }
    }
}

fun Activity.screenshotView(): Bitmap {
    // 获取视图的大小
    val decorView = this.window.decorView
    // The decor view must already be laid out. A width or height of zero makes createBitmap throw.
    val b = Bitmap.createBitmap(decorView.width, decorView.height, Bitmap.Config.ARGB_8888)
    val c = Canvas(b)
    decorView.draw(c)
    return b
}

fun View.screenshotView(): Bitmap {
    // 创建与视图大小相同的 Bitmap
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

    // 创建一个 Canvas，将视图绘制到 Bitmap 上
    val canvas = Canvas(bitmap)
    // Draws the current view tree once, synchronously. Later changes do not reach the bitmap.
    draw(canvas) // 将视图内容绘制到 Canvas 上
    return bitmap
}

/**
 * A saturation of 0 gives grayscale and 1 keeps the original colours.
 */
fun ImageView.colorFilter(saturation: Float) {
    val colorMatrix = ColorMatrix()
    colorMatrix.setSaturation(saturation)
    colorFilter = ColorMatrixColorFilter(colorMatrix)
}

// 父布局为 ConstraintLayout 时设置宽高比
fun ImageView.setDimensionRatio(ratio: String) {
    // Works only under a ConstraintLayout, and the view needs an id. clone copies the constraints
    // of all children, so applyTo keeps the siblings as they were.
    if (parent is ConstraintLayout) {
        val constraintSet = ConstraintSet()
        constraintSet.clone(parent as ConstraintLayout)
        constraintSet.setDimensionRatio(id, ratio)
        constraintSet.applyTo(parent as ConstraintLayout)
    }
}


fun View.clickFlow(): Flow<Unit> {
    return callbackFlow {
        // Replaces any click listener already set. When the flow closes, the listener is cleared,
        // not restored.
        setOnClickListener {
            trySend(Unit)
        }
        awaitClose { setOnClickListener(null) }
    }
}

/**
 * 将 view 转为 Bitmap
 * @receiver View
 * @param scale Float
 * @param config Bitmap.Config
 * @return Bitmap?
 */
fun View.toBitmap(
    scale: Float = 1f,
    config: Bitmap.Config = Bitmap.Config.ARGB_8888
): Bitmap? {
    // An ImageView holding a bitmap returns that drawable's own bitmap, without applying scale or
    // config.
    if (this is ImageView && this.drawable is BitmapDrawable) {
        return (this.drawable as BitmapDrawable).bitmap
    }
    clearFocus()
    // One retry after a garbage collection, so up to two allocation attempts before null is
    // returned.
    val bitmap = createBitmapSafely(
        (width * scale).toInt(),
        (height * scale).toInt(),
        config,
        1
    )
    bitmap?.let {
        val canvas = Canvas()
        canvas.setBitmap(it)
        canvas.save()
        // The background is painted white first, so transparent areas of the view come out white.
        // The scale then shrinks or enlarges the drawing to match the scaled bitmap size.
        canvas.drawColor(Color.WHITE)
        canvas.scale(scale, scale)
        draw(canvas)
        canvas.restore()
        // Detaches the bitmap from the canvas once drawing is done.
        canvas.setBitmap(null)
    }
    return bitmap
}

fun createBitmapSafely(
    width: Int, height: Int,
    config: Bitmap.Config, retryCount: Int
): Bitmap? {
    // On OutOfMemoryError it asks for a collection and recurses with one less retry. At zero
    // retries it returns null instead of throwing.
    try {
        return Bitmap.createBitmap(width, height, config)
    } catch (e: OutOfMemoryError) {
        e.printStackTrace()
        if (retryCount > 0) {
            System.gc()
            return createBitmapSafely(width, height, config, retryCount - 1)
        }
        return null
    }
}

/**
 * Returns the start index of every non-overlapping match, or an empty list when nothing matches.
 */
fun String.find(find: String): List<Int>? {
    val indexList = ArrayList<Int>()
    var sIndex = 0
    val eIndex: Int = find.length
    while (true) {
        val findIndex = indexOf(find, sIndex)
        if (findIndex != -1) {
            indexList.add(findIndex)
            // Skips past the whole match. In "aaaa", searching "aa" gives 0 and 2.
            sIndex = findIndex + eIndex
        } else {

            break
        }
    }
    return indexList
}

/**
 * Estimates the visible text when the end is ellipsized, assuming num characters per line.
 */
fun TextView.getLineText(num: Int): String {
    return if (this.ellipsize == TextUtils.TruncateAt.END) {
        // With maxLines 3 and num 30, text longer than 120 characters is cut to its first 91.
        // Shorter text, or text not ellipsized at the end, is returned in full.
        if ((maxLines + 1) * num < this.text.length) {
            this.text.toString().substring(0, num * maxLines + 1)
        } else this.text.toString()
    } else this.text.toString()
}

fun View.toGray(isGray: Boolean = true) {
    val paint = Paint()
    val colorMatrix = ColorMatrix()
    // Passing false sets saturation 1, which restores normal colours but keeps the hardware layer.
    colorMatrix.setSaturation(if (isGray) 0f else 1f)
    paint.colorFilter = ColorMatrixColorFilter(colorMatrix)
    // 将画笔应用到视图
    this.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
}

fun TextView.color(color: String) {
    // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
    setTextColor(Color.parseColor(color))
}

fun TextView.formatCommentCount(count: Int) {
    // Zero or negative counts show the text label instead of a number. The same rule holds for the
    // four formatters below.
    this.text = if (count > 0) FormatUtils.formatCount(count) else "评论"
}

fun TextView.formatUnLikeCount(count: Int) {
    this.text = if (count > 0) FormatUtils.formatCount(count) else "踩"
}

fun TextView.formatLikeCount(count: Int) {
    this.text = if (count > 0) FormatUtils.formatCount(count) else "赞"
}

fun TextView.formatHappyCount(count: Int) {
    this.text = if (count > 0) FormatUtils.formatCount(count) else "欢乐"
}

fun TextView.formatCollectCount(count: Int) {
    this.text = if (count > 0) FormatUtils.formatCount(count) else "收藏"
}

fun TextView.defaultName(s: String?) {
    // Null and empty names both get the fallback name.
    this.text = if (s.isNullOrEmpty()) "3DM用户" else s
}


/**
 * @param inText SpannableStringBuilder
 */
fun TextView.setTextInTopic(
    inText: SpannableStringBuilder,
    list: List<AddTopicBean>?,
    click: ((AddTopicBean) -> Unit)? = null
) {

    // The buffer must be Spannable so that addTopicStyle can attach spans.
    setText(inText, TextView.BufferType.SPANNABLE)
    // Emoji are replaced before topic styling, so topic indices are found in the text after each
    // emoji has shrunk to one character.
    setTextIncludeEmoji()
    addTopicStyle(list, click)
    // Without a movement method the ClickableSpans would not receive taps.
    movementMethod = CustomMovementMethod.getInstance()
}

fun TextView.setTextInTopic(inText: String, list: List<AddTopicBean>? = null, click: ((AddTopicBean) -> Unit)? = null) {
    // With no topics only the emoji pass runs, and the movement method is left unchanged.
    if (list == null || list.isEmpty()) {
        this.text = inText
        setTextIncludeEmoji()
    } else {
        setText(inText, TextView.BufferType.SPANNABLE)
        setTextIncludeEmoji()
        addTopicStyle(list, click)
        this.movementMethod = CustomMovementMethod.getInstance()
    }
}

/**
 * 判断不为空
 * @receiver Any?
 * @param notNullAction 不为空时执行
 * @param nullAction 为空时执行
 */
inline fun Any?.notNull(
  crossinline notNullAction: (_this: Any) -> Unit,
  crossinline nullAction: () -> Unit
) {

// Exactly one of the two actions runs.
if (this == null) {
    nullAction()
} else {
    notNullAction(this)
}

}

inline fun TextView.compoundDrawables(
    width:Int,
    height:Int,
    top: Drawable?=null,
    bottom: Drawable?=null,
    left: Drawable?=null,
    right: Drawable?=null
) {

    // setCompoundDrawables draws only drawables that have bounds, so each given drawable gets the
    // same width and height first.
    top?.setBounds(0,0,width,height)
    bottom?.setBounds(0,0,width,height)
    left?.setBounds(0,0,width,height)
    right?.setBounds(0,0,width,height)
    // The platform order is left, top, right, bottom, not the order of this function's parameters.
    setCompoundDrawables(left,top,right,bottom)
}

fun View.visible(){
    this.visibility = View.VISIBLE
}

fun View.gone(){
    this.visibility = View.GONE
}

fun View.invisible(){
    this.visibility = View.INVISIBLE
}

/**
 * Hidden views here are GONE, so they take no space in the layout.
 */
fun View.visibleOrGone(visibly: Boolean){
    this.visibility = if(visibly)View.VISIBLE else View.GONE
}

fun View.visibleOrInvisible(visibly: Boolean){
    // Hidden views here are INVISIBLE, so they keep their space in the layout.
    this.visibility = if(visibly)View.VISIBLE else View.INVISIBLE
}

/**
 * 去掉千分符为正常处理
 * @receiver String
 * @return Double
 */
fun String.normalizePrice(): Double {
    var param = 0.00
    try {
        // Thousands separators are removed before parsing, so "1,234.5" becomes 1234.5. Any
        // unparsable string returns 0.0.
        param = this.replace(",", "").toDouble()
    } catch (e: NumberFormatException) {
        param
    }
    return param
}

//添加文字后，添加一个图片
inline fun SpannableStringBuilder.image(context: Context,width:Int,height:Int,icon:Int){
    val iconDraw = ContextCompat.getDrawable(
        context,
        icon
    )
    // The resource must resolve to a drawable, or the !! throws.
    iconDraw!!.setBounds(
        0,
        0,
        width,
        height
    )
    // 创建 ImageSpan
    val imageSpanEnd = ImageSpan(
        iconDraw,
        ImageSpan.ALIGN_CENTER
    )
    val start: Int = this.length
    // A single space is appended as the character that carries the image, so the icon always
    // follows the existing text.
    this.append(" ")

    this.setSpan(
        imageSpanEnd,
        start,
        this.length,
        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
    )
}


/**
 * Only the first "¥" and the first "." are used. Without "¥" the text is set unstyled.
 */
fun TextView.formatPrice(price: String, endColor: Int?=null, prefixScale : Float? = null, endFixScale : Float? = null, isModifyStart: Boolean = false) {
    val text = SpannableStringBuilder(price)
    val index = price.indexOf("¥")
    if (index != -1) {
        if (price.indexOf(".") != -1) {
            // For "¥12.50", the "." at index 3 gives the span 3..6 at 0.7 size, and "¥" at 0..1
            // gets 0.8. endColor then colours 0..6.
            text.setSpan(
                RelativeSizeSpan(endFixScale?: 0.7f),
                text.indexOf(".") ,
                text.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            text.setSpan(
                RelativeSizeSpan(prefixScale?: 0.8f),
                text.indexOf("¥") ,
                text.indexOf("¥") + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            if (endColor != null) {
                text.setSpan(
                    ForegroundColorSpan(endColor),
                    text.indexOf("¥") ,
                    text.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        } else {
            text.setSpan(
                RelativeSizeSpan(prefixScale?: 0.8f),
                text.indexOf("¥") ,
                text.indexOf("¥") + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // Shrinks any text before the "¥". In "Now ¥12.50" the span is 0..4, at prefixScale if
        // given, else 0.7.
        if (isModifyStart) {
            text.setSpan(
                RelativeSizeSpan(prefixScale?: 0.7f), 0, text.indexOf("¥") , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
    setText(text, TextView.BufferType.SPANNABLE)
}


fun TextView.formatPrice2(price: String, endColor: Int?=null,prefixSize:Int?=null, endFixSize : Int?=null) {
    val text = SpannableStringBuilder(price)
    // Styling needs both "." and "¥"; otherwise the text is set plain.
    if (price.indexOf(".") != -1 && price.indexOf("¥") != -1) {

        // The sizes are pixels derived from textSize. At 40 px text, the decimal part gets 24 px
        // and "¥" gets 32 px.
        text.setSpan(
            AbsoluteSizeSpan(endFixSize?:(0.6f * this.textSize).toInt()),
            text.indexOf(".") ,
            text.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        text.setSpan(
            AbsoluteSizeSpan(prefixSize?:(0.8f * this.textSize).toInt()),
            text.indexOf("¥") ,
            text.indexOf("¥") + 1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        if (endColor != null) {
            text.setSpan(
                ForegroundColorSpan(endColor),
                text.indexOf("¥") ,
                text.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
    setText(text, TextView.BufferType.SPANNABLE)
}
