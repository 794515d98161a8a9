/*
 * Drives repeated fetches on a countdown. A StateFlow of Config decides whether polling runs, and
 * a separate StateFlow holds the time left. getTimingFlow turns each config into either a loop or
 * an empty flow. The loop fetches, waits one interval and subtracts that interval from the time
 * left. transformLatest cancels the running loop whenever start, pause, reset or updateTime
 * publish a different config. Pausing keeps the time already used, and only reset refills it.
 */
package one.premier.feature.payment.impl.domain.polling.timer

import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update

public class PollingTimer<Result>(
    countDownTime: Duration = defaultCountDownTime,
    interval: Duration = defaultInterval,
) {

    /**
     * This is the initial config, which is not running, and reset restores exactly this value.
     */
    private val config = Config(
        isRunning = false,
        countDownTime = countDownTime,
        interval = interval,
        generation = 0,
    )

    private val configFlow = MutableStateFlow(config)

    /**
     * This is kept outside Config so that pausing and resuming carry on from the time already used
     * instead of restarting the countdown.
     */
    private val countDownFlow = MutableStateFlow(config.countDownTime)

    @OptIn(
        ExperimentalCoroutinesApi::class,
    )
    public fun getTimingFlow(fetchData: suspend () -> Result): Flow<Result> {
        return configFlow.transformLatest { config ->
            if (config.isRunning) {
                emitAll(
                    flow {
                        // Poll until the remaining countdown time runs out
                        while (countDownFlow.value > zeroDelay) {
                            // With the defaults, 15 minutes at 1-second steps gives up to 900
                            // fetches, and the first fetch comes before any delay. A loop
                            // cancelled during delay has not yet subtracted that interval.
                            emit(fetchData())
                            delay(config.interval)
                            countDownFlow.update { remaining -> remaining - config.interval }
                        }
                    }
                )
            } else {
                emitAll(emptyFlow<Result>())
            }
        }
    }

    public fun start() {
        // A StateFlow drops equal values, so calling start while running leaves the current loop
        // undisturbed.
        configFlow.update { config ->
            if (!config.isRunning) {
                config.copy(
                    isRunning = true
                )
            } else {
                config
            }
        }
    }

    public fun pause() {
        configFlow.update { config ->
            if (config.isRunning) {
                config.copy(
                    isRunning = false
                )
            } else {
                config
            }
        }
    }

    public fun reset() {
        // If the config already equals the initial one, including generation 0, nothing new is
        // emitted, but the countdown is still refilled.
        configFlow.value = config
        countDownFlow.value = config.countDownTime
    }

    public fun updateTime(delay: Duration) {
        if (delay != configFlow.value.interval) {
            // A new generation makes the config distinct so the timing flow restarts
            configFlow.update { config ->
                config.copy(
                    interval = delay,
                    generation = config.generation + 1,
                )
            }
        }
    }

    public companion object {

        private val defaultCountDownTime: Duration = 15.minutes

        public val defaultDelay: Duration = 10.seconds

        public val afterResumeDelay: Duration = 5.seconds

        private val defaultInterval: Duration = 1.seconds

        private val zeroDelay = 0.seconds
    }
}
