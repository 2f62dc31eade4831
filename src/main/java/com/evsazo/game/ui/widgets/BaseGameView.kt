/*
 * Abstract frame layout for game views; subclasses supply bindData, and trackExposure runs its
 * callback at most once per view instance.
 */
package com.evsazo.game.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import unnamed.ExposureTracker

abstract class BaseGameView @kotlin.jvm.JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    //标记曝光过没有
    private var exposed = false

    abstract fun bindData()

    fun trackExposure(onExposure: () -> Unit) {
        if (exposed) {
            return
        }
        // Returning here leaves the flag unset, so a later call checks again.
        if (!ExposureTracker.isExposed(this)) {
            return
        }
        exposed = true
        onExposure();
    }

}
