/*
 * Supplies ViewModel CreationExtras, using the optional producer's result and falling back to the
 * activity's defaults when the producer is null or returns null.
 */
package com.evsazo.game.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?, private val activity: ComponentActivity
) : Function0<CreationExtras> {
    // 重写 invoke 方法
    override fun invoke(): CreationExtras {
        // 如果提供了 extrasProducer，则用它生成的值，否则用 Activity 默认的
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
