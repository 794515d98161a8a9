/*
 * Produces CreationExtras for a ViewModel. An explicit non-null result comes first. Failing that,
 * the lazily obtained owner's default extras are returned, or CreationExtras.Empty if that owner
 * does not implement HasDefaultViewModelProviderFactory.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments.tabs

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProducer9(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        val extras = extrasProducer?.invoke()
        if (extras != null) {
            return extras
        }
        // The owner is resolved here only when no explicit extras came back.
        val owner = ownerDelegate.value
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
