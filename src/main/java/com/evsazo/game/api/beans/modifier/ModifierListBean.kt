/*
 * One page of ModifierBean items, with a tips string and total and totalpage counts.
 */
package com.evsazo.game.api.beans.modifier

data class ModifierListBean(
    val list: List<ModifierBean>,
    val tips: String,
    val total: Int,
    val totalpage: Int
)
