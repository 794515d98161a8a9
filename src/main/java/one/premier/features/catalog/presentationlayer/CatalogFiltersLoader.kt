/*
 * Fetches filters for one query and card group from the catalog manager, then turns the result
 * into either a filters-data update or an error report.
 */
package one.premier.features.catalog.presentationlayer

import java.util.concurrent.CancellationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import one.premier.feature.business.metrics.api.entity.GracefulDegradationBusinessMetricsParams
import one.premier.features.catalog.businesslayer.CatalogQuery

class CatalogFiltersLoader(
    private val controller: CatalogFiltersController,
    private val query: CatalogQuery,
    private val refresh: Boolean,
) {
    suspend fun load() {
        // isBlocked is set on the main dispatcher before the request and cleared after it. While
        // it is set, CatalogPresetCollector ignores preset toggles, so they cannot race the filter
        // load.
        withContext(Dispatchers.Main) { controller.isBlocked = true }
        val result = controller.catalogManager.queryFilters(query, controller.currentValue.cardgroup)
        withContext(Dispatchers.Main) { controller.isBlocked = false }
        result
            .onFailure { error ->
                if (error !is CancellationException) {
                    controller.businessMetricsFeature.sendBusinessMetrics(
                        GracefulDegradationBusinessMetricsParams.buildMessage(
                            error,
                            "Ошибка получения данных при получении категорий каталога"
                        )
                    )
                    // CatalogEventHandler handles this event by dispatching a CatalogAction.Error
                    // with the same error and query.
                    controller.dispatcher.handle(
                        event = CatalogFiltersEvent.FiltersError(
                            error = error,
                            query = query,
                        )
                    )
                }
            }
            .onSuccess {
                // The filters come from the servers.
                controller.dispatcher.handle(
                    action = CatalogFiltersAction.UpdateFiltersData(
                        filtersData = it,
                        isRemote = true,
                    )
                )
            }
    }
}
