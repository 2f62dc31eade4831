package bc

import android.view.View
import com.evsazo.game.ui.activity.GameReplysActivity

/** A click on its host's view; on the old replies list the comment's like count likes or unlikes the comment. */
class EditClickHandler(private val host: Any, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (host) {
            is GameReplysActivity -> host.comment?.let {
                val praised = it.praise == 1
                host.setPraise(it.id, praised)
                it.praise = if (praised) 0 else 1
                it.goodcount += if (praised) -1 else 1
                host.bind.dynamicZanCount.text = it.goodcount.toString()
            }
        }
    }
}
