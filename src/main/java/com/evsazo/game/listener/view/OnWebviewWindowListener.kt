/*
 * Switches web video full window on or off; either view may be null.
 */
package com.evsazo.game.listener.view

import android.view.View

interface OnWebviewWindowListener {
    fun setWebVideoFullWindow(isFull: Boolean, videoView: View?, webView: View?)
}
