/*
 * Repeats onTick on a scope bound to the given dispatcher, pausing period between ticks, from
 * start until stop. Killing stops the loop and cancels the scope, after which start returns at
 * once.
 */
package ru.renritec.adsdk.sdk.internal.common.clazz.base

import androidx.annotation.CallSuper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.time.Duration

internal abstract class Ticker(
    private val period: Duration,
    tickDispatcher: CoroutineDispatcher,
) : KillableObject() {

    private val scope = CoroutineScope(tickDispatcher)

    private var job: Job? = null

    private var running = false

    fun isRunning() = running

    @CallSuper
    override fun onKill() {
        stop()
        scope.cancel()
    }

    abstract fun onStart()

    abstract fun onTick()

    abstract fun onStop()

    fun start() {
        if (killed.get()) return
        if (running) return
        onStart()
        running = true
        // The first tick fires immediately; later spacing is the tick's run time plus period.
        job = scope.launch {
            while (isActive) {
                onTick()
                delay(period)
            }
        }
    }

    /**
     * Not guarded by running, so onStop runs even when already stopped.
     */
    fun stop() {
        job?.cancel()
        job = null
        onStop()
        running = false
    }
}
