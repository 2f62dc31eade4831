/*
 * Binds each SteamData into the layout the caller passes in, which must contain iv_avatar,
 * tv_nickname and person_status_text.
 */
package adapter

import android.widget.ImageView
import app.util2.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evsazo.game.R
import com.evsazo.game.api.beans.game.account.SteamData

/** One Steam friend of SteamFriendActivity: avatar, name, and whether they are online. */
class SteamFriendAdapter(layoutResId: Int, data: MutableList<SteamData>?) :
    BaseQuickAdapter<SteamData, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: SteamData) {
        // Uses avatarfull when it is not null; otherwise it falls back to avatar.
        ImageLoader.getInstance().loadCircle(item.avatarfull ?: item.avatar, holder.getView<ImageView>(R.id.iv_avatar))
        holder.setText(R.id.tv_nickname, item.personaname)
        // Only personastate 0 counts as offline (离线); every other state shows online (在线).
        holder.setText(R.id.person_status_text, if (item.personastate == 0) "离线" else "在线")
    }
}
