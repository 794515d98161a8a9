package ru.renritec.adsdk.sdk.internal.common.network

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the system's own user agent (the http.agent property) with every request of the SDK.
 * When the property is not set, the request goes out unchanged.
 */
internal object SystemUserAgentInterceptor : Interceptor {

    private const val USER_AGENT_HEADER = "User-Agent"

    override fun intercept(chain: Interceptor.Chain): Response {
        val userAgent = System.getProperty("http.agent")
        val request = if (userAgent.isNullOrEmpty()) {
            chain.request()
        } else {
            chain.request().newBuilder()
                .header(USER_AGENT_HEADER, userAgent)
                .build()
        }
        return chain.proceed(request)
    }
}
