/*
 * Wraps any throwable as an IOException and keeps it in mThrowable.
 */
package com.evsazo.game.busibase.pop.http.common

import java.io.IOException

class CustomException(throwable: Throwable) : IOException(throwable) {
   val mThrowable: Throwable = throwable
}
