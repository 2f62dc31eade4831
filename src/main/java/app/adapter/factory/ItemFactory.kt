/*
 * Contract for building an AdapterItem for a given quick adapter, with no default.
 */
package app.adapter.factory

import com.chad.library.adapter.base.BaseQuickAdapter

interface ItemFactory {
    fun createItem(baseQuickAdapter: BaseQuickAdapter<*, *>): AdapterItem
}
