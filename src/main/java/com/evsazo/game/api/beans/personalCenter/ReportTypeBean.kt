package com.evsazo.game.api.beans.personalCenter

import com.evsazo.game.api.beans.BaseBean
import json.JsonKey

/**
 * @desc 举报类型解析
 *
 */
data class ReportTypeBean(@field:JsonKey("data") val `data`: Data) : BaseBean() {
    data class Data(@field:JsonKey("list") val list: List<Type>) {
        /**
         * Each entry pairs an Int id with a String name; both are non-null.
         */
        data class Type(@field:JsonKey("id") val id: Int, @field:JsonKey("name") val name: String)
    }
}
