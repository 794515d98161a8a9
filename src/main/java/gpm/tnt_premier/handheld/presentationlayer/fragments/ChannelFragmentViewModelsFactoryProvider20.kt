/*
 * Chooses the view model factory, preferring the owner's default factory when the owner provides
 * one and otherwise falling back to the fragment's own default factory.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ChannelFragmentViewModelsFactoryProvider20(private val fragment: Fragment,private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // Reading the value resolves the lazy owner here if it was not resolved before.
        val owner = ownerDelegate.value
        return if (owner is HasDefaultViewModelProviderFactory)
            owner.defaultViewModelProviderFactory
        else
            fragment.defaultViewModelProviderFactory
    }
}
