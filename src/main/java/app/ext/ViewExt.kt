/*
 * Builds styled Android views and text: clickable spans appended to builders, small rounded tag
 * labels, rounded preset-prompt chips, and error-state prompts on a ProgressWidget that carry a
 * tappable login link. Tag labels take their background from createRoundRectDrawable, and
 * appendClickableText wraps createClickableSpan. The two keyBoardListener functions turn
 * soft-input height callbacks into a cold Flow. The listener is registered when collection starts
 * and unregistered when the collector cancels.
 */
package app.ext

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.TextView

import app.emoji2.EmojiUtils
import common.SpannableHelper

import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SizeUtils
import com.netease.yunxin.kit.chatkit.ui.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.evsazo.game.api.beans.aiChat.PresetPromptRandom
import com.evsazo.game.busibase.view.ShapeTextView
import com.evsazo.game.ui.activity.LoginActivity
import com.evsazo.game.ui.widgets.ProgressWidget

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

fun createClickableSpan(
    color: Int?,
    isUnderlineText: Boolean,
    onClick: (View) -> Unit
): ClickableSpan {
    // Colour and underline are set in updateDrawState, which the text layout calls when the span
    // is drawn, so they replace the TextView's default link styling.
    return object : ClickableSpan() {
        override fun onClick(widget: View) {
            onClick.invoke(widget)
        }

        override fun updateDrawState(ds: TextPaint) {
            // A null color falls back to the paint's linkColor, which is the TextView's own link
            // colour.
            ds.color = color ?: ds.linkColor  // 自定义链接文字颜色
            ds.isUnderlineText = isUnderlineText   // 是否显示下划线
        }
    }
}

fun EditText.insertTag(item: String) {
    // The tag is inserted at the cursor (selectionStart). It is first run through
    // EmojiUtils.addEmojiSpans with the argument 1.
    text?.insert(selectionStart, EmojiUtils.addEmojiSpans(context, SpannableString(item), 1))
}

