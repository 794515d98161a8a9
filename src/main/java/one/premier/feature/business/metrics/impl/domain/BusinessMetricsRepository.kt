/*
 * Domain contract for sending business metrics, which implementations carry out as a suspending
 * call.
 */
package one.premier.feature.business.metrics.impl.domain

import one.premier.feature.business.metrics.api.entity.BusinessMetricsParams

internal interface BusinessMetricsRepository {

    suspend fun sendBusinessMetrics(params: BusinessMetricsParams)
}
