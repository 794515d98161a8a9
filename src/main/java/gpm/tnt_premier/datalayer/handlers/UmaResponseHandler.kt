/*
 * Converts a raw OkHttp response into a Retrofit Response carrying ApiResponse. Error status codes
 * become exceptions, and only 2xx results are parsed. The body is closed in a finally block on
 * every path.
 */
package gpm.tnt_premier.datalayer.handlers

import gpm.tnt_premier.datalayer.accessors.ProfileStrategies
import gpm.tnt_premier.objects.ApiResponse
import gpm.tnt_premier.objects.ApiUmaError
import gpm.tnt_premier.objects.exceptions.ServiceUnavailableException
import gpm.tnt_premier.objects.exceptions.TokenExpiredException
import java.lang.reflect.Type
import retrofit2.Response
import retrofit2.Retrofit

class UmaResponseHandler(
    retrofit: Retrofit,
    annotations: Array<out Annotation>,
    resultType: Type,
    apiResultType: Type,
    profileStrategy: ProfileStrategies
) : AbstractResponseHandler(
    retrofit, annotations, resultType, apiResultType, profileStrategy
) {
    override val tag: String get() = "UmaResponseHandler"

    override fun <S> handleResponse(okResponse: okhttp3.Response): Response<ApiResponse<S>> {
        var result: ApiResponse<S>? = null
        val body = okResponse.body
        val code = okResponse.code
        try {
            // Order matters: 401, 400 and 503 are matched before the general non-2xx test. So 404
            // or 500 reach the generic createResponseException branch, while 503 is logged before
            // it is thrown.
            result = if (code == 401) {
                val errorBody = error(ApiUmaError::class.java, body)
                // If the error body or its detail is null, the exception gets an empty message.
                throw TokenExpiredException(errorBody?.detail.orEmpty())
            } else if (code == 400) {
                throw createResponseException<S>(code, okResponse)
            } else if (code == 503) {
                val exception = ServiceUnavailableException(okResponse.message)
                logError(exception, okResponse.request.url.toUrl(), code)
                throw exception
            } else if (code !in 200..<300) {
                throw createResponseException<S>(code, okResponse)
            } else if (code == 204 || code == 205 || body == null) {
                // no content: parse without a body
                parseApiResult<S>(null)
            } else {
                parseApiResult(body)
            }

            return Response.success(result as ApiResponse<S>, okResponse)
        } finally {
            // This runs after parsing or after any throw, so parseApiResult must finish reading
            // the body before this returns.
            body?.close()
        }
    }
}
