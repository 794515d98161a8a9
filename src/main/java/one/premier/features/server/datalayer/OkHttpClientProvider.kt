/*
 * Assembles the OkHttp client for server calls: 15-second write, connect and read timeouts,
 * redirect following, and a chain of application interceptors for auth, optional mocking, timeout
 * handling and error logging. It also adds optional full-body logging and a call event listener.
 * Context and ConfigFeature are taken from the root Koin scope when the provider is constructed,
 * so Koin must already be started. Subclasses can override getOkHttpBuilder to alter the chain.
 * get then builds it and raises the dispatcher's per-host limit.
 */
package one.premier.features.server.datalayer

import android.content.Context
import gpm.tnt_premier.server.BuildConfig
import gpm.tnt_premier.server.datalayer.callInfo.CallEventListenerFactory
import gpm.tnt_premier.server.datalayer.interceptors.ApiAuthInterceptor
import gpm.tnt_premier.server.datalayer.interceptors.ApiMockInterceptor
import gpm.tnt_premier.server.datalayer.interceptors.AuthInterceptor
import gpm.tnt_premier.server.datalayer.interceptors.ErrorLoggingInterceptor
import gpm.tnt_premier.server.datalayer.interceptors.ReadTimeoutInterceptor
import gpm.tnt_premier.server.datalayer.interceptors.SmartCheckAuthInterceptor
import valvovia.rootKoinScope
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import one.premier.core.config.ConfigFeature
import java.util.concurrent.TimeUnit

open class OkHttpClientProvider {

    /**
     * Only the mock interceptor reads this context.
     */
    protected val context: Context = rootKoinScope().get()
    protected val configFeature: ConfigFeature = rootKoinScope().get()

    /**
     * The limit is set on the dispatcher of the just-built client, so it applies to that client
     * instance only. It raises OkHttp's default per-host cap of 5 to 10 concurrent calls.
     */
    fun get(): OkHttpClient = getOkHttpBuilder().build().apply {
        dispatcher.maxRequestsPerHost = REQUESTS_PER_HOST
    }

    open fun getOkHttpBuilder(): OkHttpClient.Builder = OkHttpClient.Builder().apply {
        writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)

        readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)

        followRedirects(true)
        followSslRedirects(true)

        // Application interceptors run in the order they are added, so ApiAuthInterceptor sees
        // each request first and ErrorLoggingInterceptor sees it last before it goes to the
        // network.
        addInterceptor(ApiAuthInterceptor())

        val isNeedNetworkLog = !BuildConfig.HIDE_OKHTTP_LOGS && configFeature.isLogEnabled
        if (isNeedNetworkLog) {
            // As a network interceptor, the logger sees the request as finally sent, after every
            // application interceptor, including redirects. BODY level prints headers and full
            // bodies.
            addNetworkInterceptor(
                HttpLoggingInterceptor().apply {
                    level = HttpLoggingInterceptor.Level.BODY
                }
            )
        }

        // Both the build flag and the runtime debug flag must be true. When added, the mock
        // interceptor sits after ApiAuthInterceptor but before AuthInterceptor and the rest.
        if (BuildConfig.API_MOCK_ENABLED && configFeature.isDebug) {
            val localContext = context
            addInterceptor(
                ApiMockInterceptor(
                    context = localContext,
                )
            )
        }

        addInterceptor(AuthInterceptor())
        addInterceptor(SmartCheckAuthInterceptor())
        addInterceptor(ReadTimeoutInterceptor())
        addInterceptor(ErrorLoggingInterceptor())
        eventListenerFactory(CallEventListenerFactory())
    }

    companion object {
        const val TIMEOUT_SECONDS: Long = 15L
        const val REQUESTS_PER_HOST: Int = 10
    }
}
