/*
 * Extends the base OkHttp setup for OC requests with three application interceptors: host
 * settings, an error interceptor built with the injected Gson, and metrics. The configured builder
 * is then passed to the base createOkHttp.
 */
package gpm.tnt_premier.di.providers

import com.google.gson.Gson

import gpm.tnt_premier.di.OcHostSettingsInterceptor
import gpm.tnt_premier.di.interceptors.MetricaInterceptor
import gpm.tnt_premier.di.interceptors.OcErrorInterceptor

import javax.inject.Inject

import okhttp3.Interceptor
import okhttp3.OkHttpClient

internal class OcOkHttpClientProvider @Inject constructor(
    private val gson: Gson,
    @OcHostSettingsInterceptor private val ocHostSettingsInterceptor: Interceptor,
    private val metricaInterceptor: MetricaInterceptor
) : OkHttpClientProvider() {
    override fun createOkHttp(builder: OkHttpClient.Builder): OkHttpClient {
        // OkHttp runs application interceptors in the order they are added, so host settings are
        // applied first and metrics last.
        builder.addInterceptor(ocHostSettingsInterceptor)
        builder.addInterceptor(OcErrorInterceptor(gson))
        builder.addInterceptor(metricaInterceptor)
        return super.createOkHttp(builder)
    }
}
