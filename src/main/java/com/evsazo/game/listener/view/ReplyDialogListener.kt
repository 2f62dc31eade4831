package com.evsazo.game.listener.view

import com.evsazo.game.api.beans.BaseBean
import app.reactive.ApiCall

interface ReplyDialogListener {
    fun openCamera()
    fun selectPhoto()
    /**
     * Receives the ApiCall, not its result.
     */
    fun sendReply(it: ApiCall<BaseBean>)
}
