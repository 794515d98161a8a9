/*
 * Turns a player event bundle into an ErrorDetails record and a typed UmaPlayerException, then
 * hands it to every registered listener. The error is read from the bundle once per call. The
 * record and exception are rebuilt for each listener, because the user-facing description needs
 * that listener's Context. Only listeners added before handleException runs are notified.
 */
package one.premier.base.player.uma.utils

import tech.galvatix.player.internal.feature.reporting.errorlogger.ErrorLogMapper
import tech.galvatix.player.pub.model.UmaErrorType
import tech.galvatix.player.pub.model.UmaLockErrorType
import tech.galvatix.player.pub.statistic.EventBundle

internal object UmaPlayerErrorLogger {

    /**
     * Delivery follows registration order. Duplicates are kept, so a listener added twice is
     * notified twice, and removeListener drops only the first match.
     */
    private val listeners = mutableListOf<UmaErrorListener>()

    fun addListener(listener: UmaErrorListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: UmaErrorListener) {
        listeners.remove(listener)
    }

    fun handleException(data: EventBundle?) {
        // A null bundle notifies no one.
        if (data == null) return
        // The error object is stored under key 3 of the event bundle
        val error = data.get(3)
        // The two casts are independent and give null on a mismatch. If the error is not a
        // UmaErrorType, every field except authRequired stays null.
        val lockError = error as? UmaLockErrorType
        val errorType = error as? UmaErrorType
        val authenticationRequired = lockError?.authenticationRequired
        val message = errorType?.message
        val type = errorType?.let { ErrorLogMapper.getErrorTypeName(it.type) }
        val code = errorType?.code
        val component = errorType?.let { ErrorLogMapper.getErrorComponentName(it.component) }
        val isCritical = errorType?.isCritical
        val details = errorType?.toUserError()

        // The description is resolved with each listener's own Context, so the record is built
        // inside the loop.
        listeners.forEach {
            val formattedError = ErrorDetails(
                authRequired = authenticationRequired,
                message = message,
                type = type,
                code = code,
                component = component,
                isCritical = isCritical,
                details = details?.getDescription(it.context)
            )
            // Maps the numeric error type codes to exception classes
            val exception = when (errorType?.type) {
                0 -> UmaPlayerException.HttpError(formattedError.toString())
                1 -> UmaPlayerException.ParsingError(formattedError.toString())
                2 -> UmaPlayerException.TimeoutError(formattedError.toString())
                3 -> UmaPlayerException.GenericException(formattedError.toString())
                5 -> UmaPlayerException.PrepareError(formattedError.toString())
                6 -> UmaPlayerException.DrmError(formattedError.toString())
                10 -> UmaPlayerException.VpaidEventsError(formattedError.toString())
                11 -> UmaPlayerException.VpaidTimeoutError(formattedError.toString())
                12 -> UmaPlayerException.VpaidMediaCodecError(formattedError.toString())
                13 -> UmaPlayerException.VpaidNetworkError(formattedError.toString())
                14 -> UmaPlayerException.MediaCodecError(formattedError.toString())
                else -> UmaPlayerException.UnknownError(formattedError.toString())
            }
            it.onErrorEvent(exception)
        }
    }
}
