/*
 * Adds a Referer and a Host header to every outgoing request. It then reads the stored cookies
 * once and adds headers built from the csrftoken and sessionid cookies before passing the request
 * on.
 */
package gpm.tnt_premier.di.interceptors

import com.franmontiel.persistentcookiejar.persistence.CookiePersistor
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class UmaAuthCSRFInterceptor(
    private val persistor: CookiePersistor
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        val requestBuilder = originalRequest.newBuilder()
            .addHeader(REFERER, "https://streaming.example/")
            .addHeader(HOST, originalRequest.url.host)
        // One snapshot serves both lookups; if several cookies share a name only the first is
        // used, and a missing cookie just omits its header.
        val cookies = persistor.loadAll()
        // Stored cookie values are mirrored into the CSRF and session headers
        cookies
            .firstOrNull { it.name == "csrftoken" }
            ?.let {
                requestBuilder.addHeader("X-CSRFToken", it.value)
            }

        cookies
            .firstOrNull { it.name == "sessionid" }
            ?.let {
                requestBuilder.addHeader(X_UMA_SESSION_ID, it.value)
            }

        return chain.proceed(requestBuilder.build())

    }

    companion object {
        const val REFERER = "Referer"
        const val HOST = "host"
        const val X_UMA_SESSION_ID = "x-uma-session-id"
    }
}
