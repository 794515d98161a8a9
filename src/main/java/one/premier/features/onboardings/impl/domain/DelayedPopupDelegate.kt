/*
 * Runs a one-shot countdown that calls a callback after a given delay, counting only time the app
 * process spends in the RESUMED state. start arms the timer. A lifecycle collector set up at
 * construction calls pauseTimer and resumeTimer, which freeze the timer and re-arm it with the
 * time left. Firing or cancel resets every field. The fields are shared by callers, the collector
 * and the timer coroutine without any locking.
 */
package one.premier.features.onboardings.impl.domain

import android.os.SystemClock

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner

import kotlin.time.Duration

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.koin.java.KoinJavaComponent

internal class DelayedPopupDelegate {

    private val coroutineScope: CoroutineScope by KoinJavaComponent.getKoin().inject()

    private var timerJob: Job? = null
    private var remainingMillis: Long = 0
    private var totalMillis: Long = 0
    private var startedAtMillis: Long = 0
    private var onTimeout: (() -> Unit)? = null
    private var paused: Boolean = false

    init {
        // The timer only runs while the application is in the foreground
        coroutineScope.launch {
            ProcessLifecycleOwner.get().lifecycle.currentStateFlow.collect { state ->
                when {
                    isApplicationInBackground(state) -> pauseTimer()
                    isApplicationInForeground(state) -> resumeTimer()
                }
            }
        }
    }

    private fun invokeCallback() {
        onTimeout?.invoke()
        timerJob = null
        remainingMillis = 0
        totalMillis = 0
        startedAtMillis = 0
        onTimeout = null
        paused = false
    }

    /**
     * Any state other than RESUMED counts as background, including STARTED.
     */
    public fun isApplicationInBackground(state: Lifecycle.State): Boolean {
        return state != Lifecycle.State.RESUMED
    }

    public fun isApplicationInForeground(state: Lifecycle.State): Boolean {
        return state == Lifecycle.State.RESUMED
    }

    public fun pauseTimer() {
        val job = timerJob
        // The paused check stops a second pause from recomputing the remaining time against an
        // already-shifted start.
        if (job != null && !paused) {
            job.cancel()
            timerJob = null
            // Suppose start is called with 10000 ms and the app pauses 4000 ms later:
            // remainingMillis becomes 6000. On resume, totalMillis becomes 6000 and the start
            // resets. A pause 2000 ms after that leaves 4000.
            val elapsed = SystemClock.elapsedRealtime() - startedAtMillis
            remainingMillis = (totalMillis - elapsed).coerceAtLeast(0L)
            paused = true
        }
    }

    public fun resumeTimer() {
        paused = false
        // Repeated RESUMED emissions therefore never launch a second job. After firing or cancel,
        // remainingMillis is 0, so nothing starts.
        if (timerJob == null && remainingMillis > 0L) {
            totalMillis = remainingMillis
            startedAtMillis = SystemClock.elapsedRealtime()
            timerJob = coroutineScope.launch {
                delay(remainingMillis)
                invokeCallback()
            }
        }
    }

    /**
     * The callback is dropped without being invoked.
     */
    fun cancel() {
        timerJob?.cancel()
        timerJob = null
        remainingMillis = 0
        totalMillis = 0
        startedAtMillis = 0
        this.onTimeout = null
        this.paused = false
    }

    fun start(delay: Duration, onTimeout: () -> Unit) {
        // Any earlier countdown is cancelled first, so at most one callback is pending.
        cancel()
        totalMillis = delay.inWholeMilliseconds
        remainingMillis = delay.inWholeMilliseconds

        startedAtMillis = SystemClock.elapsedRealtime()
        this.onTimeout = onTimeout

        // When the app is not resumed, no job is launched. The full delay stays in remainingMillis
        // until the collector's resumeTimer launches it.
        if (isApplicationInBackground(ProcessLifecycleOwner.get().lifecycle.currentState)) {
            paused = true
            return
        }

        timerJob = coroutineScope.launch {
            delay(remainingMillis)
            invokeCallback()
        }
    }
}
