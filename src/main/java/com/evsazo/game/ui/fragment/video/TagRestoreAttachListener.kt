/*
 * On detach, makes the View held in the detached view's tag visible again, then clears the tag so
 * the restore happens once; attach does nothing.
 */
package com.evsazo.game.ui.fragment.video

import android.view.View
import com.evsazo.game.busibase.view.ext.visible

/**
 * 视图脱离窗口时恢复tag中保存的视图的可见性
 */
class TagRestoreAttachListener : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
    }

    override fun onViewDetachedFromWindow(v: View) {
        val tag = v.tag
        if (tag != null && tag is View) {
            tag.visible()
            v.tag = null
        }
    }
}
