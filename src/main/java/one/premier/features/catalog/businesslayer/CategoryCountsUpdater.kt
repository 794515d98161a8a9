/*
 * Refreshes the counts in the manager's category filter from the remote source; failures are
 * logged, not rethrown.
 */
package one.premier.features.catalog.businesslayer

class CategoryCountsUpdater(
    private val manager: CatalogManager
) {

    suspend fun update() {
        try {
            val counts = manager.remoteFilterSource.getCatalogCounts() ?: emptyList()
            // A null filter stays null, so the fetched counts are dropped.
            manager.categoryFilter.value = manager.categoryFilter.value?.copy(counts = counts)
        } catch (ex: Throwable) {
            CatalogManager.logger.e(ex)
        }
    }
}
