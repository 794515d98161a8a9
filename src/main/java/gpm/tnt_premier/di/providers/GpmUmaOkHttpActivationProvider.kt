/*
 * Builds the OkHttp client for activation calls. Every request gets a JSON Accept header, query
 * settings taken from the local config repo, and the shared metrica interceptor, after which the
 * base provider builds the client.
 */
package gpm.tnt_premier.di.providers

import gpm.tnt_premier.di.interceptors.HeadersInterceptor
import gpm.tnt_premier.di.interceptors.MetricaInterceptor
import gpm.tnt_premier.di.interceptors.UmaQueryConfigInterceptor
import gpm.tnt_premier.domain.repository.LocalConfigRepo
import javax.inject.Inject
import okhttp3.OkHttpClient

class GpmUmaOkHttpActivationProvider @Inject constructor(
    private val configRepo: LocalConfigRepo,
    private val metricaInterceptor: MetricaInterceptor
): OkHttpClientProvider() {

    override fun createOkHttp(builder: OkHttpClient.Builder): OkHttpClient {
        // A new header interceptor and a new query-config interceptor are created on every build,
        // while the metrica interceptor is one injected instance.
        builder.addInterceptor(HeadersInterceptor(mapOf("Accept" to "application/json; charset=utf-8")))
        builder.addInterceptor(UmaQueryConfigInterceptor(configRepo))
        builder.addInterceptor(metricaInterceptor)
        return super.createOkHttp(builder)
    }
}
