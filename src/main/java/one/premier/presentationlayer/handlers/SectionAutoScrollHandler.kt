/*
 * Runs a repeating timer tied to a lifecycle owner. Every 100 ms it reports progress as a fraction
 * of an 8-second period, and when a period completes it calls the update callback and starts
 * counting again. The constructor registers the handler as an observer, so ON_START launches the
 * ticking coroutine in the lifecycle's coroutine scope and ON_STOP cancels it. start() may also be
 * called directly; it cancels any previous job first. Ticks continue only while the state is
 * STARTED or RESUMED.
 */
package one.premier.presentationlayer.handlers

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

class SectionAutoScrollHandler(
    private val lifecycleOwner: LifecycleOwner,
    private val progressCallback: (Float) -> Unit = {},
    private val updateCallback: () -> Unit,
) : LifecycleEventObserver {
    // The running ticker coroutine, or null when stopped; replaced on every start so at most one
    // ticker is kept.
    private var job: Job? = null

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    protected fun isLifecycleActive(): Boolean {
        return lifecycleOwner.lifecycle.currentState == Lifecycle.State.STARTED ||
            lifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> start()
            Lifecycle.Event.ON_STOP -> {
                job?.cancel()
                job = null
            }
            else -> Unit
        }
    }

    fun start() {
        job?.cancel()
        job = null

        // Outside STARTED/RESUMED the call only cancels, and the next ON_START relaunches the
        // ticker.
        if (!isLifecycleActive()) {
            return
        }

        job = lifecycleOwner.lifecycle.coroutineScope.launch {
            var currentMillis = 0L
            // Ticks every step, reporting progress and firing the update once a full period has elapsed
            while (isActive && isLifecycleActive()) {
                delay(stepMillis)
                currentMillis += stepMillis
                // Progress rises in steps of 100/8000, e.g. 0.5 after 40 ticks and 1.0 on the
                // 80th.
                progressCallback(currentMillis / scrollDuration.toFloat())
                // Exact equality works because 8000 is a multiple of 100, so the counter lands on
                // 8000 after 80 ticks.
                if (isActive && isLifecycleActive() && currentMillis == scrollDuration) {
                    updateCallback()
                    // After the reset the next tick reports 0.0125, so progress climbs from zero
                    // again.
                    currentMillis = 0
                }
            }
        }
    }

    companion object {
        private val scrollDuration: Long = TimeUnit.SECONDS.toMillis(8)
        private val stepMillis = 100L
    }
}
