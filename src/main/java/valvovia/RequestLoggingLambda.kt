/*
 * Acts as the send hook for outgoing requests. Requests that the filters reject are tagged with
 * the b attribute and sent on unchanged. Other requests are logged with the given level and
 * sanitized headers, then sent with the content that logRequest returns, or with their own body
 * when that is null.
 */
package valvovia

import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.SendHook
import io.ktor.client.plugins.logging.b
import io.ktor.client.plugins.logging.`_access$Logging$lambda$7$logRequest`
import io.ktor.client.plugins.logging.`_access$Logging$lambda$7$logRequestException`
import io.ktor.client.plugins.logging.`_access$Logging$lambda$7$shouldBeLogged`
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.content.OutgoingContent

class RequestLoggingLambda(
	val filters: List<*>,
	val logger: Logger,
	val level: LogLevel,
	val sanitizedHeaders: List<*>
) : suspend (SendHook.Context, HttpRequestBuilder) -> Unit {

	override suspend fun invoke(context: SendHook.Context, request: HttpRequestBuilder) {
		if (!`_access$Logging$lambda$7$shouldBeLogged`(filters, request)) {
			request.attributes.put(b, Unit)
			return
		}
		// A failure while logging the request does not stop it; the original body is sent then
		val loggedContent = try {
			`_access$Logging$lambda$7$logRequest`(logger, level, sanitizedHeaders, request) as OutgoingContent?
		} catch (cause: Throwable) {
			null
		}
		try {
			context.proceedWith(loggedContent ?: request.body)
		} catch (cause: Throwable) {
			// A send failure is logged and then rethrown, so the caller still receives it.
			`_access$Logging$lambda$7$logRequestException`(level, logger, request, cause)
			throw cause
		}
	}
}
