package keyboard

import android.app.Activity
import android.view.ViewTreeObserver
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/** The soft keyboard height of an activity's window, in pixels (0 while hidden), on each layout pass. */
object KeyboardObserver {
    fun keyboardHeightFlow(activity: Activity): Flow<Int> = callbackFlow {
        val decor = activity.window.decorView
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            trySend(ViewCompat.getRootWindowInsets(decor)?.getInsets(WindowInsetsCompat.Type.ime())?.bottom ?: 0)
        }
        decor.viewTreeObserver.addOnGlobalLayoutListener(listener)
        awaitClose { decor.viewTreeObserver.removeOnGlobalLayoutListener(listener) }
    }.distinctUntilChanged()
}
