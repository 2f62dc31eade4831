/*
 * Single callback fired when a ZlPlusOne item is clicked.
 */
package com.evsazo.game.listener.view

import com.evsazo.game.api.beans.splash.ZlPlusOne

interface ZLPlusOneClickListener {
    fun onZlPlusOneClick(item: ZlPlusOne);
}
