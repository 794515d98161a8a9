/*
 * Redirects each outgoing request to the scheme and host of NetworkModule.base_url, which is
 * re-read on every call so a change applies to the next request.
 */
package tech.galvatix.player.internal.feature.content.uma.data.repository

import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import tech.galvatix.player.internal.core.di.NetworkModule

/**
 * Replaces the scheme and host of each request with those of the configured base URL.
 */
class HostSelectionInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request: Request = chain.request()

        val parsedUrl = HttpUrl.parse(NetworkModule.base_url)
        val baseUrl = parsedUrl?.host()
        val scheme = parsedUrl?.scheme()

        if (baseUrl != null && scheme != null) {
            val newUrl: HttpUrl = request.url().newBuilder()
                .scheme(scheme)
                .host(baseUrl)
                .build()
            request = request.newBuilder()
                .url(newUrl)
                .build()
        }

        return chain.proceed(request)
    }
}
