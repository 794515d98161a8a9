package gpm.tnt_premier.handheld.presentationlayer.handlers

import android.os.Handler
import android.os.Message
import android.os.SystemClock

/**
 * A pausable timer. All times come from SystemClock.elapsedRealtime, which keeps running through
 * device sleep.
 */
abstract class CountDownTimer(mMillisInFuture: Long, mCountdownInterval: Long) {
    /**
     * The number of milliseconds from the call to [start] until the
     * countdown is considered finished.
     */
    private val millisInFuture: Long

    /**
     * The time interval in milliseconds at which to call [.onTick].
     */
    private val countDownInterval: Long

    /**
     * boolean representing if the timer was cancelled
     */
    private var cancelled = false

    /**
     * boolean representing if the timer was finished
     */
    var finished = false
        private set

    /**
     * boolean representing if the timer was started
     */
    var started = false
        private set

    /**
     * boolean representing if the timer was paused
     */
    var paused = false
        private set

    /**
     * real time at the stop of the timer
     */
    private var stopTimeInFuture: Long = 0

    /**
     * Pause time offset when pausing
     */
    private var pauseTimeRemaining: Long = 0

    /**
     * @param mMillisInFuture The number of millis in the future from the call to [.start]
     * until the countdown is done and [.onFinish]
     * is called.
     * @param mCountdownInterval The interval along the way to receive
     * [.onTick] callbacks.
     */
    init {
        stopTimeInFuture = 0
        this.millisInFuture = mMillisInFuture
        this.countDownInterval = mCountdownInterval
    }

    /**
     * Pause the countdown timer
     *
     *
     *
     * @return remaining milliseconds
     */
    fun pause(): Long {
        // The queued message is not removed here. The handler drops it while paused is true, and
        // resume posts a fresh one.
        pauseTimeRemaining = stopTimeInFuture - SystemClock.elapsedRealtime()
        paused = true
        return pauseTimeRemaining
    }

    /**
     * Resume the countdown timer while paused
     *
     *
     *
     * @return remaining milliseconds
     */
    fun resume(): Long {
        if (paused) {
            // Moves the end time so the paused span is not counted. With 5000 ms remaining and a
            // resume at 120000, it ends at 125000.
            stopTimeInFuture = SystemClock.elapsedRealtime() + pauseTimeRemaining
            paused = false
            handler.removeMessages(1)
            handler.sendMessage(handler.obtainMessage(1))
        }
        return pauseTimeRemaining
    }

    /**
     * Cancel the countdown.
     */
    fun cancel() {
        // removeMessages drops queued ticks. The flag stops rescheduling when cancel is called
        // from inside onTick.
        handler.removeMessages(1)
        cancelled = true
        started = false
    }


    /**
     * Start the countdown.
     */
    @Synchronized
    fun start(): CountDownTimer {
        if (started.not()) {
            // A duration of zero or less finishes at once on the calling thread, with no ticks.
            if (millisInFuture <= 0) {
                started = false
                finished = true
                onFinish()
                return this
            }
            stopTimeInFuture = SystemClock.elapsedRealtime() + millisInFuture
            handler.sendMessage(handler.obtainMessage(1))
            started = true
            this.cancelled = false
            paused = false
        }

        return this
    }


    /**
     * Callback fired on regular interval.
     * @param millisUntilFinished The amount of time until finished.
     */
    abstract fun onTick(millisUntilFinished: Long)

    /**
     * Callback fired when the time is up.
     */
    abstract fun onFinish()


    /**
     * Handler() binds to the looper of the thread that creates the timer. Ticks and onFinish run
     * there, so that thread needs a looper.
     */
    private val handler: Handler =
    // handles counting down
    object : Handler() {
        override fun handleMessage(msg: Message) {
            synchronized(this@CountDownTimer) {
                // Late messages are ignored after pause or finish. This is how pause stops the
                // loop.
                if (paused || finished) return
                val millisLeft = stopTimeInFuture - SystemClock.elapsedRealtime()
                if (millisLeft <= 0) {
                    started = false
                    finished = true
                    this@CountDownTimer.onFinish()
                } else if (millisLeft < countDownInterval) {
                    // no tick, just delay until done
                    sendMessageDelayed(obtainMessage(1), millisLeft)
                } else {
                    // Reading the time before onTick lets its run time be subtracted. With a 1000
                    // ms interval, a 300 ms onTick gives a 700 ms delay. A 2300 ms onTick also
                    // gives 700, and the missed ticks are skipped.
                    val lastTickStart = SystemClock.elapsedRealtime()
                    this@CountDownTimer.onTick(millisLeft)

                    // take into account user's onTick taking time to execute
                    var delay =
                        lastTickStart + this@CountDownTimer.countDownInterval - SystemClock.elapsedRealtime()

                    // special case: user's onTick took more than interval to
                    // complete, skip to next interval
                    while (delay < 0) delay += this@CountDownTimer.countDownInterval

                    if (cancelled.not()) {
                        sendMessageDelayed(obtainMessage(1), delay)
                    }
                }
            }
        }
    }

    companion object
}
