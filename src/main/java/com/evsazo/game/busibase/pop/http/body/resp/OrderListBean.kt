/*
 * One page of OrderBean results: nullable content plus page index, size, counts and sort entries.
 */
package com.evsazo.game.busibase.pop.http.body.resp

import com.evsazo.game.busibase.bean.OrderBean

data class OrderListBean(
    val content: List<OrderBean>?,
    val number: Int,
    val numberOfElements: Int,
    val size: Int,
    val sort: List<Any>,
    val totalElements: Int,
    val totalPages: Int
)
