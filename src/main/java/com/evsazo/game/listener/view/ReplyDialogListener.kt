package com.evsazo.game.listener.view

import com.evsazo.game.api.beans.BaseBean
import io.reactivex.rxjava3.core.Observable

interface ReplyDialogListener {
    fun openCamera()
    fun selectPhoto()
    /**
     * Receives the Observable, not its result.
     */
    fun sendReply(it: Observable<BaseBean>)
}
