// Stand-in for the NetEase IM UIKit common utils (com.netease.yunxin.kit.common, not served): a
// decimal integer read from text, null when the text is null or not one.
package com.netease.yunxin.kit.common.utils

import kotlin.text.toIntOrNull as parseIntOrNull

fun String?.toIntOrNull(): Int? = this?.parseIntOrNull()

@JvmName("toIntOrNullOf")
fun toIntOrNull(text: String?): Int? = text.toIntOrNull()
