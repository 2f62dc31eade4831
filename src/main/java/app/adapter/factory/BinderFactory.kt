/*
 * Each call builds a new QuickBinder around the given adapter, and implementers may override it.
 */
package app.adapter.factory

import com.chad.library.adapter.base.BaseQuickAdapter

// 默认直接用适配器创建 QuickBinder
interface BinderFactory {

    fun createBinder(baseQuickAdapter: BaseQuickAdapter<*, *>): QuickBinder {
        return QuickBinder(baseQuickAdapter)
    }
}
