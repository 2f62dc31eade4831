/*
 * Wraps a single Int page value with no default or range check.
 */
package com.evsazo.game.busibase.bean.web

class WebDirPageBean(
    val page:Int
)
