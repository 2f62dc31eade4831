package common

import android.view.View
import com.evsazo.game.greendao.SearchShopHistoryManager
import com.evsazo.game.ui.activity.GeneralSettingActivity
import com.evsazo.game.ui.activity.ShopSearchActivity
import util2.CacheUtils

/** A screen's click handler, chosen by the host it is made for (index as the host passes it). */
class ClearHistoryClickListener(private val host: Any, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (host) {
            is GeneralSettingActivity -> {
                CacheUtils.clearCache(host)
                host.calculateCacheSize()
            }
            // Clears the search history.
            is ShopSearchActivity -> {
                SearchShopHistoryManager.getInstance().deleteAllHistory()
                host.historyAdapter?.clear()
            }
        }
    }
}
