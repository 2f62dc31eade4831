/*
 * Adds lazily created, activity-scoped ViewModel lookup to BaseActivity2; repeated getViewModel
 * calls for one class return the same instance.
 */
package app.init

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

abstract class ViewModelActivity:BaseActivity2(){
    private var viewModelProvider: ViewModelProvider? = null
    protected open fun <T : ViewModel> getViewModel(modelClass: Class<T>): T {
        if (viewModelProvider == null) {
            viewModelProvider = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())
        }
        return viewModelProvider!!.get(modelClass)
    }
}
