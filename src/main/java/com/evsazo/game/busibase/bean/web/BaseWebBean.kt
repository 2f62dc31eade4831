/*
 * Open base class whose only state is a nullable callbackId, empty by default.
 */
package com.evsazo.game.busibase.bean.web

open class BaseWebBean {
    var callbackId:String? = ""
}
