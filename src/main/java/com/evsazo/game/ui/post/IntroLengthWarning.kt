/*
 * Shows a toast saying the intro must be between 0 and len characters.
 */
package com.evsazo.game.ui.post

import toast.ToastUtil

/**
 * 简介长度越界时的提示（0～某数字之间）
 */
object IntroLengthWarning : (Int) -> Unit {
	override fun invoke(len: Int) {
		ToastUtil.show("简介字数需在0~${len}字之间")
	}
}
