/*
 * Handles errors for a suspending callback that takes a flow collector and a throwable. When the
 * throwable qualifies as a graceful-degradation candidate, it sends a warning metric through the
 * view model's business metrics feature.
 */
package valvovia

import gpm.tnt_premier.handheld.presentationlayer.models.SplashViewModel
import gpm.tnt_premier.server.misc.isGracefulDegradationCandidate
import kotlinx.coroutines.flow.FlowCollector
import one.premier.feature.business.metrics.api.entity.GracefulDegradationWarningBusinessMetricsParams

class SplashErrorHandler(
    val viewModel: SplashViewModel
) : suspend (FlowCollector<*>, Throwable) -> Unit {
    // Reports a graceful degradation of the subscriptions request; the error is not rethrown.
    override suspend fun invoke(
        collector: FlowCollector<*>,
        throwable: Throwable
    ) {
        // Other errors are ignored here. The collector is never used, so nothing is emitted in
        // place of the failed value.
        if (throwable.isGracefulDegradationCandidate()) {
            viewModel.businessMetricsFeature.sendBusinessMetrics(
                GracefulDegradationWarningBusinessMetricsParams.buildMessage(
                    throwable = throwable,
                    message = "Ошибка получения данных /app/v2.2/oc/subscriptions"
                )
            )
        }
    }
}
