/*
 * Shows any wishlist request failure as a toast, using AppUtils.getErrorMessage for the text.
 */
package com.evsazo.game.ui.fragment

import com.evsazo.game.utils.AppUtils
import io.reactivex.rxjava3.functions.Consumer
import com.hjq.toast.Toaster

internal object WishErrorHandler : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Toaster.show(AppUtils.getErrorMessage(t))
    }
}
