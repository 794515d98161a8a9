/*
 * Picks the factory for a fragment-scoped view model: the owner's default factory if it offers
 * one, otherwise the fragment's own default factory.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments.tabs

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

public class UniversalGalleryFragmentComposeFragmentFactory10(
  private val `$this_viewModels`: Fragment,
  private val `$owner$delegate`: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
  // Prefers the owner's default factory, falling back to the fragment's
  public override operator fun invoke(): ViewModelProvider.Factory {
    // Reading value resolves the lazy owner on the first invoke, and later calls reuse it. When
    // the owner does not implement HasDefaultViewModelProviderFactory, the as? cast yields null
    // and the fragment's factory is used.
    val owner = `$owner$delegate`.value
    return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?:
        `$this_viewModels`.defaultViewModelProviderFactory
  }
}
