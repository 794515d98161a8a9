/*
 * Returns the ViewModelStore of the lazily resolved owner, so the first call runs the Lazy's
 * initializer.
 */
package gpm.tnt_premier.presentationlayer.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class SubscriptionDialogFragmentStoreProvider(
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return owner.value.viewModelStore
    }
}
