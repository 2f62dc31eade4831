/*
 * Singleton callable that, given the maximum word count, shows a toast stating the allowed range.
 */
package com.evsazo.game.ui.post

import toast.ToastUtil

object WordCountChecker : (Int) -> Unit {
    override fun invoke(maxWords: Int) {
        showLimitToast(maxWords)
    }

    fun showLimitToast(maxWords: Int) {
        ToastUtil.show("简介字数需在0~${maxWords}字之间")
    }
}
