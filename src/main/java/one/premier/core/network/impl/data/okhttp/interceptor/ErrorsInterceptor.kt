/*
 * Any response body the parser maps to an error throws ApiErrorException, even when the code is a
 * success code. Otherwise, any code outside the success range throws with no parsed error. Only
 * responses that pass both checks are returned.
 */
package one.premier.core.network.impl.data.okhttp.interceptor

import okhttp3.Interceptor
import okhttp3.Response

import one.premier.core.network.entity.ApiError
import one.premier.core.network.impl.data.Const
import one.premier.core.network.impl.data.error.ApiErrorException
import one.premier.core.network.impl.data.error.ApiErrorParser
import one.premier.core.network.impl.logw

/**
 * Интерцептор для проверки HTTP ошибок
 * и парсинга кастомных API ошибок из response body
 */
internal class ErrorsInterceptor(
    private val apiErrorParser: ApiErrorParser,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())

        // peekBody copies at most 65536 bytes without consuming the body, so the returned response
        // stays readable; longer bodies are parsed in truncated form.
        val responseBody = response.peekBody(65536L).string()

        val apiError = apiErrorParser.parse(responseBody)

        if (apiError != null) {
            logw("API error: ${apiError.code} - ${apiError.message} (HTTP ${response.code})")
            // Closing before throwing frees the connection, since no caller will receive this
            // response.
            response.close()
            throw ApiErrorException(
                apiError = ApiError(
                    code = apiError.code,
                    message = apiError.message,
                    httpErrorBody = responseBody
                ),
                httpCode = response.code
            )
        }

        if (response.code !in Const.HTTP_SUCCESS_RANGE) {
            logw("HTTP error: ${response.code} for ${response.request.url}")
            response.close()
            throw ApiErrorException(
                apiError = null,
                httpCode = response.code
            )
        }

        return response
    }
}
