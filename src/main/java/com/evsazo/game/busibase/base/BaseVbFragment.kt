package com.evsazo.game.busibase.base

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import c3.a_2

abstract class BaseVbFragment<VB : a_2> : BaseBindingDialog<VB>() {
    private var activityViewModelProvider: ViewModelProvider? = null
    private var fragmentViewModelProvider: ViewModelProvider? = null
    private lateinit var mActivity: AppCompatActivity

    /**
     * Uses mActivity, so calling this before onAttach throws. Instances are shared with other
     * fragments of the same activity. NewInstanceFactory needs a no-arg constructor.
     */
    open fun <T : ViewModel> getActivityViewModel(clazz: Class<T>): T {
        if (activityViewModelProvider == null) {
            activityViewModelProvider =
                ViewModelProvider(mActivity, ViewModelProvider.NewInstanceFactory())
        }
        return activityViewModelProvider!!.a(clazz)
    }

    open fun <T : ViewModel> getFragmentViewModel(clazz: Class<T>): T {
        if (fragmentViewModelProvider == null) {
            fragmentViewModelProvider =
                ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())
        }
        return fragmentViewModelProvider!!.a(clazz)
    }

    /**
     * A new provider is made on each call, but the same owner still returns its stored instance.
     */
    open fun <T : ViewModel> getTargetFragmentViewModel(viewModelStoreOwner: ViewModelStoreOwner, clazz: Class<T>): T {
        val viewModelProvider = ViewModelProvider(viewModelStoreOwner, ViewModelProvider.NewInstanceFactory())
        return viewModelProvider.a(clazz)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be an AppCompatActivity, or this cast throws.
        mActivity = context as AppCompatActivity
    }
}
