/*
 * Defers to the given producer on every call, so the owner is chosen at call time, not at
 * construction.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments.tabs

import androidx.lifecycle.ViewModelStoreOwner

private class ProfileFragmentViewModelStoreOwnerB(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
