// Stand-in for KeyboardX (zlc.season.keyboardx, not served): shows and hides the soft keyboard for
// a view, through the window insets controller or the input method manager, and reports the
// keyboard height seen by the window of the last view it was given.
package zlc.season.keyboardx

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class KeyboardX {
    private val height = MutableStateFlow(0)
    private var tracked: View? = null

    private fun track(view: View) {
        if (tracked === view) return
        tracked = view
        view.viewTreeObserver.addOnGlobalLayoutListener {
            height.value = ViewCompat.getRootWindowInsets(view)
                ?.getInsets(WindowInsetsCompat.Type.ime())?.bottom ?: 0
        }
    }

    private fun inputMethodManager(view: View) =
        view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    /** Shows the keyboard for [view] through the window insets controller. */
    @Suppress("DEPRECATION")
    fun showKeyboard(view: View) {
        track(view)
        view.requestFocus()
        ViewCompat.getWindowInsetsController(view)?.show(WindowInsetsCompat.Type.ime())
    }

    /** Hides the keyboard of [view]'s window through the window insets controller. */
    @Suppress("DEPRECATION")
    fun hideKeyboard(view: View) {
        track(view)
        ViewCompat.getWindowInsetsController(view)?.hide(WindowInsetsCompat.Type.ime())
    }

    /** Shows the keyboard for [view] through the input method manager. */
    fun showSoftInput(view: View) {
        track(view)
        view.requestFocus()
        inputMethodManager(view).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /** Hides the keyboard of [view]'s window through the input method manager. */
    fun hideSoftInput(view: View) {
        track(view)
        inputMethodManager(view).hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** The keyboard height in pixels, 0 while it is hidden. */
    fun observeKeyboardHeight(): Flow<Int> = height

    fun isKeyboardVisible(): Boolean = height.value > 0
}
