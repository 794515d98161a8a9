/*
 * Produces creation extras for a view model whose owner is resolved lazily.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments.tabs

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

private class ProfileFragmentViewModelCreationExtras(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // A non-null result from the caller's producer is returned at once, and in that case the
        // owner is never resolved.
        extrasProducer
            ?.invoke()
            ?.let { return it }

        val owner: ViewModelStoreOwner = ownerDelegate.value
        // Owners without a default factory get CreationExtras.Empty.
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
