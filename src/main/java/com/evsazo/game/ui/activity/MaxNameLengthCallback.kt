/*
 * Callback for name filters that shows a toast with the maximum allowed character count.
 */
package com.evsazo.game.ui.activity

import toast.ToastUtil

object MaxNameLengthCallback:(Int)-> Unit {
    override fun invoke(maxLength: Int) {
        showMaxNameLength(maxLength)
    }

    fun showMaxNameLength(maxLength: Int) {
        ToastUtil.show("最多输入${maxLength}个字")
    }
}
