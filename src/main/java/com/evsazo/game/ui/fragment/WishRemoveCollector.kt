/*
 * Handles the server's reply to removing a game from the wishlist, broadcasting the uncollect
 * state and refreshing the follow button on success.
 */
package com.evsazo.game.ui.fragment

import com.evsazo.game.api.beans.BaseBean
import com.evsazo.game.api.beans.game.GameDetailNewBean
import com.evsazo.game.constant.GameCollectEvent
import io.reactivex.rxjava3.functions.Consumer
import org.greenrobot.eventbus.EventBus
import com.hjq.toast.Toaster

internal class WishRemoveCollector(
    private val fragment: GameDetailFragment,
    private val bean: GameDetailNewBean
) : Consumer<BaseBean> {
    override fun accept(value: BaseBean) {
        // Mirrors WishAddCollector: on success isCollect and isFollowing are false and
        // followStatus becomes 0; otherwise value.msg goes to Toaster.show.
        if (value.isSuccess) {
            // The sticky post replaces the earlier collect event, so later subscribers see the
            // removal.
            EventBus.getDefault().postSticky(GameCollectEvent(isFromGame = true, isCollect = false))
            // sellStatus 1 marks the main game as on sale; category 2, with null read as 0, marks
            // a DLC.
            fragment.updateFollowButton(
                isSellingMain = bean.sellStatus == 1,
                isFollowed = false,
                status = bean.wishListStatus,
                isDlc = (bean.category?:0) == 2
            )
            bean.followStatus = 0
        } else {
            Toaster.show(value.msg)
        }
    }
}
