/*
 * Exception with an error code; errorMsg uses fixed default text when error is null.
 */
package com.evsazo.game.busibase.pop.http.common

class AppException(var errCode: Int, error: String?) : Exception(error) {
    // 错误信息
    var errorMsg: String

    init {
        errorMsg = error ?: "请求失败，请稍后再试"
    }
}
