/*
 * Collects one CatalogFiltersController stream until cancelled, with index choosing which: 0 sends
 * filter changes to a CatalogPresetCollector, and any other index sends events to a
 * CatalogFiltersEventHandler.
 */
package valvovia

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce

import one.premier.features.catalog.presentationlayer.CatalogFiltersController
import one.premier.features.catalog.presentationlayer.CatalogFiltersEventHandler
import one.premier.features.catalog.presentationlayer.CatalogPresetCollector

class CatalogFiltersCollector(
    val controller: CatalogFiltersController,
    val index: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (index) {
            // Only values that stay unchanged for 50 ms get through, and collectLatest cancels
            // work still running for an older value.
            0 ->
                controller.filtersFlow.debounce(50L).collectLatest(CatalogPresetCollector(controller))
            else ->
                controller.event().collectLatest(CatalogFiltersEventHandler(controller))
        }
    }
}
