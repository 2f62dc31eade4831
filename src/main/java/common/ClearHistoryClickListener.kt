package common

import android.view.View
import com.evsazo.game.greendao.SearchShopHistoryManager
import com.evsazo.game.ui.activity.ShopSearchActivity

/** Clears the history of its host screen. */
class ClearHistoryClickListener(private val host: Any, private val flag: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (host) {
            is ShopSearchActivity -> {
                SearchShopHistoryManager.getInstance().deleteAllHistory()
                host.historyAdapter?.clear()
            }
        }
    }
}
