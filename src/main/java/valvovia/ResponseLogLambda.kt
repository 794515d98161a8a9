/*
 * Response hook for ktor's client Logging plugin. For each response it writes the response header
 * into the call's logger, lets the pipeline continue, and records any exception before rethrowing
 * it. The logger is read from the call attributes with get, so it must be stored there before this
 * hook runs.
 */
package valvovia

import io.ktor.client.plugins.logging.HttpClientCallLogger
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.ResponseHook
import io.ktor.client.plugins.logging.SanitizedHeader
import io.ktor.client.plugins.logging.`access$Logging$lambda$7$logResponseException`
import io.ktor.client.plugins.logging.logResponseHeader
import io.ktor.client.statement.HttpResponse

class ResponseLogLambda(
    private val logLevel: LogLevel,
    private val headerFilter: List<SanitizedHeader>
) : suspend (ResponseHook.Context, HttpResponse) -> Unit {
    override suspend fun invoke(receiver: ResponseHook.Context, response: HttpResponse) {
        // The hook does nothing when logging is off or when the attribute keyed b is present on
        // the call.
        if (logLevel == LogLevel.NONE || response.call.attributes.contains(io.ktor.client.plugins.logging.b)) return
        val logger: HttpClientCallLogger = response.call.attributes.get(io.ktor.client.plugins.logging.a)
        val message = StringBuilder()
        var failure: Throwable? = null
        // Header text builds up in message and is flushed in finally, so it is logged whether
        // proceed succeeds or throws.
        try {
            logResponseHeader(message, response.call.response, logLevel, headerFilter)
            receiver.proceed()
        } catch (cause: Throwable) {
            // The exception is written into the same builder and kept in failure so that finally
            // closes the log. Rethrowing passes the error on to the caller.
            `access$Logging$lambda$7$logResponseException`(logLevel, message, response.call.request, cause)
            failure = cause
            throw cause
        } finally {
            logger.logResponseHeader(message.toString())
            // A failed response always closes the log; otherwise only when no body is logged
            if (failure != null || !logLevel.body) logger.closeResponseLog()
        }
    }
}
