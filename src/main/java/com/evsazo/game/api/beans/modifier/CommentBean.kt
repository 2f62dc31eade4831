/*
 * Parcelable comment holding an Author, morepics strings and ModifierReply items; only iszan and
 * zan are var, so callers can change them on the same instance without copy().
 */
package com.evsazo.game.api.beans.modifier

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CommentBean(
    val author: Author,
    val body: String,
    val comment: Int,
    val id: Int,
    val ispass: Int,
    var iszan: Int,
    val morepics: List<String>,
    val pubdate_at: Int,
    val replies: List<ModifierReply>,
    val xgq_id: Int,
    var zan: Int,
) : Parcelable
