/*
 * Keeps its own ViewModelStore and exposes it as the owner's store; clear() clears every ViewModel
 * held there.
 */
package one.premier.shared.scope

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class DisposableFeatureViewModelStoreOwner : ViewModelStoreOwner {
    private val store = ViewModelStore()

    fun clear() {
        viewModelStore.clear()
    }

    override val viewModelStore: ViewModelStore get() = store
}
