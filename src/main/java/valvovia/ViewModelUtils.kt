/*
 * Returns the SharedViewModel held in a ViewModelStore, creating it through a no-argument
 * initializer on the first request; later calls with the same store return that same instance.
 */
package valvovia

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

object ViewModelUtils {

    @JvmStatic
    fun createViewModel(store: ViewModelStore): SharedViewModel {
        val viewModelProvider = ViewModelProvider.create(
            store = store,
            factory = viewModelFactory {
                initializer {
                    SharedViewModel()
                }
            }
        )
        return viewModelProvider[SharedViewModel::class]
    }
}
