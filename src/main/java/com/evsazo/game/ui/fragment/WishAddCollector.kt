/*
 * Handles the server's reply to adding a game to the wishlist: success broadcasts the collect
 * event and refreshes the follow button, failure toasts the server message.
 */
package com.evsazo.game.ui.fragment

import com.evsazo.game.api.beans.BaseBean
import com.evsazo.game.api.beans.game.GameDetailNewBean
import com.evsazo.game.constant.GameCollectEvent
import io.reactivex.rxjava3.functions.Consumer
import org.greenrobot.eventbus.EventBus
import com.hjq.toast.Toaster

internal class WishAddCollector(
    private val fragment: GameDetailFragment,
    private val bean: GameDetailNewBean
) : Consumer<BaseBean> {
    override fun accept(value: BaseBean) {
        if (value.isSuccess){
            // Sticky, so subscribers registered later still receive the latest collect state.
            EventBus.getDefault().postSticky(
                GameCollectEvent(
                    isFromGame = true,
                    isCollect = true
                )
            )
            // onSale holds only for sellStatus 1; a null category counts as 0, so isDlc needs
            // category 2.
            fragment.updateFollowButton(
                isSellingMain = bean.sellStatus == 1,
                isFollowed = true,
                status = bean.wishListStatus,
                isDlc = (bean.category?:0) == 2
            )
            // Set after the button update, which reads sellStatus, wishListStatus and category but
            // not followStatus.
            bean.followStatus = 1
        } else {
            Toaster.show(value.msg)
        }
    }
}
