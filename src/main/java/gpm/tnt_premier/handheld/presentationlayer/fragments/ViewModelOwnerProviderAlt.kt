/*
 * Defers to the supplied producer on each call and returns whatever owner it yields, with no
 * caching here.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProviderAlt(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
