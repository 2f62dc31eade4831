package com.evsazo.game.busibase.pop.http.body.resp

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The author of a video.
 */
@Parcelize
data class Author(
    val userId: Int,
    val nickName: String?,
    val avatar: String?
) : Parcelable
