/*
 * Each invoke runs the wrapped producer again and returns whatever ViewModelStoreOwner it yields,
 * with no caching.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments.tabs

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProducer7(
    private val ownerProducer: Function0<ViewModelStoreOwner>
) : Function0<ViewModelStoreOwner> {

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}
