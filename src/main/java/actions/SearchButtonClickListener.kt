package actions

import android.view.View
import com.evsazo.game.ui.activity.ShopSearchActivity

/** The search button: as the keyboard's search key, the term is kept in the history and searched. */
class SearchButtonClickListener(private val activity: ShopSearchActivity, private val flag: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val text = activity.binding.searchInfo.text.toString()
        if (text.isNotEmpty()) {
            activity.saveSearchHistory(text)
            activity.searchShops(text)
        }
    }
}
