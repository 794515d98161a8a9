/*
 * Returns the view model store of the lazily held owner, resolving that owner on first access if
 * needed.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ChannelFragmentViewModelsStoreProvider18(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {

    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
