/*
 * Supplies either the filters saved in the fragment arguments or a view model factory seeded with
 * the fragment's current filters, depending on mode.
 */
package valvovia

import android.os.Bundle
import one.premier.features.catalog.presentationlayer.CatalogFiltersState
import one.premier.features.catalog.presentationlayer.MobileCatalogFiltersViewModel
import one.premier.handheld.presentationlayer.fragments.catalog.CatalogFilterListFragmentCompose

/** Mode 0 yields the initial filters from the fragment arguments, any other mode a view model factory. */
class CatalogViewModelFactoryProvider(
    @JvmField val fragment: CatalogFilterListFragmentCompose,
    @JvmField val mode: Int
) : Function0<Any?> {

    override fun invoke(): Any? = when (this.mode) {
        0 -> {
            val arguments: Bundle? = fragment.arguments
            // Yields null when the fragment has no arguments or none stored under the key.
            if (arguments != null) arguments.getParcelable<CatalogFiltersState>("filters_init_state") else null
        }
        else -> {
            // A null state gives the factory null; otherwise copy produces a new state object
            // equal to the current one.
            val value = fragment.filtersState.value as CatalogFiltersState?
            MobileCatalogFiltersViewModel.CatalogViewModelFactory(value?.copy(query = value.query))
        }
    }
}
