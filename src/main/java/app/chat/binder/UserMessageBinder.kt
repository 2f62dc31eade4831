/*
 * Shows one user message as the text of a button in the shape_text_button layout.
 */
package app.chat.binder

import binder.BaseBinder
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evsazo.game.R
import com.evsazo.game.ui.liaoliao.chat.BinderChatViewType
import app.ui.binding.ShapeTextButtonBinding

class UserMessageBinder(
    private val string: String,
) : BaseBinder<BinderChatViewType>(BinderChatViewType.User) {

    class UserMessageViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun layoutId(): Int {
        return R.layout.shape_text_button
    }

    override fun createViewHolder(v: View): RecyclerView.ViewHolder {
        return UserMessageViewHolder(v)
    }

    override fun bindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The holder caches no views, so the binding is rebuilt from itemView on every bind and
        // then given the message fixed at construction.
        val binding = ShapeTextButtonBinding.bind(viewHolder.itemView)
        binding.button.text = string
    }
}
