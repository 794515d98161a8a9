/*
 * Wraps an owner producer so that each invocation calls it anew and returns its current result.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments.tabs

import androidx.lifecycle.ViewModelStoreOwner

private class ProfileFragmentViewModelStoreOwnerA(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
