/*
 * Runs onTick repeatedly in the subclass's scope, the first call at once and then every
 * checkPeriodMs, until stop cancels it.
 */
package ru.renritec.adsdk.ui.common

import androidx.annotation.RestrictTo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@RestrictTo(RestrictTo.Scope.LIBRARY)
public abstract class Ticker(
private val checkPeriodMs: Long,
) {
    public abstract val scope: CoroutineScope

    private var job: Job? = null

    public fun start() {
        // Cancelling any earlier job first keeps only one loop running when start is called twice.
        job?.cancel()
        job = scope.launch {
            while (true) {
                onTick()
                delay(checkPeriodMs)
            }
        }
    }

    public fun stop() {
        job?.cancel()
        job = null
    }

    public abstract fun onTick()
}
