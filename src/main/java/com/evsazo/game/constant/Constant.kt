package com.evsazo.game.constant

import android.os.Environment

class Constant {
    companion object {
        /** SharedPreferences file of the signed-in user (access token, profile). */
        val userData = "userData"
        val spName = "spName"

        /** Folders under the app's external files dir. */
        val downloadImage = "downloadImage"
        val cropImage = "cropImage"

        /** MediaStore relative path of saved pictures. */
        val picturePath = Environment.DIRECTORY_PICTURES
    }

    /** Values of the "page" extra: the screens that get a result back from login. */
    object Extra {
        const val STEAMSTATICS = "STEAMSTATICS"
        const val ARTICLE_PAGE = "ARTICLE_PAGE"
    }
}
