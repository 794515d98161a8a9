/*
 * Polling flow body: while the timer's countdown exceeds zeroDelay, it waits one interval, emits
 * action()'s result and lowers the countdown. It always finishes by emitting null, even with no
 * time left.
 */
package valvovia

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.flow.FlowCollector

import one.premier.feature.payment.impl.domain.polling.timer.Config
import one.premier.feature.payment.impl.domain.polling.timer.PollingTimer

public class PollingTimerCollector(
  public val timer: PollingTimer,
  public val config: Config,
  public val action: suspend () -> Any?,
) : suspend (FlowCollector<Any?>) -> Unit {
  public override suspend fun invoke(collector: FlowCollector<Any?>) {
    var leftTimeMs = timer.countDownFlow.value

    if (leftTimeMs > PollingTimer.zeroDelay) {
      while (coroutineContext.isActive) {
        delay(config.interval)
        collector.emit(value = action())
        leftTimeMs -= config.interval

        // Writing back keeps observers of countDownFlow in step with the polling.
        timer.countDownFlow.value = leftTimeMs

        // The whole interval is subtracted each time. With 5000 ms left and a 2000 ms interval,
        // three polls run and the countdown ends at -1000.
        if (leftTimeMs <= PollingTimer.zeroDelay || !coroutineContext.isActive) break
      }
    }

    collector.emit(value = null)
  }
}
