/*
 * Supplies CreationExtras for a view model lookup and touches the lazy owner only when no explicit
 * extras producer was given.
 */
package gpm.tnt_premier.presentationlayer.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class SubscriptionDialogFragmentExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

    // Prefers the explicit extras, then the owner's defaults, then empty extras.
    override fun invoke(): CreationExtras {
        // The producer returns non-null extras, so the fallback runs only when extrasProducer is
        // null; a null producer with an owner lacking defaults yields CreationExtras.Empty.
        return extrasProducer?.invoke()
            ?: (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
