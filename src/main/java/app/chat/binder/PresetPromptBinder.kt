/*
 * Shows a column of preset prompt buttons in a chat list row and reports which one is tapped. On
 * each bind it empties the row's LinearLayout and inflates one shape_item view per
 * PresetPromptRandom, in array order. The first and last entries get larger outer margins than the
 * ones in between. Taps go to the optional onClick callback given at construction.
 */
package app.chat.binder

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import binder.BaseBinder
import com.blankj.utilcode.util.SizeUtils
import com.evsazo.game.R
import com.evsazo.game.api.beans.aiChat.PresetPromptRandom
import com.evsazo.game.ui.liaoliao.chat.BinderChatViewType
import app.ui.binding.LinearRootBinding
import app.ui.binding.ShapeItemBinding

class PresetPromptBinder(
    val randoms: Array<PresetPromptRandom>,
    private val onClick: ((PresetPromptRandom) -> Unit)?
) :
    BaseBinder<BinderChatViewType>(BinderChatViewType.Recommended) {
    override fun getLayoutId(): Int {
        return R.layout.linear_root
    }

    override fun createViewHolder(v: View): RecyclerView.ViewHolder {
        return PresetViewHolder(v)
    }

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {

        LinearRootBinding.bind(viewHolder.itemView).run {
            // Removing the old children first stops a recycled row from stacking the prompts of
            // earlier binds.
            root.removeAllViews()
            // Wrapping the nullable onClick gives the extension a non-null lambda, so with no
            // callback a tap does nothing.
            root.addPresetPrompts(randoms) {
                onClick?.invoke(it)
            }
        }
    }

    fun LinearLayout.addPresetPrompts(msg: Array<PresetPromptRandom>, onClick: (PresetPromptRandom) -> Unit) {

        msg.forEachIndexed { index, prompt ->
            // 为预设项创建按钮
            val textView = LayoutInflater.from(context)
                .inflate(R.layout.shape_item, this, false)

            ShapeItemBinding.bind(textView).run {
                // 设置字符串文本
                textLabel.text = prompt.presetPrompt

                // 设置布局参数，调整垂直间距
                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    // Index 0 is checked before msg.size - 1, so a single prompt gets the
                    // first-item margins, 9dp top and 4dp bottom. With three prompts the
                    // top/bottom margins are 9/4, 4/4 and 4/9.
                    when (index) {
                        0 -> {
                            // 第一个元素（最上面）：上下边距为 9dp 和 4dp
                            topMargin = SizeUtils.dp2px(9f)
                            bottomMargin = SizeUtils.dp2px(4f)
                        }
                        msg.size - 1 -> {
                            // 最后一个元素（最下面）：上下边距为 4dp 和 9dp
                            topMargin = SizeUtils.dp2px(4f)
                            bottomMargin = SizeUtils.dp2px(9f)
                        }
                        else -> {
                            // 中间的元素：边距为 4dp
                            topMargin = SizeUtils.dp2px(4f)
                            bottomMargin = SizeUtils.dp2px(4f)
                        }
                    }
                }

                // 添加点击事件监听器
                root.setOnClickListener {
                    // Each listener captures its own prompt, so a tap reports the prompt that was
                    // shown on that view.
                    onClick.invoke(prompt)
                }

                // 将按钮添加到容器中
                addView(textView, layoutParams)
            }
        }
    }

    class PresetViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
