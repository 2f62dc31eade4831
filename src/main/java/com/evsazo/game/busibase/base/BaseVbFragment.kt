/*
 * Adds ViewModel lookup helpers to a binding-based dialog fragment, scoping instances to the host
 * activity, to this fragment, or to any given store owner. Every provider uses NewInstanceFactory,
 * so each ViewModel class needs a public no-argument constructor.
 */
package com.evsazo.game.busibase.base

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.viewbinding.ViewBinding

abstract class BaseVbFragment<VB : ViewBinding> : BaseBindingDialog<VB>() {
    private var activityViewModelProvider: ViewModelProvider? = null
    private var fragmentViewModelProvider: ViewModelProvider? = null
    private lateinit var mActivity: AppCompatActivity

    /**
     * mActivity is assigned in onAttach, so calling this earlier throws an uninitialized lateinit
     * error. The provider is created once and reused afterwards.
     */
    open fun <T : ViewModel> getActivityViewModel(clazz: Class<T>): T {
        if (activityViewModelProvider == null) {
            activityViewModelProvider =
                ViewModelProvider(mActivity, ViewModelProvider.NewInstanceFactory())
        }
        return activityViewModelProvider!!.get(clazz)
    }

    open fun <T : ViewModel> getFragmentViewModel(clazz: Class<T>): T {
        if (fragmentViewModelProvider == null) {
            fragmentViewModelProvider =
                ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())
        }
        return fragmentViewModelProvider!!.get(clazz)
    }

    open fun <T : ViewModel> getTargetFragmentViewModel(viewModelStoreOwner: ViewModelStoreOwner, clazz: Class<T>): T {
        val viewModelProvider = ViewModelProvider(viewModelStoreOwner, ViewModelProvider.NewInstanceFactory())
        return viewModelProvider.get(clazz)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException when the host context is not an AppCompatActivity.
        mActivity = context as AppCompatActivity
    }
}
