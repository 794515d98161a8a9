/*
 * Suspends on the catalog manager's queryFilters, with both arguments null.
 */
package valvovia

import one.premier.features.catalog.businesslayer.CatalogManager

class QueryFiltersContinuation(private val manager: CatalogManager) {

    suspend fun run() = manager.queryFilters(null, null)
}
