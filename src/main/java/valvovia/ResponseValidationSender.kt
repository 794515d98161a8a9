/*
 * Builds a Ktor Send interceptor. It forwards the request, runs the validators against the
 * response, and returns the original call. An exception from validation propagates in place of the
 * call.
 */
package valvovia

import io.ktor.client.call.HttpClientCall
import io.ktor.client.plugins.ResponseValidator
import io.ktor.client.plugins.api.Send
import io.ktor.client.plugins.validateResponse
import io.ktor.client.request.HttpRequestBuilder

@Suppress("FunctionName")
internal fun ResponseValidationSender(
    validators: List<ResponseValidator>,
): suspend Send.Sender.(HttpRequestBuilder) -> HttpClientCall = { request ->
    val originCall = proceed(request)
    validateResponse(validators, originCall.response)
    originCall
}
