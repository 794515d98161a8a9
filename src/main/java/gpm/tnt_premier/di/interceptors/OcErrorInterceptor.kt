/*
 * Turns OC backend failures into ErrorOcServer exceptions. It does this both for HTTP status codes
 * other than 200 and for a code field inside a 200 JSON body. Callers can send one or more
 * ExcludeErrorCodeHeaderKey headers whose values are body codes to let through. Because the
 * response body is read fully here, the returned response carries a new body built from the same
 * text.
 */
package gpm.tnt_premier.di.interceptors

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import gpm.tnt_premier.domain.entity.api.oc.OcResultResponse
import one.premier.features.handheld.domain.entity.error.ErrorOcServer
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class OcErrorInterceptor(
    private val gson: Gson
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val requestOriginal: Request = chain.request()

        // Each header value is compared with the body code as text. For example, the value "404"
        // lets a body with code 404 pass.
        val excludedHeaders = requestOriginal
            .headers
            .values("ExcludeErrorCodeHeaderKey")
            .toSet()

        // The marker header is removed before sending, so the server never receives it.
        val request = if (excludedHeaders.isNotEmpty()) {
            requestOriginal.removeHeaders("ExcludeErrorCodeHeaderKey")
        } else {
            requestOriginal
        }

        val response: Response = chain.proceed(request)

        // Reading the body consumes it. A missing body becomes an empty string, and the body is
        // rebuilt at the end.
        val stringBody: String = response.body?.string().orEmpty()

        // A body that is not valid JSON is left unparsed
        val xElement: JsonElement? = try {
            JsonParser().parse(stringBody)
        } catch (e: Exception) {
            null
        }

        val ocJsonResponse: OcResultResponse? = xElement?.let {
            gson.fromJson(it, OcResultResponse::class.java)
        }

        val responseCode = response.code

        // Any status other than 200 throws, even with the exclusion headers. The message comes
        // from the parsed body when there is one, otherwise it is empty.
        if (responseCode != 200) {
            throw ErrorOcServer.ErrorCommonOc(responseCode, ocJsonResponse?.message.orEmpty())
        }

        // A missing or unparsed body gives code 0, which counts as success along with 200.
        val errorCode = ocJsonResponse?.code ?: 0
        if (errorCode != 0 &&
            errorCode != 200 &&
            !excludedHeaders.contains(errorCode.toString())
        ) {
            val message = ocJsonResponse?.message.orEmpty()

            // Body code 400 maps to the user-not-found error. Any other code, such as 500, becomes
            // the common OC error.
            throw if (errorCode == 400) {
                ErrorOcServer.ErrorOcUserNotFound(errorCode, message)
            } else {
                ErrorOcServer.ErrorCommonOc(errorCode, message)
            }
        }

        // The original body was already consumed, so the response is rebuilt with the same text
        // and content type.
        return response
            .newBuilder()
            .body(
                stringBody.toResponseBody(response.body?.contentType())
            )
            .build()
    }
}
