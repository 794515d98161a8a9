/*
 * Splits wall-clock time between playback phases by charging the time since the last mark to
 * whichever phase is current. Each event callback closes the running interval through setState and
 * then switches the phase, so counters grow only at transitions or when timerValues is read. The
 * phase, the last non-buffering phase and the last mark are shared by all methods. Buffering is
 * tracked separately so that, when it ends, timing resumes in the phase that was active before it.
 */
package ru.welsavia.channelone.tv1player.tracker.internal

import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

import kotlin.math.roundToInt

import ru.welsavia.channelone.tv1player.tracker.internal.model.TimerState
import ru.welsavia.channelone.tv1player.url.Mustache
import ru.welsavia.channelone.tv1player.util.Loggi

internal class TimeCountsResolverImpl : TimeCountsResolver {

    /**
     * One running total per phase, in milliseconds, plus bufferingCount, which counts buffering
     * starts rather than time.
     */
    private val initBeforeStreamRequestMs = AtomicLong(0)
    private val initBeforeStreamStartMs = AtomicLong(0)
    private val bufferingMs = AtomicLong(0)
    private val bufferingCount = AtomicInteger(0)
    private val adMs = AtomicLong(0)
    private val pausedMs = AtomicLong(0)
    private val mainContentMs = AtomicLong(0)
    private val blackoutMs = AtomicLong(0)
    private val backgroundMs = AtomicLong(0)


    private var state: TimerState = TimerState.INIT_BEFORE_STREAM_REQUEST
    private var lastNonBufferingState: TimerState = state

    /**
     * Start of the interval not yet charged to any counter.
     */
    private var lastTimeMillis: Long = System.currentTimeMillis()

    private fun accumulateElapsedTime() {
        val now = System.currentTimeMillis()
        // A clock that moves backwards charges zero instead of subtracting from a counter.
        val elapsed = (now - lastTimeMillis).coerceAtLeast(0)

        when (state) {
            TimerState.INIT_BEFORE_STREAM_REQUEST -> initBeforeStreamRequestMs.addAndGet(elapsed)
            TimerState.INIT_BEFORE_STREAM_START -> initBeforeStreamStartMs.addAndGet(elapsed)
            TimerState.BUFFERING -> bufferingMs.addAndGet(elapsed)
            TimerState.AD -> adMs.addAndGet(elapsed)
            TimerState.PAUSED -> pausedMs.addAndGet(elapsed)
            TimerState.MAIN_CONTENT -> mainContentMs.addAndGet(elapsed)
            TimerState.BLACKOUT -> blackoutMs.addAndGet(elapsed)
            TimerState.BACKGROUND -> backgroundMs.addAndGet(elapsed)
        }

        // Moving the mark forward means each millisecond is charged only once.
        lastTimeMillis = now
    }

    private fun resetCounters() {
        initBeforeStreamRequestMs.set(0)
        initBeforeStreamStartMs.set(0)
        bufferingMs.set(0)
        adMs.set(0)
        pausedMs.set(0)
        mainContentMs.set(0)
        bufferingCount.set(0)
        blackoutMs.set(0)
        backgroundMs.set(0)
    }

    /**
     * The elapsed time is charged to the old phase before switching. BUFFERING is never stored as
     * lastNonBufferingState.
     */
    private fun setState(newState: TimerState) {
        accumulateElapsedTime()
        state = newState
        if (newState != TimerState.BUFFERING) {
            lastNonBufferingState = newState
        }
    }

