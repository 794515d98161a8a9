/*
 * Supplies creation extras for a view model lookup. A caller-given producer wins; otherwise the
 * owner's default extras are used if it offers them, else empty extras.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ChannelFragmentViewModelsExtrasProvider14(private val extrasProducer: (() -> CreationExtras)?,private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    () -> CreationExtras {

    /**
     * The lazy owner is only resolved when no extras producer was passed.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: ownerDelegate.value.let { owner ->
            if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras
            else CreationExtras.Empty
        }
}