fun SpannableStringBuilder.appendClickableText(
    text: CharSequence?,
    color: Int?,
    isUnderlineText: Boolean,
    onClick: (View) -> Unit
): SpannableStringBuilder {
    val clickableSpan = createClickableSpan(color, isUnderlineText, onClick)
    // Capturing length before append gives the span range. For example, appending "abc" to a
    // builder of length 5 marks 5..8. With SPAN_INCLUSIVE_EXCLUSIVE, text inserted later at the
    // start joins the link, but text inserted at the end does not.
    val startIndex = length
    append(text)
    setSpan(clickableSpan, startIndex, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    // Returns the same builder so calls can be chained.
    return this
}

fun createTagView(context: Context, tag: String, type: Int): View {
    val cornerRadius: Float =
        SizeUtils.dp2px(4f).toFloat()
    val footerShape: Drawable = createRoundRectDrawable(
        cornerRadius,
        cornerRadius,
        cornerRadius,
        cornerRadius,
        0.0f, Color.parseColor(
            when (type) {
                // Types 0 and 1 share one background and text colour pair; any other type uses the
                // second pair.
                0, 1 -> "#F3F8FF"
                else -> "#F4F6F8"
            }
        )
    )
    val footerView = TextView(context).apply {
        textSize = 9.0f
        text = tag
        setPadding(SizeUtils.dp2px(4f), SizeUtils.dp2px(1f), SizeUtils.dp2px(4f), SizeUtils.dp2px(1f))
        // Together with one line and END ellipsizing, maxEms of 5 caps the tag's width, so longer
        // tags end in an ellipsis.
        maxEms = 5
        maxLines = 1
        ellipsize = TextUtils.TruncateAt.END
        setTextColor(
            Color.parseColor(
                when (type) {
                    0, 1 -> "#559FFF"
                    else -> "#888888"
                }
            )
        )
        setBackground(footerShape)
        gravity = Gravity.CENTER
    }
    return footerView
}

fun createRoundRectDrawable(
    leftCorner: Float,
    rightCorner: Float,
    bottomLeftCorner: Float,
    bottomRightCorner: Float,
    strokeWidth: Float,
    fillColor: Int
): Drawable {
    // 创建圆角矩形的形状
    val outerRadii = floatArrayOf(
        leftCorner, leftCorner,
        rightCorner, rightCorner,
        bottomLeftCorner, bottomLeftCorner,
        bottomRightCorner, bottomRightCorner
    )

    // strokeWidth insets the inner rectangle equally on all four sides. RoundRectShape draws only
    // the band between the outer and inner outlines, and innerRadii reuse the outer corner values.
    val insetRect = RectF(strokeWidth, strokeWidth, strokeWidth, strokeWidth)

    val innerRadii = floatArrayOf(
        leftCorner, leftCorner,
        rightCorner, rightCorner,
        bottomLeftCorner, bottomLeftCorner,
        bottomRightCorner, bottomRightCorner
    )

    // 创建形状
    val shape = RoundRectShape(
        outerRadii,
        insetRect,
        innerRadii
    )

    // 创建 ShapeDrawable 并设置形状和颜色
    val shapeDrawable = ShapeDrawable(shape)
    shapeDrawable.paint.color = fillColor

    return shapeDrawable
}

/**
 * Ends both the refresh and the load-more state, so callers can use it after any request without
 * tracking which one was running.
 */
fun SmartRefreshLayout.resetRefreshLayout() {
    finishRefresh()
    finishLoadMore()
}

/**
 * Each soft-input change emits the reported height. trySend does not suspend, so a height that
 * cannot be buffered is dropped. awaitClose keeps the flow open until the collector cancels, then
 * unregisters through the activity's window.
 */
fun Activity.keyBoardListener(): Flow<Int> = callbackFlow {
    //获取View实际显示发生改变的高度
    val listener: KeyboardUtils.OnSoftInputChangedListener =
        KeyboardUtils.OnSoftInputChangedListener { height ->
            trySend(height)
        }

    KeyboardUtils.registerSoftInputChangedListener(this@keyBoardListener, listener)
    awaitClose {
        KeyboardUtils.unregisterSoftInputChangedListener(window)
    }
}

/**
 * Same behaviour as the Activity version, but registers and unregisters on this Window directly.
 */
fun Window.keyBoardListener(): Flow<Int> = callbackFlow {
    //获取View实际显示发生改变的高度
    val listener: KeyboardUtils.OnSoftInputChangedListener =
        KeyboardUtils.OnSoftInputChangedListener { height ->
            trySend(height)
        }

    KeyboardUtils.registerSoftInputChangedListener(this@keyBoardListener, listener)
    awaitClose {
        KeyboardUtils.unregisterSoftInputChangedListener(this@keyBoardListener)
    }
}

fun ViewGroup.addPresetPromptView(
    presetPromptRandom: PresetPromptRandom,
    textViewLayoutParams: () -> ViewGroup.LayoutParams,
    onClick: ((PresetPromptRandom) -> Unit)?
) {
    // Radius and back colour are set on shapeDelegate. The update() call in also then applies them
    // once the view is configured.
    val textView = ShapeTextView(context, null).apply {
        shapeDelegate.apply {
            setRadius(SizeUtils.dp2px(17f))
            setBackColor(Color.parseColor("#FFFFFF"))
        }
        text = presetPromptRandom.presetPrompt
        setPadding(
            SizeUtils.dp2px(12f),
            SizeUtils.dp2px(8f),
            SizeUtils.dp2px(12f),
            SizeUtils.dp2px(8f)
        )
        setTextSize(13f)
        setTextColor(Color.parseColor("#222222"))
        gravity = Gravity.CENTER
        // The factory lambda is called once for each chip added.
        layoutParams = textViewLayoutParams()
        setOnClickListener {
            // With a null onClick, the chip still takes taps, because setOnClickListener makes it
            // clickable, but nothing happens.
            onClick?.invoke(presetPromptRandom)
        }
    }.also {
        it.shapeDelegate.update()
    }
    addView(textView)
}

fun ProgressWidget.toggleLoading(loading: Boolean) {
    if (loading) {
        showLoading()
    }
}

fun ProgressWidget.showLoginPrompt() {

    // Switches to the error state and hides the action button. LinkMovementMethod is set on the
    // text view so that the ClickableSpan in the prompt receives taps.
    showError()
    setErrorImage(R.mipmap.ic_empty, R.id.switcher_iv_image)
    findViewById<View>(R.id.switcher_tv_button).visibility = View.GONE
    findViewById<TextView>(R.id.switcher_tv_text).movementMethod =
        LinkMovementMethod.getInstance()
    val prompt = SpannableHelper.createStyledSpan("你还没有登录", "#000000", 0, null)
    prompt.append(SpannableHelper.createStyledSpan(" 去登录 ", "#3873E8", 0, object :
        ClickableSpan() {

        override fun onClick(view: View) {
            // LoginActivity starts only when the widget's context is an Activity; otherwise the
            // tap does nothing.
            if (context is Activity) {
                (context as Activity)
                    .startActivity(Intent(context, LoginActivity::class.java))
            }
        }

        // Because super is not called, the default link colour and underline are not applied. This
        // override only resets linear text and the typeface.
        override fun updateDrawState(ds: TextPaint) {
            ds.isLinearText = false
            ds.typeface = Typeface.DEFAULT
        }
    }))
    setErrorText(prompt)
}

/**
 * Uses the same error layout as showLoginPrompt, but the link calls the supplied onFinish instead
 * of starting an activity.
 */
fun ProgressWidget.showSteamLoginPrompt(onFinish: () -> Unit) {

    showError()
    setErrorImage(R.mipmap.ic_empty, R.id.switcher_iv_image)
    findViewById<View>(R.id.switcher_tv_button).visibility = View.GONE
    findViewById<TextView>(R.id.switcher_tv_text).movementMethod =
        LinkMovementMethod.getInstance()
    val prompt = SpannableHelper.createStyledSpan("暂未登录Steam", "#A5A5A5", 0, null)
    prompt.append(SpannableHelper.createStyledSpan(" 去登录 ", "#056DE8", 0, object :
        ClickableSpan() {

        override fun onClick(widget: View) {
            onFinish()
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.isLinearText = false
            ds.typeface = Typeface.DEFAULT
        }
    }))
    setErrorText(prompt)
}
