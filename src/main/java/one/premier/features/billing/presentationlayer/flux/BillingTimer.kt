/*
 * Counts down in a coroutine scope, calling onTick for each positive value and onFinish when the
 * value reaches exactly zero. start resets the remaining time and launches the tick flow. cancel
 * stops the job but keeps millisRemaining, so proceed resumes from there.
 */
package one.premier.features.billing.presentationlayer.flux

import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@Suppress("MagicNumber")
internal class BillingTimer(
    private val scope: CoroutineScope,
    private val millisInFuture: Long = 15.minutes.inWholeMilliseconds,
    private val countdownInterval: Long = 10.seconds.inWholeMilliseconds,
    private val onFinish: () -> Unit,
    private val onTick: () -> Unit,
) : Timer {

    private var job: Job? = null
    private var millisRemaining: Long = millisInFuture
    private val ticks: Flow<Long> = flow {
        while (millisRemaining >= 0) {
            // emit suspends through onEach, including its delay, so the subtraction runs only
            // after each tick completes.
            emit(millisRemaining)
            millisRemaining -= countdownInterval
        }
    }.onEach {
        // With the defaults, 900000 down to 10000 gives 90 onTick calls, then 0 triggers onFinish,
        // and -10000 ends the loop.
        if (it > 0) onTick.invoke() else onFinish.invoke()
        delay(countdownInterval)
    }

    override fun cancel() {
        job?.cancel()
    }

    override fun proceed() {
        job = ticks.launchIn(scope)
    }

    override fun start() {
        millisRemaining = millisInFuture
        job = ticks.launchIn(scope)
    }
}
