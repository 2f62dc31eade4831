/*
 * Inflates a ScrollableTabsBinding layout into this FrameLayout and lets callers append pages to
 * its linearLayout or remove them all.
 */
package com.evsazo.game.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.ui.binding.ScrollableTabsBinding

class ScrollLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context,attrs) {

    private val binding = ScrollableTabsBinding.inflate(LayoutInflater.from(context),this,true)

    fun addPage(view:View){
        // Pages appear in the order they are added.
        binding.linearLayout.addView(view)
    }

    fun clearPages(){
        binding.linearLayout.removeAllViews()
    }
}
