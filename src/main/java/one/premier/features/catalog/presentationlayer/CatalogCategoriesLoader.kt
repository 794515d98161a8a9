/*
 * Fetches the main catalog categories through the controller's catalog manager and turns the
 * outcome into dispatched actions, a showcase load or a flag for the caller. A result that fits
 * the current form factor updates the categories and then loads showcases. A null result, when the
 * stale check is on, only marks the shared stale flag. Failures are handled by type: cancellation
 * is ignored, a bad request still loads showcases, and other errors dispatch CatalogError.
 */
package one.premier.features.catalog.presentationlayer

import gpm.tnt_premier.objects.exceptions.BadRequestException
import gpm.tnt_premier.server.misc.isGracefulDegradationCandidate
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import one.premier.feature.business.metrics.api.entity.GracefulDegradationBusinessMetricsParams
import one.premier.features.catalog.businesslayer.CatalogManager

/**
 * Handles category filter loading: fetching categories from [CatalogManager],
 * dispatching [CatalogHomeAction.UpdateCategories], and triggering showcase load.
 */
class CatalogCategoriesLoader(
    private val controller: CatalogHomeController,
    private val forceReload: Boolean,
    private val checkFilterStale: Boolean,
    private val staleFilterRef: Ref.BooleanRef,
) {

    /**
     * Returns nothing, so callers see the outcome only through dispatched actions, showcase
     * loading and staleFilterRef.
     */
    suspend fun load() {
        val catalogManager = controller.catalogManager
        catalogManager.getCategoriesForMain()
            .onSuccess { catalogCategoryFilter ->
                when {
                    // A non-null filter that is not current for the form factor matches neither
                    // branch, so nothing is dispatched and showcases are not loaded.
                    catalogCategoryFilter != null && catalogManager.isCategoryResultActualForCurrentFormFactor(catalogCategoryFilter) -> {
                        controller.dispatcher.handle(CatalogHomeAction.UpdateCategories(catalogCategoryFilter.categories))
                        // Categories are dispatched before showcases load. For example,
                        // forceReload false with shouldForceLoadShowcases true still loads with
                        // true.
                        controller.loadShowcases(forceReload || controller.shouldForceLoadShowcases())
                    }

                    catalogCategoryFilter == null &&
                        checkFilterStale &&
                        catalogManager.isCategoryFilterStaleForCurrentFormFactor() -> {
                        // This is the only write to the caller's ref, and it only ever sets true.
                        staleFilterRef.element = true
                    }
                }
            }.onFailure { throwable ->
                if (throwable is CancellationException) return@onFailure
                // This check comes before the graceful-degradation test, so a BadRequestException
                // that is also a candidate takes this branch.
                if (throwable is BadRequestException) {
                    controller.businessMetricsFeature.sendBusinessMetrics(
                        GracefulDegradationBusinessMetricsParams.buildMessage(
                            throwable,
                            "Ошибка получения данных при получении категорий каталога",
                        ),
                    )
                    // Showcases still load even though no categories were dispatched.
                    controller.loadShowcases(forceReload || controller.shouldForceLoadShowcases())
                } else if (throwable.isGracefulDegradationCandidate()) {
                    controller.businessMetricsFeature.sendBusinessMetrics(
                        GracefulDegradationBusinessMetricsParams.buildMessage(
                            throwable,
                            "Ошибка получения данных при получении главной каталога",
                        ),
                    )
                    // This dispatches the same action as the final branch, which differs only by
                    // sending no metric.
                    controller.dispatcher.handle(CatalogHomeAction.CatalogError(throwable))
                } else {
                    controller.dispatcher.handle(CatalogHomeAction.CatalogError(throwable))
                }
            }
    }
}
