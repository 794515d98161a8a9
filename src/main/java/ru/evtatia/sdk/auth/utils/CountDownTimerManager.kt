/*
 * Counts down to a deadline with an Android CountDownTimer and passes each one-second tick's
 * remaining milliseconds, and the finish, to callbacks given at construction. A null or
 * already-past deadline calls onFinish at once and starts no timer. Each call starts a fresh
 * timer, and the class does not store it.
 */
package ru.evtatia.sdk.auth.utils

import android.os.CountDownTimer
import org.threeten.bp.Duration
import org.threeten.bp.OffsetDateTime

class CountDownTimerManager(
    private val onTick: (millisUntilFinished: Long) -> Unit,
    private val onFinish: () -> Unit
) {

    private fun checkTime(
        dateTime: OffsetDateTime?,
        onTimeOver: () -> Unit,
        onHaveTime: (OffsetDateTime) -> Unit
    ) {
        if (dateTime != null && dateTime.isAfter(OffsetDateTime.now()))
            onHaveTime(dateTime)
        else
            onTimeOver()
    }

    private fun takeDurationFromNow(dateTime: OffsetDateTime): Long {
        return if (dateTime.isAfter(OffsetDateTime.now()))
            // now() is read again here. If the deadline passed since the check, this returns 0; a
            // deadline 90 s ahead gives about 90000 ms.
            Duration.between(OffsetDateTime.now(), dateTime).toMillis()
        else
            0L
    }

    fun startTimerIfNeed(dateTimeLimit: OffsetDateTime?) {
        checkTime(
            dateTime = dateTimeLimit,
            onTimeOver = {
                onFinish.invoke()
            },
            onHaveTime = {
                val timeInMillisToFinish = takeDurationFromNow(it)
                val timer = object : CountDownTimer(timeInMillisToFinish, 1000L) {
                    // The this@ qualifier reaches the constructor callback. A bare onTick here
                    // would call this override again.
                    override fun onTick(millisUntilFinished: Long) {
                        this@CountDownTimerManager.onTick(millisUntilFinished)
                    }

                    override fun onFinish() {
                        this@CountDownTimerManager.onFinish()
                    }
                }
                timer.start()
            }
        )
    }
}
