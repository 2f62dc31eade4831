/*
 * Callback that hands over one ResultEntity per onResult call.
 */
package app.callback

import app.entity.ResultEntity

interface SingleResultListener {
    fun onResult(entity: ResultEntity)
}
