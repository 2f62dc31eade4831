package com.evsazo.game.listener.view

import com.evsazo.game.api.beans.BaseBean
import io.reactivex.rxjava3.core.Observable

interface CommentDialogListener {
    /**
     * Receives an Observable<BaseBean> rather than a finished result.
     */
    fun sendComment(it: Observable<BaseBean>)
}
