/*
 * Draws the chat greeting row from the IntroduceBean given at construction: the character image,
 * loaded with Glide, and the welcome text. The binder is registered under the Hello view type and
 * inflates guideline_text. Its view holder holds no references, so all view lookup happens during
 * binding.
 */
package app.chat.binder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import binder.BaseBinder
import com.bumptech.glide.Glide
import com.evsazo.game.R
import com.evsazo.game.api.beans.aiChat.IntroduceBean
import com.evsazo.game.ui.liaoliao.chat.BinderChatViewType
import app.ui.binding.GuidelineTextBinding

class HelloBinder(
    val bean: IntroduceBean,
) :
    BaseBinder<BinderChatViewType>(BinderChatViewType.Hello) {
    override fun getLayoutId(): Int {
        return R.layout.guideline_text
    }

    override fun createViewHolder(v: View): RecyclerView.ViewHolder {
        return HelloViewHolder(v)
    }

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The view binding is looked up again on each bind because HelloViewHolder keeps none; the
        // image is center-cropped into imageView.
        GuidelineTextBinding.bind(viewHolder.itemView).run {
            Glide.with(viewHolder.itemView.context)
                .load(bean.characterUrl)
                .centerCrop()
                .into(imageView)
            textView.text = bean.welcomeMessage
        }
    }

    class HelloViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
