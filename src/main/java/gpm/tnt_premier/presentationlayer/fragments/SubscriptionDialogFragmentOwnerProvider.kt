/*
 * Forwards each call to ownerProducer and caches nothing, so repeated calls may return different
 * owners.
 */
package gpm.tnt_premier.presentationlayer.fragments

import androidx.lifecycle.ViewModelStoreOwner

class SubscriptionDialogFragmentOwnerProvider(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
