/*
 * Flags responses that need an auth refresh with the header X-Need-Auth-Refresh: 1. A real 401
 * gets only the header. An error-range response whose parsed API error code counts as unauthorized
 * is also rewritten to code 401.
 */
package one.premier.core.network.impl.data.okhttp.interceptor

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import one.premier.core.network.impl.data.Const
import one.premier.core.network.impl.data.error.ApiErrorParser

internal class UnauthorizedMappingNetworkInterceptor(
    private val apiErrorParser: ApiErrorParser
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())

        if (response.code == 401) {
            return response.newBuilder()
                .header("X-Need-Auth-Refresh", "1")
                .build()
        }

        if (response.code in Const.HTTP_ERRORS_RANGE) {
            // peekBody copies at most 65536 bytes, so the original body is left unread for whoever
            // reads the response next.
            val body = response.peekBody(65536).string()
            if (!body.isBlank()) {
                // API error codes that mean "unauthorized" are reported as HTTP 401
                runCatching {
                    val code = apiErrorParser.parse(body)?.code
                    if (code != null && code in Const.UNAUTHORIZED_API_ERROR_CODES) {
                        // runCatching is inline, so this return leaves intercept itself. A parser
                        // exception is swallowed instead, and the original response is returned.
                        return response.newBuilder()
                            .code(401)
                            .message("Unauthorized")
                            .header("X-Need-Auth-Refresh", "1")
                            .build()
                    }
                }
            }
        }

        return response
    }
}
