package valvovia

import one.premier.feature.device.info.entity.FormFactor
import one.premier.features.catalog.businesslayer.CatalogQuery
import one.premier.features.catalog.businesslayer.RemoteFilterSource

/**
 * Loads the category filters for the main screen, wrapped in a [Result].
 */
internal suspend fun RemoteFilterSource.categoryFiltersForMainResult(query: CatalogQuery, factor: FormFactor) =
    getCategoryFiltersForMainResult(query, factor)

/**
 * Loads the category filters for the given query and form factor.
 */
internal suspend fun RemoteFilterSource.categoryFilters(query: CatalogQuery, factor: FormFactor) =
    loadCategoryFilters(query, factor)
