package tech.galvatix.player.internal.feature.reporting.errorlogger

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import tech.galvatix.player.internal.core.component.InternalPlayerEventListener
import tech.galvatix.player.internal.core.component.controller.ComponentEventManager
import tech.galvatix.player.internal.feature.statistics.playbackparam.PlaybackParam
import tech.galvatix.player.internal.feature.statistics.playbackparam.PlaybackParamsHolder
import tech.galvatix.player.pub.component.PlayerEventListener
import tech.galvatix.player.pub.model.UmaErrorType
import tech.galvatix.player.pub.statistic.EventBundle

/**
 * Component responsible for collecting, storing, and sending error logs based on player events.
 *
 * The [ErrorLoggerComponent] listens to player error events and to component events
 * (log level updates, destroy, reported errors). Received errors are mapped to a structured
 * [ErrorLog] format and sent periodically (every [delay] milliseconds) to a remote logging repository.
 *
 */
internal class ErrorLoggerComponent(
    private val delay: Long,
    private val repository: ErrorLoggerRepository,
    private val playbackParamsHolder: PlaybackParamsHolder,
    componentEventManager: ComponentEventManager
) : PlayerEventListener, InternalPlayerEventListener, PlaybackParamsHolder.PlaybackParamsChangeListener {
    private var playbackParams: PlaybackParam? = null

    @Volatile
    private var errorItems = arrayListOf<ErrorLog.ErrorItemLog>()
    private var logLevel = LOG_LEVEL_CRITICAL
    private var errorCount = 0
    override val playerEvents = intArrayOf(
        21, // player error
    )
    override val componentEvents = intArrayOf(
        10032, // error log level updated
        10004, // main component destroyed
        10081 // player error reported
    )

    /**
     * SupervisorJob keeps a failing handleError launch from cancelling the periodic send loop that
     * shares this scope.
     */
    private val job by lazy { SupervisorJob() }
    private val scope by lazy { CoroutineScope(job + Dispatchers.IO) }

    init {
        playbackParamsHolder.addListener(this)
        componentEventManager.subscribe(this, *componentEvents)
        // The first delay starts at construction. The loop then reschedules itself until the scope
        // is cancelled.
        runPostDelayed()
    }

    override fun onEvent(event: Int, data: EventBundle?) {
        when (event) {
            21 -> {
                // The error sits under key 3. Values of any other type are ignored.
                data?.get(3)?.let { error ->
                    if (error !is UmaErrorType) return@let
                    scope.launch { handleError(error) }
                }
            }
            10032 -> {
                val newLogLevel =
                    data?.get(22) as? Int
                        ?: return
                // Levels outside 0..2 are ignored and the current level is kept.
                if (newLogLevel in LOG_LEVEL_NONE..LOG_LEVEL_ALL) {
                    logLevel = newLogLevel
                    // A cancelled scope starts no further launches. Switching to NONE stops both
                    // the send loop and error handling for good, and raising the level later does
                    // not restart them.
                    if (newLogLevel == LOG_LEVEL_NONE) scope.cancel()
                }
            }
            10004 -> {
                playbackParamsHolder.removeListener(this)
                // Errors still queued at destroy are not sent.
                scope.cancel()
            }
            10081 -> {
                val message: UmaErrorType =
                    data?.get(3) as? UmaErrorType
                        ?: return
                scope.launch { handleError(message) }
            }
        }
    }

    override fun onPlaybackParamsChanged(params: PlaybackParam) {
        playbackParams = params
    }

    private fun handleError(error: UmaErrorType) {
        if (logLevel == LOG_LEVEL_NONE) return
        // The pre-increment makes the first item's no equal 1.
        val errorItem = synchronized(this) { ErrorLogMapper.getErrorItemByUmaError(++errorCount, error) }
        // Sentry is called before queueing, so the batch carries its event id. A failed Sentry
        // send leaves the id null.
        if (shouldSentryErrorBeSent(error)) {
            errorItem.sentryEventId = repository.sendSentryMessage(errorItem)?.toString()
        }
        synchronized(this) { errorItems.add(errorItem) }
    }

    /** Waits for [delay], sends the collected errors and schedules the next run. */
    private fun runPostDelayed() {
        scope.launch {
            // With delay = 5000, a send is attempted about every 5 s plus the time the send takes,
            // since the next delay only starts after sendErrors returns.
            delay(delay)
            sendErrors()
            runPostDelayed()
        }
    }

    private fun sendErrors() {
        // At most MAX_ERROR_SENT_COUNT (3) items go in one request. The sent items are removed only
        // when sendError returns true, so a failed batch is tried again on the next run.
        val items = synchronized(this) { errorItems.take(MAX_ERROR_SENT_COUNT) }
        if (items.isNotEmpty() &&
            repository.sendError(ErrorLogMapper.getErrorLog(playbackParams, items))
        ) {
            synchronized(this) { errorItems.subList(0, items.size).clear() }
        }
    }

    /** Parsing errors of options, track info or playlist, and exceptions of options. */
    private fun shouldSentryErrorBeSent(error: UmaErrorType): Boolean =
        error.type == 1 && (error.component == 0 || error.component == 3 || error.component == 1) ||
            error.type == 3 && error.component == 0

    companion object {
        const val LOG_LEVEL_NONE = 0
        const val LOG_LEVEL_CRITICAL = 1
        const val LOG_LEVEL_ALL = 2
        const val MAX_ERROR_SENT_COUNT = 3
    }
}
