/*
 * Turns a player stub that has an expiry date into a flow that re-emits it every second with a
 * countdown subtitle. The flow waits while the app is in the background. When the time runs out,
 * it calls the reload callback once and completes. A stub without an expiry date is emitted once,
 * unchanged. The countdown text comes from the remaining milliseconds, formatted as a UTC time of
 * day plus a day count.
 */
package one.premier.features.player.plugins.stub.utils

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.isActive
import one.premier.features.player.R
import one.premier.features.player.plugins.stub.PremierPlayerStubPluginForClient.PlayerStub
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

internal class PremierAutoUpdatingStubWrapper(
    private val context: Context,
    private val foregroundAwaiter: ApplicationForegroundAwaiter = ApplicationForegroundAwaiter()
) {
    /**
     * UTC is needed because the remaining duration is wrapped in a Date from the epoch, so a local
     * offset would shift the hours; for example, 3661000 ms formats as 01:01:01.
     */
    private val dateFormat by lazy {
        SimpleDateFormat("HH:mm:ss", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }
    }

    fun wrap(
        stub: PlayerStub?,
        reloadVideoContent: () -> Unit
    ): Flow<PlayerStub?> {

        val expiredDate = stub?.expiredDate
        return if (expiredDate != null) {
            flow {
                while (currentCoroutineContext().isActive) {
                    // Ждем, когда приложение вернется на передний план
                    foregroundAwaiter.awaitResumeToApplicationIfNeeded()
                    // This is recomputed after every foreground wait, so time spent in the
                    // background still counts down.
                    val remainingTime = expiredDate.time - System.currentTimeMillis()
                    if (remainingTime <= 0) {
                        // Время просмотра истекло, перезагружаем видео
                        reloadVideoContent()
                        break
                    }
                    // Each emission is a copy of the stub, so its other fields stay as they were
                    // and only the subtitle changes.
                    emit(stub?.copy(subtitle = calculateRemainingTimeSubtitle(remainingTime)))
                    delay(TimeUnit.SECONDS.toMillis(1))
                }
            }.flowOn(Dispatchers.IO)
        }
        else {
            // Если стаб не протухает, то стрим или [PlayerStub] точно неизменны и просто возвращаем
            // оригинальное состояние.
            flowOf(stub)
        }
    }

    private fun calculateRemainingTimeSubtitle(remainingTime: Long): String {
        val date = Date(remainingTime)
        // Days are counted separately because HH wraps at 24; for example, 90061000 ms gives days
        // = 1 and time 01:01:01, which selects the plural resource.
        val days = TimeUnit.MILLISECONDS.toDays(date.time).toInt()
        val time = dateFormat.format(date)
        return if (days > 0) {
            context.resources.getQuantityString(R.plurals.player_stub_days_time_left, days, days, time)
        }
        else {
            context.getString(R.string.player_stub_days_time_left, time)
        }
    }
}
