/*
 * Callback that receives a changed ResultEntity together with a boolean flag.
 */
package app.callback

import app.entity.ResultEntity

interface FlaggedResultListener {
    fun onResultChanged(entity: ResultEntity, bool: Boolean)
}
