package com.evsazo.game.ui.fragment

import com.evsazo.game.utils.AppUtils
import ng.f_2
import ua.o_2

internal object CollectErrorHandler : f_2<Throwable> {
    /**
     * Request failures reach o_2.i as text from AppUtils.getRequestException.
     */
    override fun accept(t: Throwable) {
        o_2.i(AppUtils.getRequestException(t))
    }
}
