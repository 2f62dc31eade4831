/*
 * Holds a list of Shop results with its total and total_page counts.
 */
package com.evsazo.game.api.beans.shop

data class SearchShopBean(
		val list: List<Shop>,
		val total: Int,
		val total_page: Int
)
