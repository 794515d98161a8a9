/*
 * Gives the view-model store of a lazily resolved owner; reading the lazy value resolves that
 * owner if it is not yet resolved.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments.tabs

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

private class ProfileFragmentViewModelStoreProvider(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
