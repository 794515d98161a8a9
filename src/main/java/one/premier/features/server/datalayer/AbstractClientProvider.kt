/*
 * Base provider of OkHttp clients. Subclasses may extend the builder, but the final get method
 * always builds from it and raises the per-host request limit. Each call to get builds a new
 * client.
 */
package one.premier.features.server.datalayer

import android.content.Context
import gpm.tnt_premier.server.datalayer.interceptors.ApiAuthInterceptor
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import okhttp3.OkHttpClient
import one.premier.base.chase.Chaser
import one.premier.base.injector.Injector

internal abstract class AbstractClientProvider : Provider<OkHttpClient> {

    init {
        Injector.inject(null, Context::class.java)
    }


    final override fun get(): OkHttpClient {
        return getOkHttpBuilder()
            .build()
            .apply { dispatcher.maxRequestsPerHost = 10 }
    }


    /**
     * Overrides should start from super so they keep the request listener, the 60-second timeouts,
     * redirect following and the auth interceptor.
     */
    protected open fun getOkHttpBuilder(): OkHttpClient.Builder {
        return OkHttpClient.Builder()
            .also { Chaser.listenRequests(it) }
            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .followRedirects(true)
            .followSslRedirects(true)
            .addInterceptor(ApiAuthInterceptor())
    }


    companion object {

        const val TIMEOUT_SECONDS = 60L

    }

}
