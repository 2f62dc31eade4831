package com.evsazo.game.ui.fragment

import com.evsazo.game.utils.AppUtils
import ng.f_2
import ua.o_2

internal object WishErrorHandler : f_2<Throwable> {
    /**
     * Same handling as CollectErrorHandler for request failures.
     */
    override fun accept(t: Throwable) {
        o_2.i(AppUtils.getRequestException(t))
    }
}
