/*
 * Models a paged list of shop entries that arrives under a "data" key and is shaped for Gson to
 * fill by reflection. CollectionShopBean wraps Data, which holds the current page's Shop items
 * together with the total and total_page counts. It extends BaseBean, so whatever fields that base
 * declares come along.
 */
package com.evsazo.game.api.beans.personalCenter

import com.evsazo.game.api.beans.BaseBean
import com.google.gson.annotations.SerializedName

data class CollectionShopBean(
    @SerializedName("data")
    val data: Data
) : BaseBean() {
    /**
     * Renaming a Kotlin property here leaves the JSON key unchanged, because each key is fixed by
     * its SerializedName and not by the property name.
     */
    data class Data(
        @SerializedName("list")
        val list: List<Shop>,
        @SerializedName("total")
        val total: Int,
        @SerializedName("total_page")
        val totalPage: Int
    ) {
        /**
         * Unlike Data, these properties carry no SerializedName annotation, so their snake_case names are
         * kept as written.
         */
        data class Shop(
            val aid: String,
            val arcurl: String,
            val arcurlhk: String,
            val cnname: String,
            val disrate: String,
            val enname: String,
            val id: String,
            val is_discounti: Int,
            val is_give: Int,
            val is_hk: Int,
            val is_new: Int,
            val is_pre: Int,
            val is_shd: Int,
            val lang: String,
            val litpic: String,
            val marcurl: String,
            val marcurlhk: String,
            val name: String,
            val platico: String,
            val platname: String,
            val price: String,
            val typename: String
        )
    }
}
