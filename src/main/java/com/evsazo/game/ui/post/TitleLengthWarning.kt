/*
 * Shows a toast saying the title must be between 2 and max characters.
 */
package com.evsazo.game.ui.post

import toast.ToastUtil

/**
 * 标题长度越界时的提示（2～某数字之间）
 */
object TitleLengthWarning : (Int) -> Unit {
    override fun invoke(max: Int) {
       ToastUtil.show("标题字数需在2~${max}之间")
    }
}
