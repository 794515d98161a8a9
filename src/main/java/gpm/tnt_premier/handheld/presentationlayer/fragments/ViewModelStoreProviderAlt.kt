/*
 * Returns the ViewModelStore of the lazily resolved owner.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProviderAlt(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // The first access resolves the lazy owner, and later calls reuse that same owner.
        val owner = ownerDelegate.value
        return owner.viewModelStore
    }
}
