package bc

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.evsazo.game.ui.activity.DynamicDetailActivity
import com.evsazo.game.ui.activity.GameDetailActivity
import com.evsazo.game.ui.activity.GameDetailVm
import com.evsazo.game.ui.activity.GameReplysActivity
import com.evsazo.game.ui.activity.PrintErrorHandler
import com.evsazo.game.ui.activity.RefreshAfterResultHandler
import com.evsazo.game.ui.activity.ShopGameDetailActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

/**
 * A button of its host screen. On the old game detail the favorite icon (its tag the current
 * state, 1 favorited) adds or removes the game from favorites, then the state is read again; on
 * the old replies list the comment icon opens a reply to the comment.
 */
class ClickListenerAdapter(private val host: Any, private val flag: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (host) {
            is ShopGameDetailActivity -> host.finish()
            is DynamicDetailActivity -> host.finish()
            is GameDetailActivity -> host.addDisposable(
                ViewModelProvider(host)[GameDetailVm::class.java].submitGameAction(
                    if (v?.tag == 1) "cancelfavorite" else "favorite", host.intent.getStringExtra("arcurl").orEmpty(), 0,
                    host.intent.getIntExtra("aid", 0), host.intent.getIntExtra("showType", 0), null, true
                ).observeOn(AndroidSchedulers.mainThread()).subscribe(RefreshAfterResultHandler(host), PrintErrorHandler)
            )
            is GameReplysActivity -> host.reply(0, "")
        }
    }
}
