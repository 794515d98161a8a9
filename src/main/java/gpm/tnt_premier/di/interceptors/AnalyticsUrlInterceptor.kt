package gpm.tnt_premier.di.interceptors

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Appends apiVersion as a trailing path segment to every outgoing URL before sending it; for
 * example, "/events" with "v2" becomes "/events/v2".
 */
class AnalyticsUrlInterceptor(
    val apiVersion: String
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val originalHttpUrl = originalRequest.url
        val httpUrl = originalHttpUrl.newBuilder()
            .addPathSegment(apiVersion)
            .build()
        val request = originalRequest.newBuilder().url(httpUrl).build()
        return chain.proceed(request)
    }
}
