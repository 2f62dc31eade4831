/*
 * Callbacks of the shop search screen, each holding the activity. One is an Rx observer that drops
 * a history row once a delete reports back, one reruns the search with the search box's current
 * text, and one opens a result's shop page. The shop page receives aid, arcurl and litpic under
 * the extras "aid", "arcurl" and "pic".
 */
package listeners

import android.content.Intent
import android.view.View
import com.evsazo.game.api.beans.shop.Shop
import com.evsazo.game.ui.activity.ShopGameDetailActivity
import com.evsazo.game.ui.activity.ShopSearchActivity
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

// Listeners of ShopSearchActivity.

/** Takes a deleted term out of the history list. */
class DeleteHistoryObserver(private val activity: ShopSearchActivity, private val position: Int) : Observer<Boolean> {
    override fun onNext(t: Boolean) {
        // Runs for any emitted value, true or false, and removes the row at the position fixed
        // when this observer was made; a null historyAdapter makes it a no-op.
        activity.historyAdapter?.remove(position)
    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
    }

    override fun onComplete() {
    }

    override fun onSubscribe(d: Disposable) {
    }
}

/** The error view searches the current term again. */
class ErrorViewRetryListener(private val activity: ShopSearchActivity, private val flag: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // The term is read at tap time, so any edit made since the failed search is what gets
        // searched.
        activity.searchShops(activity.binding.searchInfo.text.toString())
    }
}

/** A result opens the game's shop page. */
class ShopItemClickListener(private val activity: ShopSearchActivity, private val item: Shop, private val flag: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.startActivity(
            Intent(activity, ShopGameDetailActivity::class.java).putExtra("aid", item.aid).putExtra("arcurl", item.arcurl).putExtra("pic", item.litpic)
        )
    }
}
