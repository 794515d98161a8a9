/*
 * Collects player error events into a queue and uploads them in small batches from a repeating IO
 * coroutine. Error events are filtered by the current log level, numbered, sometimes reported to
 * Sentry, and added to errorItems. The loop started in init takes up to three items at a time and
 * posts them along with the latest playback parameters from the holder listener. A log-level event
 * changes the filter, and both the release event and level NONE cancel the scope, which stops the
 * loop and any error still being processed.
 */
package tech.galvatix.player.components.errorlogger

import androidx.annotation.VisibleForTesting
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tech.galvatix.player.components.InternalPlayerEventListener
import tech.galvatix.player.components.playbackparam.PlaybackParam
import tech.galvatix.player.components.playbackparam.PlaybackParamsHolder
import tech.galvatix.player.pub.component.PlayerEventListener
import tech.galvatix.player.pub.model.UmaErrorType
import tech.galvatix.player.pub.statistic.EventBundle

internal class ErrorLoggerComponent(
    private val delay: Long,
    private val repository: ErrorLoggerRepository,
    private val playbackParamsHolder: PlaybackParamsHolder
) : PlayerEventListener, InternalPlayerEventListener,
    PlaybackParamsHolder.PlaybackParamsChangeListener {

    /**
     * Incremented under the instance lock, and the post-increment gives the first error the number
     * 0.
     */
    private var errorCount = 0
    private var playbackParams: PlaybackParam? = null
    override val playerEvents: IntArray = intArrayOf(21)
    override val componentEvents: IntArray = intArrayOf(10032, 10004)
    @VisibleForTesting
    @Volatile
    internal var errorItems: MutableList<ErrorLog.ErrorItemLog> = mutableListOf()
    private val job: CompletableJob by lazy { SupervisorJob() }
    @VisibleForTesting
    internal val ioScope: CoroutineScope by lazy { CoroutineScope(Dispatchers.IO + job) }
    /**
     * Starts at critical, so until a level event arrives only errors flagged critical are queued.
     */
    private var logLevel =
        LOG_LEVEL_CRITICAL

    companion object {
        const val LOG_LEVEL_NONE = 0
        const val LOG_LEVEL_CRITICAL = 1
        const val LOG_LEVEL_ALL = 2
        const val MAX_ERROR_SENT_COUNT = 3
    }

    init {
        playbackParamsHolder.addListener(this)
        runPostDelayed()
    }

    /**
     * Each pass waits, sends, then launches the next pass, so this loop never overlaps its own
     * sends and ends only when ioScope is cancelled.
     */
    private fun runPostDelayed() {
        ioScope.launch {
            delay(delay)
            sendErrors()
            runPostDelayed()
        }
    }

    private fun sendErrors() {
        // The oldest three items are sent, and a successful send removes only them, so the rest
        // go out on the next cycles.
        val subErrorItems = synchronized(this) { errorItems.take(MAX_ERROR_SENT_COUNT) }
        if (subErrorItems.isEmpty()) {
            return
        }
        val isSent = repository.sendError(errorLog = ErrorLogMapper.getErrorLog(
            playbackParam = playbackParams,
            errorItems = subErrorItems
        ))
        // On failure nothing is removed and the same items are retried next cycle. Only this
        // method removes items and new ones go to the tail, so the sent items are still the first
        // subErrorItems.size entries.
        if (isSent) {
            synchronized(this) { errorItems.subList(0, subErrorItems.size).clear() }
        }
    }

    private fun shouldSentryErrorBeSent(umaError: UmaErrorType): Boolean {
        // Because && binds tighter than ||, this is type 1 with component 0, 1 or 3, or type 3
        // with component 0.
        return umaError.type == 1 &&
            (umaError.component == 0 || umaError.component == 3 || umaError.component == 1) ||
            umaError.type == 3 && umaError.component == 0
    }

    override fun onEvent(eventType: Int, eventData: EventBundle?) {
        when (eventType) {
            21 -> {
                val data = eventData?.get(3) as? UmaErrorType
                if (data != null) {
                    ioScope.launch {
                        val number = synchronized(this@ErrorLoggerComponent) { errorCount++ }
                        // With level NONE neither side is true, so nothing is queued.
                        if (logLevel == LOG_LEVEL_CRITICAL && data.isCritical || logLevel == LOG_LEVEL_ALL) {
                            val errorLog = ErrorLogMapper.getErrorItemByUmaError(
                                number, data
                            )
                            val id = if (shouldSentryErrorBeSent(data)) {
                                repository.sendSentryMessage(errorLog)
                            } else {
                                null
                            }
                            errorLog.sentryEventId = id
                            synchronized(this@ErrorLoggerComponent) { errorItems.add(errorLog) }
                        }
                    }
                }
            }
            10004 -> {
                playbackParamsHolder.removeListener(this)
                ioScope.cancel()
            }
            10032 -> {
                (eventData?.get(18) as? Int as? Number)?.let {
                    val level = it.toInt()
                    if (level in LOG_LEVEL_NONE..LOG_LEVEL_ALL) {
                        logLevel = level
                        if (level == LOG_LEVEL_NONE) {
                            // Cancelling stops the periodic upload, and a later level change does
                            // not restart it.
                            ioScope.cancel()
                        }
                    }
                }
            }
        }
    }

    override fun onPlaybackParamsChanged(params: PlaybackParam) {
        playbackParams = params
    }
}
