/*
 * In dev builds, answers any request whose URL contains a mockRules pattern with JSON read from an
 * app asset, so the network is never called.
 */
package one.premier.core.network.impl.data.okhttp.interceptor

import android.content.Context

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

import one.premier.core.network.impl.logd

internal class ApiMockInterceptor(
    private val context: Context,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {

        val url = chain.request().url.toString()

        // The first matching pattern wins, so more specific patterns must come earlier in
        // mockRules.
        val rule = mockRules.firstOrNull { (pattern, _) -> url.contains(pattern) }

        return if (rule != null) {
            val (pattern, file) = rule
            // The asset is read again on every match; a missing file makes open throw.
            val json = context
                .assets
                .open(file)
                .bufferedReader()
                .use { it.readText() }
                .trimIndent()

            // Only the log is shortened: a 500-character body logs its first 200 characters plus
            // the marker, while the response keeps all 500.
            val limited =
                if (json.length > 200) json.substring(0, 200) + "...[cut by length limit]" else json

            logd("[ApiMockInterceptor] intercept -> $url by $pattern -> $limited")

            // Each mocked reply is delayed one second on the calling thread.
            Thread.sleep(1000)
            Response
                .Builder()
                .body(json.toResponseBody("application/json".toMediaTypeOrNull()))
                .request(chain.request())
                .protocol(Protocol.HTTP_2)
                .code(200)
                .message("Mocked OK")
                .build()
        } else {
            chain.proceed(chain.request())
        }
    }
}
