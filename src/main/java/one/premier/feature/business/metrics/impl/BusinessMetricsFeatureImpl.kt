/*
 * Hands business-metrics events to the interactor without blocking the caller: each call launches
 * a new coroutine in a scope the feature owns.
 */
package one.premier.feature.business.metrics.impl

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import one.premier.feature.business.metrics.api.BusinessMetricsFeature
import one.premier.feature.business.metrics.api.entity.BusinessMetricsParams
import one.premier.feature.business.metrics.impl.domain.BusinessMetricsInteractor

internal class BusinessMetricsFeatureImpl(
    private val businessMetricsInteractor: BusinessMetricsInteractor
) : BusinessMetricsFeature {

    /**
     * SupervisorJob keeps one failed send from cancelling the scope, so later launches still run.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob())

    override fun sendBusinessMetrics(params: BusinessMetricsParams) {
        coroutineScope.launch {
            businessMetricsInteractor.sendBusinessMetrics(params)
        }
    }
}
