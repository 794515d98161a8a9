/*
 * Calls the wrapped owner producer anew on each invocation and returns its result unchanged.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments

import androidx.lifecycle.ViewModelStoreOwner

class ChannelFragmentViewModelsOwnerProvider17(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
