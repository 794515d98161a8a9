/*
 * Builds the OkHttp client for analytics calls by adding a version-carrying URL interceptor and
 * the shared metrica interceptor to the given builder. The base provider then finishes the build.
 */
package gpm.tnt_premier.di.providers

import gpm.tnt_premier.di.interceptors.AnalyticsUrlInterceptor
import gpm.tnt_premier.di.interceptors.MetricaInterceptor
import gpm.tnt_premier.domain.entity.ApiUrlProvider
import javax.inject.Inject
import okhttp3.OkHttpClient

class GpmAnalyticsOkHttpClientProvider @Inject constructor(
    private val apiUrlProvider: ApiUrlProvider,
    private val metricaInterceptor: MetricaInterceptor,
): OkHttpClientProvider() {
    override fun createOkHttp(builder: OkHttpClient.Builder): OkHttpClient {
        builder.addInterceptor(AnalyticsUrlInterceptor(version = apiUrlProvider.gpmAnalyticsApiVersion))
        builder.addInterceptor(interceptor = metricaInterceptor)
        // OkHttp runs application interceptors in the order they are added, so the version
        // interceptor handles each request before the metrica one does.
        return super.createOkHttp(builder)
    }
}
