/*
 * Marks the tapped cancel reason by storing its id as the adapter's selectedId, then redraws every
 * row so the old mark clears. The adapter must be ShopCancelOrderTypeActivity.CancelTypeAdapter,
 * or the cast throws.
 */
package listener

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.evsazo.game.ui.activity.ShopCancelOrderTypeActivity

/** Checks the tapped cancel reason; its id is what the submit sends. */
class CancelTypeClickListener(private val activity: ShopCancelOrderTypeActivity) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val types = adapter as ShopCancelOrderTypeActivity.CancelTypeAdapter
        types.selectedId = types.data[position].id
        types.notifyDataSetChanged()
    }
}
