/*
 * Gives ViewModelLazy this activity's default creation extras, which it reads when it first
 * creates the view model.
 */
package com.evsazo.game.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.jvm.internal.Lambda

class CreationExtrasProvider(extrasProducer: Function0<*>?, private val activity: ComponentActivity) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return activity.defaultViewModelCreationExtras
    }
}
