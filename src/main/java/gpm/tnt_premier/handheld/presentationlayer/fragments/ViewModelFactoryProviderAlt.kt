/*
 * Chooses the ViewModelProvider.Factory: the lazily resolved owner's default factory when it has
 * one, otherwise the fragment's default factory.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryProviderAlt(private val thisViewModels: Fragment, private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading value resolves the lazy owner on the first call, so the owner must be available
        // by then.
        return ownerDelegate.value.let { owner ->
            if (owner is HasDefaultViewModelProviderFactory)
                owner.defaultViewModelProviderFactory
            else
                thisViewModels.defaultViewModelProviderFactory
        }
    }
}
