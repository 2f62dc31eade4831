package com.evsazo.game.ui.fragment

import com.evsazo.game.utils.AppUtils
import io.reactivex.rxjava3.functions.Consumer
import com.hjq.toast.Toaster

internal object CollectErrorHandler : Consumer<Throwable> {
    /**
     * Request failures reach Toaster.show as text from AppUtils.getErrorMessage.
     */
    override fun accept(t: Throwable) {
        Toaster.show(AppUtils.getErrorMessage(t))
    }
}
