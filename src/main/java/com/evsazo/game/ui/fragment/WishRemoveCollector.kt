package com.evsazo.game.ui.fragment

import com.evsazo.game.api.beans.BaseBean
import com.evsazo.game.api.beans.game.GameDetailNewBean
import com.evsazo.game.constant.GameCollectEvent
import ng.f_2
import qk.c_2
import ua.o_2

internal class WishRemoveCollector(
    private val fragment: GameDetailFragment,
    private val bean: GameDetailNewBean
) : f_2<BaseBean> {
    override fun accept(value: BaseBean) {
        // Mirrors WishAddCollector: on success isCollect and isFollowing are false and
        // followStatus becomes 0; otherwise value.msg goes to o_2.i.
        if (value.isSuccess) {
            c_2.c().p(GameCollectEvent(isRefresh = true, isCollect = false))
            fragment.updateFollowButton(
                onSale = bean.sellStatus == 1,
                isFollowing = false,
                wishlistStatus = bean.wishListStatus,
                hasBtnGiff = (bean.category?:0) == 2
            )
            bean.followStatus = 0
        } else {
            o_2.i(value.msg)
        }
    }
}
