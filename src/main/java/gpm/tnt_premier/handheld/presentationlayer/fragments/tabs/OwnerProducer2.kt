/*
 * Forwards each call to the wrapped owner producer and returns its ViewModelStoreOwner unchanged,
 * without caching it.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments.tabs

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProducer2(
    private val ownerProducer: Function0<ViewModelStoreOwner>
) : Function0<ViewModelStoreOwner> {

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}
