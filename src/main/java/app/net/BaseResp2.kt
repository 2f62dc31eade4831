/*
 * Holds a response's code, message and timestamp; only code 1 counts as success, and a null code
 * reports -1.
 */
package app.net

/**
 * Description: 接口返回结果的基础结构
 */
open class BaseResp2 constructor(
    var code: Int? = 0,
    var msg: String? = null,
    val ts: Long = 0
) {

    fun getErrorCode(): Int {
        return code ?: -1
    }

    fun getErrorMsg(): String {
        return msg ?: "发生异常了"
    }

    fun isSuccess(): Boolean {
        return code == 1
    }

}
