/*
 * Shared nullable message fields that the payload data classes extend; every field starts null.
 */
package com.evsazo.game.busibase.bean.nim

open class BaseIMInfo {
    var title: String? = null
    var desc: String? = null
    var img: String? = null
    var time: Long? = null
    var router: String? = null

}
