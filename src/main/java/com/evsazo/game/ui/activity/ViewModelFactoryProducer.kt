/*
 * Supplies the activity's default ViewModelProvider.Factory, reading it at each invoke rather than
 * at construction.
 */
package com.evsazo.game.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProducer(private val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
