/*
 * Unwraps a cancellation-wrapped cause, hands the result and the request to processException on
 * the handlers, and returns that result. mode makes no difference because the when has only an
 * else branch.
 */
package valvovia

import io.ktor.client.plugins.processException
import io.ktor.client.request.HttpRequest
import io.ktor.client.utils.unwrapCancellationException

internal class HttpExceptionProcessor(
    private val handlers: List<Any?>,
    private val mode: Int,
) {
    suspend operator fun invoke(
        request: HttpRequest,
        cause: Throwable,
    ): Throwable {
        return when (mode) {
            else -> unwrapCancellationException(cause).also {
                handlers.processException(it, request)
            }
        }
    }
}
