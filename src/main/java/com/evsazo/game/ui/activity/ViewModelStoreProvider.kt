/*
 * Gives ViewModelLazy this activity's ViewModelStore, so the view model is kept in that store and
 * reused from it.
 */
package com.evsazo.game.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

import kotlin.jvm.internal.Lambda

class ViewModelStoreProvider(private val activity: ComponentActivity) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
