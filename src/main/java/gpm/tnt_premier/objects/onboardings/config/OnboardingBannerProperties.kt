/*
 * Turns an onboarding banner's start and expiry instants into a progress fraction and a countdown
 * label, reading the system clock anew on each call.
 */
package gpm.tnt_premier.objects.onboardings.config

import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlin.time.Instant

@OptIn(ExperimentalTime::class)
data class OnboardingBannerProperties(
    val timerStarted: Instant,
    val timerExpired: Instant,
    val timerLabel: String,
) {
    fun timerProgress(): Float {
        val now = Clock.System.now()
        val total = timerExpired - timerStarted
        val elapsed = now - timerStarted
        // An expiry before, or less than a whole minute after, the start counts as fully elapsed.
        if (total.inWholeMinutes <= 0) {
            return 1f
        }
        // Whole minutes are divided, so 10 elapsed of 40 gives 0.25, and a start still ahead gives
        // a negative ratio that is clamped to 0.
        return (elapsed.inWholeMinutes.toFloat() / total.inWholeMinutes)
            .coerceIn(0f, 1f)
    }

    fun timerLabel(): String {
        val now = Clock.System.now()
        val timeUntil = (timerExpired - now)
        return buildString {
            if (timerLabel.isNotEmpty()) {
                append(timerLabel)
                append(" ")
            }
            // inWholeMinutes truncates toward zero, so this branch is taken only once expiry is at
            // least a whole minute past.
            if (timeUntil.inWholeMinutes < 0) {
                append("0д. 0ч. 0мин.")
            } else {
                val d = timeUntil.inWholeDays
                // Hours and minutes are what remains after whole days, so 1 day 2 h 5 min reads
                // "1д. 2ч. 5мин.".
                timeUntil.toComponents { _, h, m, _, _ ->
                                append(d)
                                append("д. ")
                                append(h)
                                append("ч. ")
                                append(m)
                                append("мин.")
                }
            }
        }
    }
}
