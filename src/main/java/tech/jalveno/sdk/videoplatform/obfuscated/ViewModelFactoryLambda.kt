/*
 * Supplies a view model factory, preferring the default one of the lazily resolved owner.
 */
package tech.jalveno.sdk.videoplatform.obfuscated

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import tech.jalveno.sdk.videoplatform.feed.impl.ui.FeedWebFragment

/**
 * Supplies the owner's default view model factory, falling back to the fragment's one.
 */
class ViewModelFactoryLambda(
    val fragment: FeedWebFragment,
    val owner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // Reading owner.value resolves the lazy owner on the first invoke.
        val factory = owner.value as? HasDefaultViewModelProviderFactory
        // An owner lacking HasDefaultViewModelProviderFactory falls back to the fragment's own
        // default factory.
        return factory?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}
