/*
 * Applies catalog filters passed in the fragment's arguments as a deep-link query, once: the
 * parcelled arguments are read, handed to the filters controller, then cleared.
 */
package one.premier.handheld.presentationlayer.fragments.catalog

import androidx.core.os.BundleCompat

class CatalogArgsApplier(
    private val fragment: CatalogResultsFragmentCompose,
) {
    fun applyArguments() {
        fragment.arguments?.let {
            BundleCompat.getParcelable(it, "ARGS", CatalogResultsFragmentCompose.Arguments::class.java)
        }?.let { arguments ->
            fragment.viewModel().filtersController.setDeepLinkQuery(
                type = arguments.type,
                year = arguments.year,
                genres = arguments.genres,
                countries = arguments.countries,
            )
            // Clearing the arguments keeps a later call from applying the same query again.
            fragment.arguments?.clear()
        }
    }
}
