/*
 * Suspending action that sets the polling timer's time to PollingTimer's default delay.
 */
package valvovia

import one.premier.feature.payment.impl.domain.polling.base.Polling
import one.premier.feature.payment.impl.domain.polling.timer.PollingTimer

internal class PollingTimeUpdater(
    private val polling: Polling
) {
    suspend operator fun invoke() {
        polling.pollingTimer.updateTime(PollingTimer.defaultDelay)
    }
}
