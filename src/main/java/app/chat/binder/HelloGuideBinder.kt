/*
 * Builds the greeting row of a chat list: an avatar, a greeting title and a column of tappable
 * suggested prompts, all fixed when the binder is constructed. On each bind the holder loads the
 * image, sets the title, empties the prompt column and refills it from the randoms list. A tapped
 * prompt's own text is reported back through onClick.
 */
package app.chat.binder

import binder.BaseBinder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.evsazo.game.R
import com.evsazo.game.ui.liaoliao.chat.BinderChatViewType

class HelloGuideBinder(
    private val aiImage: String?,
    private val greeting: String?,
    private val randoms: List<String>,
    val onClick: ((String) -> Unit)?
) : BaseBinder<BinderChatViewType>(BinderChatViewType.SceneGuideHello) {

    inner class HelloGuideViewHolder(v: View) : RecyclerView.ViewHolder(v) {

        private val titleView = v.findViewById<TextView>(R.id.title)
        private val containerLayout = v.findViewById<LinearLayout>(R.id.containerLayout)
        private val imageView = v.findViewById<ImageView>(R.id.imageView)

        /**
         * Inflates one item per prompt and puts a 5dp Space only between neighbours. Two prompts
         * give three children (prompt, space, prompt), and an empty list adds nothing.
         */
        fun addRandoms(randoms: List<String>, onClick: ((String) -> Unit)?) {
            randoms.forEachIndexed { index, promptRandom ->
                val view =
                    LayoutInflater.from(containerLayout.context).inflate(
                        R.layout.item_hello_guide_fbd,
                        containerLayout,
                        false
                    )
                view.findViewById<TextView>(R.id.titleText).text = promptRandom
                view.setOnClickListener {
                    // The callback receives the prompt text itself; with a null onClick the tap
                    // does nothing.
                    onClick?.invoke(promptRandom)
                }
                containerLayout.addView(view)
                if (index < randoms.size - 1) {
                    // 添加间距
                    containerLayout.addView(
                        Space(containerLayout.context),
                        LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            SizeUtils.dp2px(5f)
                        )
                    )
                }
            }
        }

        fun clearRandoms() {
            containerLayout.removeAllViews()
        }

        fun loadImage(image: String?) {
            // Crops the loaded picture to a circle; the image string is handed to Glide as given.
            Glide.with(itemView.context).load(image).circleCrop().into(imageView)
        }

        fun bindTitle(title: String?) {
            titleView.text = title
        }
    }

    override fun layoutId(): Int {
        return R.layout.item_chat_hello_guide_fbd
    }

    override fun createViewHolder(v: View): RecyclerView.ViewHolder {
        return HelloGuideViewHolder(v)
    }

    override fun bindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        position: Int
    ) {
        if (viewHolder is HelloGuideViewHolder) {
            viewHolder.loadImage(aiImage)
            viewHolder.bindTitle(greeting)
            // Holders are reused, so clearing first keeps prompts from an earlier bind from piling
            // up under the new ones.
            viewHolder.clearRandoms()
            viewHolder.addRandoms(randoms, onClick)
        }
    }
}
