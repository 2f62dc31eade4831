/*
 * RxJava error consumer that turns any Throwable into a readable message and shows it as a toast,
 * without rethrowing.
 */
package com.evsazo.game.ui.fragment

import com.evsazo.game.utils.AppUtils
import app.util2.ToastUtils2

object ErrorToastConsumer : io.reactivex.rxjava3.functions.Consumer<Throwable> {

    override fun accept(it: Throwable) {
        ToastUtils2.showDefaultToast(AppUtils.getErrorMessage(it))
    }
}
