/*
 * Lets HTTP 200 responses through with their body rebuilt, and turns every other status into a
 * thrown ErrorUmaServerRaw that carries the code and the body text.
 */
package gpm.tnt_premier.di.interceptors

import one.premier.features.handheld.domain.entity.error.ErrorUmaServerRaw
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody

class UmaErrorInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        // Reading the body consumes it, so the 200 branch must attach a new body built from this
        // string; a null body becomes an empty string.
        val bodyStr = response.body?.string().orEmpty()
        // Any code other than exactly 200, including 204 or 404, throws.
        return when (response.code) {
            200 -> response
                .newBuilder()
                .body(ResponseBody.create(response.body?.contentType(), bodyStr))
                .build()
            else -> throw ErrorUmaServerRaw(response.code, bodyStr)
        }
    }
}
