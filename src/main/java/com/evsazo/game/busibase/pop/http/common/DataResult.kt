/*
 * BaseResp2 subtype that adds an optional, mutable data payload of type T.
 */
package com.evsazo.game.busibase.pop.http.common

import app.net.BaseResp2

open class DataResult<T>(var data: T? = null) : BaseResp2() {
}
