/*
 * Gives callers the MMKV store opened under one fixed ID.
 */
package app.util

import com.tencent.mmkv.MMKV

class MmkvHolder {
    companion object {
        fun getMmkv(): MMKV {
            return MMKV.mmkvWithID("3dm")
        }
    }
}
