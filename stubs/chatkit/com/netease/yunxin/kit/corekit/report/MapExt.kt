// Stand-in for the NetEase IM UIKit report module (com.netease.yunxin.kit.corekit, not served):
// adds an event property only when it has a value.
package com.netease.yunxin.kit.corekit.report

fun MutableMap<String, Any>.putIfNotNull(key: String, value: Any?) {
    if (value != null) put(key, value)
}

fun MutableMap<String, Any>.putIfNotEmpty(key: String, value: String?) {
    if (!value.isNullOrEmpty()) put(key, value)
}
