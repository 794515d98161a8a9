/*
 * Builds the main OkHttp client for UMA calls. Interceptors are added in this order: JSON Accept
 * header, query config from the local repo, a UMA error interceptor, then metrica. It also raises
 * the per-host request limit on the built client.
 */
package gpm.tnt_premier.di.providers

import gpm.tnt_premier.di.interceptors.HeadersInterceptor
import gpm.tnt_premier.di.interceptors.MetricaInterceptor
import gpm.tnt_premier.di.interceptors.UmaErrorInterceptor
import gpm.tnt_premier.di.interceptors.UmaQueryConfigInterceptor
import gpm.tnt_premier.domain.repository.LocalConfigRepo
import javax.inject.Inject
import okhttp3.OkHttpClient

class GpmUmaOkHttpClientProvider @Inject constructor(
    private val configRepo: LocalConfigRepo,
    private val metricaInterceptor: MetricaInterceptor
) : OkHttpClientProvider() {

    override fun createOkHttp(builder: OkHttpClient.Builder): OkHttpClient {
        builder.addInterceptor(HeadersInterceptor(mapOf("Accept" to "application/json; charset=utf-8")))
        builder.addInterceptor(UmaQueryConfigInterceptor(configRepo))
        builder.addInterceptor(UmaErrorInterceptor())
        builder.addInterceptor(metricaInterceptor)
        val okHttpClient = super.createOkHttp(builder)
        // OkHttp's dispatcher allows 5 concurrent requests per host by default, and this raises it
        // to 12. The dispatcher is read from the finished client, so this step has to come after
        // super.createOkHttp.
        okHttpClient.dispatcher.maxRequestsPerHost = 12
        return okHttpClient
    }
}
