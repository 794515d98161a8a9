/*
 * Builds a Retrofit client once per provider and hands out implementations of the api interface.
 * The OkHttp client, converter, call adapters and base URL are all fixed when the retrofit
 * property is first read.
 */
package gpm.tnt_premier.tv.di.modules.providers

import adapters.ResponseCallAdapterFactory
import android.content.Context
import di.DataSourceProvider
import gpm.tnt_premier.data.di.providers.GpmUmaGsonProvider
import gpm.tnt_premier.tv.R
import interceptors.RequestInterceptor
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Provider
import network.HttpClientConfigurator
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class ApiConfigProvider<T> @Inject constructor(
    private val api: Class<T>,
    private val customBaseUrl : String? = null
) : Provider<T> {

    private val gsonProvider by lazy { DataSourceProvider.get(null, GpmUmaGsonProvider::class.java) }

    private val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder().apply {
            // The shared configurator runs first, so any timeouts it sets are replaced by the
            // 60-second values below.
            HttpClientConfigurator.configure(this)
            connectTimeout(60L, TimeUnit.SECONDS)
            readTimeout(60L, TimeUnit.SECONDS)
            writeTimeout(60L, TimeUnit.SECONDS)
            addInterceptor(RequestInterceptor())
        }.build()
    }

    protected fun createRetrofitBuilder() = Retrofit.Builder().apply {
        addConverterFactory(GsonConverterFactory.create(gsonProvider.get()))
        // Retrofit tries call adapter factories in the order they were added, so
        // ResponseCallAdapterFactory gets the first chance at each return type.
        addCallAdapterFactory(ResponseCallAdapterFactory())
        addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        client(okHttpClient)
        // Without a custom URL, the base URL comes from a string resource through an application
        // Context.
        baseUrl(customBaseUrl ?: DataSourceProvider.get(null, Context::class.java).getString(R.string.juicy_api_base_url))
    }

    private val retrofit: Retrofit by lazy { createRetrofitBuilder().build() }

    /**
     * Each call creates a new proxy, but all proxies share the one Retrofit and OkHttp client.
     */
    override fun get(): T = retrofit.create(api)
}
