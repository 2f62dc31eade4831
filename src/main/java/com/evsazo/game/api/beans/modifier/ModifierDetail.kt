/*
 * Detail record; zan, iscollect and ct_total are var, so holders can change them in place.
 */
package com.evsazo.game.api.beans.modifier

data class ModifierDetail(
    val aid: Int,
    val body: String,
    val en_name: String,
    val is_new: Int,
    val litpic: String,
    val pubdate_at: String,
    val title: String,
    var  zan: Int,
    var  iscollect: Int,
    var  ct_total: Int
)
