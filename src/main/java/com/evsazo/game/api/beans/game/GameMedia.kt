/*
 * Parcelable media entry that can be passed through Android bundles and intents; select starts
 * false, and it and type can change after creation.
 */
package com.evsazo.game.api.beans.game

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GameMedia(
    val filePath: String,
    val id: String,
    var type: String,
    val name: String,
    val sort: String,
    val thumbnailPath: String,
    var select: Boolean = false
) : Parcelable
