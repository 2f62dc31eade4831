/*
 * Wraps one list of ModifierBean items with total and total_page counts.
 */
package com.evsazo.game.api.beans.modifier

data class ModifierCollectBean(
    val list: List<ModifierBean>,
    val total: Int,
    val total_page: Int
)
