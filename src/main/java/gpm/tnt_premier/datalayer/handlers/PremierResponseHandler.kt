/*
 * Maps Premier API responses by HTTP status. A 401 throws TokenExpiredException with the UMA
 * detail text, 2xx gives a successful Retrofit response with a parsed ApiResponse, and 5xx is
 * logged and thrown. Any other status goes through createResponseException. The body is closed in
 * finally after every branch.
 */
package gpm.tnt_premier.datalayer.handlers

import gpm.tnt_premier.datalayer.accessors.ProfileStrategies
import gpm.tnt_premier.objects.ApiException
import gpm.tnt_premier.objects.ApiResponse
import gpm.tnt_premier.objects.ApiUmaError
import gpm.tnt_premier.objects.exceptions.ServiceUnavailableException
import gpm.tnt_premier.objects.exceptions.TokenExpiredException
import java.lang.reflect.Type
import retrofit2.Response
import retrofit2.Retrofit

internal class PremierResponseHandler(
    retrofit: Retrofit,
    annotations: Array<out Annotation>,
    resultType: Type,
    apiResultType: Type,
    profileStrategy: ProfileStrategies
) : AbstractResponseHandler(retrofit, annotations, resultType, apiResultType, profileStrategy) {

    override fun <S> handleResponse(okResponse: okhttp3.Response): Response<ApiResponse<S>> {
        val code = okResponse.code
        val body = okResponse.body

        return try{
             when {
                 // 401 is checked first, so its body is only read as ApiUmaError. An empty string
                 // is used when that fails.
                 code == 401 -> {
                     throw TokenExpiredException(error(ApiUmaError::class.java, body)?.detail ?: "")
                 }
                 // 204 and 205 carry no content, so an empty ApiResponse is returned without
                 // parsing.
                 code == 204 || code == 205 || body == null -> {
                     Response.success(parseApiResult<S>(null), okResponse)
                 }
                 code in 200..299 -> {
                     Response.success(parseApiResult<S>(body), okResponse)
                 }
                 // 503 must come before the 500..599 range so that it gets
                 // ServiceUnavailableException.
                 code == 503 -> {
                     val exception = ServiceUnavailableException(okResponse.message)
                     logError(exception, okResponse.request.url.toUrl(), code)
                     throw exception
                 }
                 code in 500..599 -> {
                     val exception = ApiException(code, okResponse.message)
                     logError(exception, okResponse.request.url.toUrl(), code)
                     throw exception
                 }
                 else -> {
                     // For example, 403 or 404 land here. The body is read into an exception
                     // before finally closes it.
                     throw createResponseException<S>(code, okResponse)
                 }
             }
        } finally {
            // Runs after parsing or exception creation, since both read the body first.
            body?.close()
        }
    }

    override val tag: String = "PremierResponseHandler"
}
