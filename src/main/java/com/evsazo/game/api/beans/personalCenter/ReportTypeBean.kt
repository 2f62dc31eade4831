/*
 * Parses a BaseBean response whose data.list holds report types, each an integer id paired with a
 * display name.
 */
package com.evsazo.game.api.beans.personalCenter

import com.evsazo.game.api.beans.BaseBean
import com.google.gson.annotations.SerializedName

/**
 * @desc 举报类型解析
 *
 */
data class ReportTypeBean(@field:SerializedName("data") val `data`: Data) : BaseBean() {
    data class Data(@field:SerializedName("list") val list: List<Type>) {
        data class Type(@field:SerializedName("id") val id: Int, @field:SerializedName("name") val name: String)
    }
}
