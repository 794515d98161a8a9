/*
 * Single entry point that sends one BusinessMetricsParams record.
 */
package one.premier.feature.business.metrics.api

import one.premier.feature.business.metrics.api.entity.BusinessMetricsParams

interface BusinessMetricsFeature {

    fun sendBusinessMetrics(params: BusinessMetricsParams)
}
