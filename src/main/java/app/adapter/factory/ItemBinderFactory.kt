/*
 * Contract for producing an ItemBinder for a given quick adapter, with no default.
 */
package app.adapter.factory

import com.chad.library.adapter.base.BaseQuickAdapter

interface ItemBinderFactory {
    fun createItemBinder(baseQuickAdapter: BaseQuickAdapter<*, *>): ItemBinder
}
