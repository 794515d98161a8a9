/*
 * Dispatches a total catalog count to the main store.
 */
package valvovia

import gpm.tnt_premier.objects.CatalagCount
import one.premier.features.apptabs.presentationlayer.controllers.MainController
import one.premier.features.apptabs.presentationlayer.stores.MainStore

internal class CatalogCountUpdater(private val controller: MainController) {

    suspend fun update(catalogs: List<CatalagCount>) {
        // Null from all(), a null count or non-numeric text like "abc" dispatches 0; "12"
        // dispatches 12.
        controller.dispatcher.handle(MainStore.UpdateCatalogCount(CatalagCount.all(catalogs)?.count?.toIntOrNull() ?: 0))
    }

}
