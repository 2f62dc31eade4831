package com.evsazo.game.listener.view

import com.evsazo.game.api.beans.BaseBean
import app.reactive.ApiCall

interface CommentDialogListener {
    /**
     * Receives an ApiCall<BaseBean> rather than a finished result.
     */
    fun sendComment(it: ApiCall<BaseBean>)
}
