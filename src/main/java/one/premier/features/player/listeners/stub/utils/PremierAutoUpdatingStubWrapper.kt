/*
 * Turns a stub with an expiry date into a flow that re-emits it each second with a countdown
 * subtitle. Once the date passes and the app is in the foreground, it triggers a content reload.
 * Stubs without a date pass through as a single emission.
 */
package one.premier.features.player.listeners.stub.utils

import android.content.Context

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn

import one.premier.features.player.R
import one.premier.features.player.data.errors.PlayerStub

internal class PremierAutoUpdatingStubWrapper(
    private val context: Context,
    internal val foregroundAwaiter: ApplicationForegroundAwaiter = ApplicationForegroundAwaiter()
) {
    /**
     * Formats only the part below one day: in UTC, a Date built from a duration prints its hours,
     * minutes and seconds with no zone shift.
     */
    private val dateFormat: SimpleDateFormat by lazy {
        SimpleDateFormat("HH:mm:ss", Locale.getDefault()).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
    }

    fun wrap(
        stub: PlayerStub?,
        reloadVideoContent: () -> Unit
    ): Flow<PlayerStub?> {
        val expiredDate = stub?.expiredDate
        return if (stub != null && expiredDate != null) {
            // Counts down to the expiry date, then reloads the content once the app is in foreground
            flow<PlayerStub?> {
                // If the expiry is already past, nothing is emitted and the flow goes straight to
                // the foreground wait and reload.
                var remainingTime = expiredDate.time - System.currentTimeMillis()
                while (remainingTime > 0) {
                    emit(stub.copy(subtitle = calculateRemainingTimeSubtitle(remainingTime)))
                    delay(TimeUnit.SECONDS.toMillis(1))
                    remainingTime = expiredDate.time - System.currentTimeMillis()
                }
                foregroundAwaiter.awaitResumeToApplicationIfNeeded()
                // Runs on Dispatchers.IO because of the flowOn below, and the flow then completes
                // without emitting anything further.
                reloadVideoContent()
            }
                .flowOn(Dispatchers.IO)
        } else {
            flowOf(stub)
        }
    }

    internal fun calculateRemainingTimeSubtitle(remainingTime: Long): String {
        val date = Date(remainingTime)
        // Example: 90,061,000 ms gives days = 1 and time "01:01:01", so the plural form is used
        // with both values.
        val days = TimeUnit.MILLISECONDS.toDays(date.time).toInt()
        val time = dateFormat.format(date)
        return if (days > 0) {
            context.resources.getQuantityString(R.plurals.player_stub_days_time_left, days, days, time)
        } else {
            context.getString(R.string.player_stub_days_time_left, time)
        }
    }
}
