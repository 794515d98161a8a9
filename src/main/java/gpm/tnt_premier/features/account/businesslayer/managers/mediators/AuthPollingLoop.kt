/*
 * Polls the mediator's smart-device activation check with one token until it returns a result, the
 * interval schedule runs out, or the scope is cancelled. Each pass finds the current interval,
 * calls checkSmart, and on success sends AuthActivated plus a success metric before returning.
 * Otherwise it waits the delay the mediator computes between the current and next interval. Any
 * other exception ends the loop with an OnCodeLoadingError event, and running past the schedule's
 * end sends TimeExpired.
 */
package gpm.tnt_premier.features.account.businesslayer.managers.mediators

import gpm.tnt_premier.features.account.businesslayer.managers.providers.AlreadyAuthorisedException
import gpm.tnt_premier.objects.ApiException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import valvovia.AuthInterval
import one.premier.feature.business.metrics.api.entity.AuthBusinessMetricsParams

internal class AuthPollingLoop(
    private val mediator: AuthByCodeMediator,
    private val intervals: List<AuthInterval>,
    private val token: String
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The loop runs only while the scope is active and the mediator's current time is before
        // the end of the whole interval schedule.
        while (scope.isActive && mediator.currentTimeMs < mediator.getEndingTime(intervals)) {
            try {
                val currentInterval = mediator.findCurrentInterval(intervals)
                    ?: throw IllegalStateException("Failed to find startInterval")

                // A failed check becomes null so polling continues. The one exception is
                // AlreadyAuthorisedException, which is rethrown so the outer catch stops the loop
                // with an error event. Server-side ApiExceptions only produce a metric.
                val authResult = runCatching { mediator.checkSmart(token) }
                    .also { result ->
                        result.exceptionOrNull()?.let { exception ->
                            if (exception is AlreadyAuthorisedException) {
                                // Уже авторизован: поллинг прерывается с ошибкой
                                throw IllegalStateException(
                                    AuthResultEvent.OnCodeLoadingError(exception).toString()
                                )
                            }
                            // Логируем только серверные ошибки
                            if (exception is ApiException && exception.isServerError()) {
                                mediator.businessMetricsFeature.sendBusinessMetrics(
                                    AuthBusinessMetricsParams.buildServerError(
                                        exception,
                                        "Ошибка получения статуса активации смарт устройства"
                                    )
                                )
                            }
                        }
                    }
                    .getOrNull()

                if (authResult != null) {
                    mediator.sendFlowEvent(AuthFlowEvent.AuthActivated(authResult))
                    mediator.businessMetricsFeature.sendBusinessMetrics(
                        AuthBusinessMetricsParams.buildSuccess("Флоу авторизации успешно завершен")
                    )
                    return
                }

                // The interval is looked up again because time has passed during the check. If no
                // interval matches, the loop breaks to the expiry check below.
                val nextInterval = mediator.findCurrentInterval(intervals) ?: break
                val delayMs = mediator.calculateDelayAndNextInterval(currentInterval, nextInterval)
                // A zero or negative delay starts the next check at once.
                if (scope.isActive && delayMs > 0) {
                    delay(delayMs)
                }
            } catch (_: CancellationException) {
                // Поллинг отменён
                return
            } catch (e: Exception) {
                mediator.sendAuthResultEvent(AuthResultEvent.OnCodeLoadingError(e))
                return
            }
        }

        // This guard stops a cancelled scope from reporting time expiry.
        if (scope.isActive) {
            mediator.sendFlowEvent(AuthFlowEvent.TimeExpired)
        }
    }
}
