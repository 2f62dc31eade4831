/*
 * Extends ContentItem with integer timing and position values, a logo flag, a show type and an
 * optional AndroidLink.
 */
package com.evsazo.game.api.beans

import com.evsazo.game.busibase.pop.http.body.resp.ContentItem

class SplashAdBean : ContentItem() {
    var skipTime = 0
        /**
         * Setters are private, so other code can only read these values.
         */
        private set
    var skipButtonPosition = 0
        private set
    var adTextPosition = 0
        private set
    val buttonText: String = ""
    var bottomMargin = 0
        private set
    var logoEnable = false
        private set

    var showType = 0
        private set

    val showTypeName = ""

    //点击动作android
    var androidLink: AndroidLink? = null
        private set
}
