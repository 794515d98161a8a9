/*
 * Loads catalog filters for the device form factor and its alternate handheld form factor at the
 * same time, merges their image variants, and bundles them with catalog counts. Both requests
 * start before either is awaited.
 */
package one.premier.features.catalog.businesslayer

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import one.premier.feature.device.info.entity.FormFactor

class FilterCategoriesLoader(
    private val source: RemoteFilterSource,
    private val query: CatalogQuery,
    private val formFactor: FormFactor,
) {

    suspend fun load(): RemoteFilterSource.Categories = coroutineScope {
        val primary = async { source.getAllFilters(query, formFactor) }
        val alternate = formFactor.alternateHandheldFormFactor()
        // A failure for the alternate form factor only drops its image variants
        val alt = async { runCatching { source.getAllFilters(query, alternate) } }

        // A failure of the primary request propagates out of coroutineScope and fails the whole
        // load.
        val primaryMapped = primary.await().map { source.mapFilterToModel(it, formFactor) }
        val altMapped = alt.await().getOrElse { emptyList() }
            .map { source.mapFilterToModel(it, alternate) }

        val merged = source.mergeImageVariants(primaryMapped, altMapped)
        // The alternate form factor is persisted only if the merged filters carry an image variant
        // for it.
        val persistFFs = buildSet {
            add(formFactor)
            if (merged.hasImageVariantFor(alternate)) add(alternate)
        }

        RemoteFilterSource.Categories(
            filters = merged,
            counts = source.getCatalogCounts(),
            persistFormFactors = persistFFs,
        )
    }
}
