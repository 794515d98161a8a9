/*
 * Logs each business metrics payload and hands it to BusinessMetricsFeature. Error events are
 * first converted into server-error params.
 */
package one.premier.features.player.analytics.businessmetric

import one.premier.feature.business.metrics.api.BusinessMetricsFeature
import one.premier.feature.business.metrics.api.entity.BusinessMetricsParams
import one.premier.feature.business.metrics.api.entity.PlayerBusinessMetricsParams
import one.premier.feature.renritec.analytics.api.entity.BusinessMetricErrorEvent
import one.premier.features.player.logger.businessMetricsLogger

class BusinessMetricsEventSender(
    private val businessMetricsFeature: BusinessMetricsFeature
) {
    fun sendEvent(params: BusinessMetricsParams) {
        // Every payload, including errors routed through sendBusinessMetricsErrorEvent, passes
        // through here, so this is the one logging point.
        businessMetricsLogger.d { "sendBusinessMetrics event - $params" }
        businessMetricsFeature.sendBusinessMetrics(params)
    }

    fun sendBusinessMetricsErrorEvent(error: BusinessMetricErrorEvent) {
        // Only the error's code and message are carried into the params.
        val params = PlayerBusinessMetricsParams.buildServerError(error.code, error.message)
        sendEvent(params)
    }
}
