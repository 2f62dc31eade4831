/*
 * Singleton length-limit callback that shows a toast with the maximum number of characters
 * allowed.
 */
package com.evsazo.game.ui.activity

import toast.ToastUtil

object MaxFeedbackLengthCallback:(Int)-> Unit {
    override fun invoke(maxLength: Int) {
        showMaxFeedbackLength(maxLength)
    }

    fun showMaxFeedbackLength(maxLength: Int) {
        ToastUtil.show("最多输入${maxLength}个字")
    }
}
