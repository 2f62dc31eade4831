package com.evsazo.game.listener.view

import com.evsazo.game.api.beans.BaseBean
import io.reactivex.Observable

interface CommentDialogListener {
    /**
     * Receives an Observable<BaseBean> rather than a finished result.
     */
    fun sendComment(it: Observable<BaseBean>)
}
