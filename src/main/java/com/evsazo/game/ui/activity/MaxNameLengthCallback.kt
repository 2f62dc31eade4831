package com.evsazo.game.ui.activity

import toast.ToastUtil

/**
 * Called with the name limit, e.g. 10 shows "最多输入10个字".
 */
object MaxNameLengthCallback:(Int)-> Unit {
    override fun invoke(p1: Int) {
        showMaxNameLength(p1)
    }

    fun showMaxNameLength(maxLength: Int) {
        ToastUtil.show("最多输入${maxLength}个字")
    }
}
