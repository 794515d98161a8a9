/*
 * Domain entry point that passes business metrics parameters unchanged to the repository and
 * suspends until its send completes.
 */
package one.premier.feature.business.metrics.impl.domain

import one.premier.feature.business.metrics.api.entity.BusinessMetricsParams

internal class BusinessMetricsInteractor(private val repository: BusinessMetricsRepository) {

    suspend fun sendBusinessMetrics(params: BusinessMetricsParams) {
        repository.sendBusinessMetrics(params)
    }

}
