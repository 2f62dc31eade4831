/*
 * Builds ViewModels from a fixed list of initializers, matching modelClass by exact Class
 * equality, so subclasses do not match.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelFactory(
    vararg initializers: Initializer<*>
) : ViewModelProvider.Factory {
    private val initializers = initializers

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // Safe unchecked cast from VM to T, because we checked that `clazz` == `modelClass`
        return initializers
            .fold(null as ViewModel?) { vm, initializer ->
                if (initializer.clazz == modelClass) {
                    // Every matching initializer runs and the last result is kept. With no match,
                    // the result stays null and create throws.
                    initializer.initializer(extras) as? ViewModel
                } else vm
            } as? T ?: throw IllegalArgumentException(
            "No initializer set for given class ${modelClass.name}"
        )
    }

}
