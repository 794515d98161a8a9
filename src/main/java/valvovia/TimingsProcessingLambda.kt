/*
 * Reads the cycle count, start delay and delay between cycles from the processor's option,
 * converts the delays from seconds to milliseconds and runs processTimings with them. If any of
 * the three values is null, it returns without processing. A pause exception ends the run quietly,
 * and any other cancellation is rethrown as a TimingsCancellationException carrying the option.
 */
package valvovia

import java.util.concurrent.CancellationException
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.flow.FlowCollector
import one.premier.features.player.statanalytics.base.timings.processor.PauseTimingException
import one.premier.features.player.statanalytics.base.timings.processor.TimingsCancellationException
import one.premier.features.player.statanalytics.base.timings.processor.TimingsProcessor

internal suspend fun FlowCollector<Any?>.processTimingsLambda(processor: TimingsProcessor) {
    // Runs before the try block, so a cancellation thrown here is not converted.
    processor.suspendIfResumed()
    try {
        val totalCycles = processor.option.count ?: return
        val startDelaySec = processor.option.start ?: return
        // A start of 5 seconds becomes 5000 milliseconds.
        val startDelayMillis = startDelaySec.toDuration(DurationUnit.SECONDS).inWholeMilliseconds
        val interCycleDelaySec = processor.option.delay ?: return
        val interCycleDelayMillis = interCycleDelaySec.toDuration(DurationUnit.SECONDS).inWholeMilliseconds

        with(processor) {
            processTimings(
                totalCycles.toLong(),
                startDelayMillis,
                interCycleDelayMillis,
            )
        }
    } catch (ex: CancellationException) {
        // Pausing ends the run without an error, while other cancellations are reported as timing
        // cancellations.
        if (ex is PauseTimingException) {
            // Обычное исключение паузы, ничего не делаем
        } else {
            throw TimingsCancellationException(processor.option)
        }
    }
}
