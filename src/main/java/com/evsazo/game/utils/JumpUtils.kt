package com.evsazo.game.utils

import android.content.Intent
import com.blankj.utilcode.util.Utils
import com.evsazo.game.ui.activity.WebActivity
import org.json.JSONObject

object JumpUtils {
    /** Opens the page a web page asks for ({"jumpUrl": ...}) in the app's web container. */
    fun jump(param: String) {
        val context = Utils.getApp()
        context.startActivity(
            Intent(context, WebActivity::class.java)
                .putExtra("url", JSONObject(param).optString("jumpUrl"))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
