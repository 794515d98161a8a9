/*
 * Sends a catalog counts click for requestKey when the account is authorized, then emits Unit to
 * the flow collector. Failures are caught here, so the emit also runs when the request fails or is
 * skipped.
 */
package valvovia

import gpm.tnt_premier.server.misc.isGracefulDegradationCandidate
import one.premier.feature.business.metrics.api.entity.GracefulDegradationWarningBusinessMetricsParams
import one.premier.features.catalog.businesslayer.CatalogCountsClickUseCase
import kotlinx.coroutines.flow.FlowCollector

class CatalogCountsClickCollector(
    private val useCase: CatalogCountsClickUseCase,
    private val requestKey: String
) {
    suspend operator fun invoke(flowCollector: FlowCollector<Unit>) {
        try {
            if (useCase.accountManager.isAuthorized()) {
                useCase.provider.catalogCountsClick(requestKey)
            }
        } catch (e: Throwable) {
            if (e.isGracefulDegradationCandidate()) {
                // The metric carries the caught exception and a fixed message that names the
                // endpoint.
                useCase.businessMetricsFeature.sendBusinessMetrics(
                    GracefulDegradationWarningBusinessMetricsParams.buildMessage(e, "Ошибка получения данных /catalog/v1/new/tv/counts/profile/clicks")
                )
            }
        }
        flowCollector.emit(Unit)
    }
}
