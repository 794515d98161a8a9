/*
 * Keeps one process-wide list of log wrappers and an optional device id. Each message, error and
 * debug call is handed to every registered wrapper in registration order. Calls made before any
 * register reach no wrapper. unknownError packs its details into an UnknownErrorException carrying
 * the current device id and sends it through error under the tag "UnknownError".
 */
package one.premier.logger

import java.util.concurrent.CopyOnWriteArrayList

@Deprecated(
    message = "Use `LoggingFeature` instead",
)
object Logger {

    const val TAG = "Logger"

    /**
     * Each forEach walks a snapshot of this list, so a wrapper registered during a dispatch
     * receives only later calls.
     */
    private val logWrappers = CopyOnWriteArrayList<AbstractLogWrapper>()
    internal var deviceId: String? = null

    fun setDeviceId(deviceId: String) {
        Logger.deviceId = deviceId
    }

    @Deprecated(
        message = "Use `LoggingFeature` instead",
        replaceWith = ReplaceWith("loggingFeature.createLogger(tag)"),
    )
    fun createLogger(
        tag: String,
    ): DummyLog {
        return DummyLog(tag)
    }

    @Deprecated(message = "Use `LoggingFeature` instead")
    fun register(
        vararg logWrapper: AbstractLogWrapper,
    ) {
        // Duplicates are kept, so a wrapper registered twice receives every call twice.
        logWrappers.addAll(logWrapper)
    }

    @Deprecated(
        message = "Use `LoggingFeature` instead",
        replaceWith = ReplaceWith("loggingFeature -> logger.i(text)"),
    )
    fun message(tag: String, message: String) {
        logWrappers.forEach {
            it.message(tag, message)
        }
    }

    @Deprecated(
        message = "Use `LoggingFeature` instead",
        replaceWith = ReplaceWith("loggingFeature -> logger.e(throwable)"),
    )
    fun error(tag: String, throwable: Throwable) {
        logWrappers.forEach {
            it.error(tag, throwable)
        }
    }

    @Deprecated(
        message = "Use `LoggingFeature` instead",
        replaceWith = ReplaceWith("loggingFeature -> logger.d(message)"),
    )
    fun debug(tag: String, message: String) {
        logWrappers.forEach {
            it.debug(tag, message)
        }
    }

    @Deprecated(
        message = "Use `LoggingFeature` instead",
        replaceWith = ReplaceWith("loggingFeature -> logger.e(throwable)"),
    )
    /**
     * deviceId is read at call time, so it is null until setDeviceId has run.
     */
    fun unknownError(source: String, error: Throwable?, url: String? = null) {
        error("UnknownError", UnknownErrorException(source, error, url, deviceId))
    }
}
