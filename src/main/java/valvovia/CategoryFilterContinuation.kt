/*
 * Suspending step that asks the catalog manager to update its category filter.
 */
package valvovia

import one.premier.features.catalog.businesslayer.CatalogManager

internal class CategoryFilterContinuation(
    private val manager: CatalogManager
) {
    suspend fun run() {
        manager.updateCategoryFilter()
    }
}
