package util

import android.os.Handler
import android.os.Looper

/** One Handler on the main looper, shared by the screens that post delayed work to it. */
object MainHandler {
    object Holder {
        val handler = Handler(Looper.getMainLooper())
    }

    fun get(): Handler = Holder.handler
}