    /**
     * Reading this has a side effect: it charges the open interval to the current phase and moves
     * the mark.
     */
    override val timerValues: Map<Mustache, String>
        get() = mutableMapOf<Mustache, String>().apply {
            accumulateElapsedTime()

            val bufferingValue = bufferingMs.get()
            // Rounded to the nearest second, so 1499 ms gives 1 and 1500 ms gives 2.
            val bufferingSeconds = (bufferingValue / 1000.0).roundToInt()

            this[Mustache.INIT_BEFORE_STREAM_OR_AD_REQUEST_MSEC] = initBeforeStreamRequestMs.get().toString()
            this[Mustache.STREAM_OR_AD_INITIAL_BEFFERING_MSEC] = initBeforeStreamStartMs.get().toString()
            this[Mustache.BUFFERING_SEC] = bufferingSeconds.toString()
            this[Mustache.BUFFERING_MSEC] = bufferingValue.toString()
            this[Mustache.BUFFERING_COUNT] = bufferingCount.get().toString()
            // Integer division truncates, so 1999 ms reports 1 second.
            this[Mustache.CONTENT_SEC] = (mainContentMs.get() / 1000).toString()
            this[Mustache.CLIENT_AD_SEC] = (adMs.get() / 1000).toString()
            this[Mustache.PAUSE_SEC] = (pausedMs.get() / 1000).toString()
            this[Mustache.BLACKOUT_SEC] = (blackoutMs.get() / 1000).toString()
        }

    /**
     * Moves the mark without charging anything, so the gap since the last mark is dropped from
     * every counter.
     */
    override fun onTimeChanged() {
        lastTimeMillis = System.currentTimeMillis()
    }

    override fun onResume() {
        lastTimeMillis = System.currentTimeMillis()
    }

    override fun onInitialBuffering() = setState(TimerState.INIT_BEFORE_STREAM_START)

    /**
     * Each true call counts as a new buffering event, even when buffering was already active.
     */
    override fun onBuffering(isBuffering: Boolean) {
        if (isBuffering) {
            setState(TimerState.BUFFERING)
            bufferingCount.incrementAndGet()
        } else {
            // Returns to the phase that was active before buffering, for example MAIN_CONTENT
            // after a stall during content.
            setState(lastNonBufferingState)
        }
    }

    override fun onAdStarted() = setState(TimerState.AD)

    override fun onPaused() = setState(TimerState.PAUSED)

    override fun onMainContentStarted() = setState(TimerState.MAIN_CONTENT)

    override fun onPlayerInitBeforeStreamStart() = setState(TimerState.INIT_BEFORE_STREAM_START)

    /**
     * The open interval is charged and then every counter is cleared, so the background phase
     * starts from zero totals.
     */
    override fun onGoToBackground() {
        Loggi.d("TRACKER_TIMER", "Player is coming to background, stop all timers")
        accumulateElapsedTime()
        resetCounters()
        state = TimerState.BACKGROUND
        if (state != TimerState.BUFFERING) {
            lastNonBufferingState = state
        }
    }

    override fun onBlackoutStarted() = setState(TimerState.BLACKOUT)

    /**
     * Both buffering keys clear the same millisecond counter. Keys with no counter are ignored.
     */
    override fun resetTimer(mustache: Mustache) {
        when (mustache) {
            Mustache.INIT_BEFORE_STREAM_OR_AD_REQUEST_MSEC -> initBeforeStreamRequestMs.set(0)
            Mustache.STREAM_OR_AD_INITIAL_BEFFERING_MSEC -> initBeforeStreamStartMs.set(0)
            Mustache.BUFFERING_SEC -> bufferingMs.set(0)
            Mustache.BUFFERING_MSEC -> bufferingMs.set(0)
            Mustache.BUFFERING_COUNT -> bufferingCount.set(0)
            Mustache.CONTENT_SEC -> mainContentMs.set(0)
            Mustache.CLIENT_AD_SEC -> adMs.set(0)
            Mustache.PAUSE_SEC -> pausedMs.set(0)
            Mustache.BLACKOUT_SEC -> blackoutMs.set(0)
            else -> {}
        }
    }

    /**
     * Returns the object to its starting state: counters at zero, phase INIT_BEFORE_STREAM_REQUEST
     * and a fresh mark.
     */
    override fun release() {
        Loggi.d("TRACKER_TIMER", "Release timers")
        resetCounters()
        state = TimerState.INIT_BEFORE_STREAM_REQUEST
        if (state != TimerState.BUFFERING) {
            lastNonBufferingState = state
        }
        if (state != TimerState.BUFFERING) {
            lastNonBufferingState = state
        }
        lastTimeMillis = System.currentTimeMillis()
    }

    companion object

}
