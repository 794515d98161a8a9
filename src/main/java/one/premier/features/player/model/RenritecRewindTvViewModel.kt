/*
 * TV rewind view model whose seek step grows while a seek is held: startSeekSession stamps the
 * start, each read of forwardMs or backwardMs recomputes the step from elapsed time and content
 * duration, and stopSeekSession ends the session and may launch a thumbnail-hiding callback.
 */
package one.premier.features.player.model

import androidx.annotation.OptIn
import androidx.lifecycle.viewModelScope
import androidx.media3.common.util.UnstableApi

import kotlin.math.max
import kotlin.time.Duration.Companion.milliseconds

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import ru.renritec.player.mediasession.MediaSessionPlayer

@OptIn(UnstableApi::class)
class RenritecRewindTvViewModel(
    player: MediaSessionPlayer,
    private val rewindMs: Long = 10000L,
    rewindVisibleTimeMs: Long = 1000L,
) : RenritecRewindViewModel(
    player = player,
    rewindMs = rewindMs,
    rewindVisibleTimeMs = rewindVisibleTimeMs,
) {

    /**
     * Start time of the active seek session; null means no session.
     */
    private var seekStartMillis: Long? = null
    /**
     * Kept so a new stop can cancel a still-running hide from the previous one.
     */
    private var hideThumbnailsJob: Job? = null

    override val backwardMs: Long
        get() = -computeSeekOffsetMs()

    override val forwardMs: Long
        get() = computeSeekOffsetMs()

    // Without an active seek session the fixed step is used; during a session
    // the step grows with the time elapsed since the session started.
    private fun computeSeekOffsetMs(): Long {
        val startMillis = seekStartMillis
        if (startMillis == null) {
            return rewindMs
        } else {
            val elapsedSeconds = (System.currentTimeMillis() - startMillis).milliseconds
            val elapsedTotalSeconds = elapsedSeconds.inWholeSeconds

            // A negative elapsed time, such as after a clock change, falls through to the final
            // tier.
            val percentage = when (elapsedTotalSeconds) {
                in 0..<SEEK_DURATION_2_SECONDS -> RELATIVE_SEEK_START_PERCENT
                in SEEK_DURATION_2_SECONDS..<SEEK_DURATION_3_SECONDS -> RELATIVE_SEEK_2_SEC_PERCENT
                in SEEK_DURATION_3_SECONDS..<SEEK_DURATION_4_SECONDS -> RELATIVE_SEEK_3_SEC_PERCENT
                else -> RELATIVE_SEEK_FINAL_PERCENT
            }
            // Percentages are of a hundred, so 0.2 means 0.2% of the duration: for a 3,600,000 ms
            // item in the first two seconds this gives 7,200 ms.
            val absolutePercentageSeek = (player.duration * percentage / FULL_PERCENTAGE).toLong()

            val relativePercentageSeek = when (elapsedTotalSeconds) {
                in 0..<SEEK_DURATION_2_SECONDS -> ABSOLUTE_SEEK_START_MILLIS
                in SEEK_DURATION_2_SECONDS..<SEEK_DURATION_3_SECONDS -> ABSOLUTE_SEEK_2_SEC_MILLIS
                in SEEK_DURATION_3_SECONDS..<SEEK_DURATION_4_SECONDS -> ABSOLUTE_SEEK_3_SEC_MILLIS
                else -> ABSOLUTE_SEEK_FINAL_MILLIS
            }
            // The larger wins, so short content keeps the fixed floor: 600,000 ms in the first two
            // seconds gives 1,200 against 2,000, returning 2,000.
            return max(absolutePercentageSeek, relativePercentageSeek)
        }
    }

    fun startSeekSession() {
        // Only the first call stamps the time, so repeated calls while held don't restart the
        // ramp.
        if (seekStartMillis == null) {
            seekStartMillis = System.currentTimeMillis()
        }
    }

    fun stopSeekSession(
        hideThumbnails: (() -> Unit)? = null,
    ) {
        seekStartMillis = null
        if (hideThumbnails != null) {
            hideThumbnailsJob?.cancel()
            hideThumbnailsJob = viewModelScope.launch {
                hideThumbnails()
            }
        }
    }

    private companion object {
        const val ABSOLUTE_SEEK_START_MILLIS = 2000L
        const val ABSOLUTE_SEEK_2_SEC_MILLIS = 4000L
        const val ABSOLUTE_SEEK_3_SEC_MILLIS = 8_000L
        const val ABSOLUTE_SEEK_FINAL_MILLIS = 12_000L

        const val FULL_PERCENTAGE = 100
        const val RELATIVE_SEEK_START_PERCENT = 0.2f
        const val RELATIVE_SEEK_2_SEC_PERCENT = 0.26f
        const val RELATIVE_SEEK_3_SEC_PERCENT = 0.32f
        const val RELATIVE_SEEK_FINAL_PERCENT = 0.4f

        const val SEEK_DURATION_2_SECONDS = 2
        const val SEEK_DURATION_3_SECONDS = 3
        const val SEEK_DURATION_4_SECONDS = 4
    }
}
