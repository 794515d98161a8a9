/*
 * Builds the OkHttp client for HyperComments calls. A HyperComments interceptor that is given the
 * qualified error mapper runs first, then the shared metrica interceptor, and the base provider
 * builds the client.
 */
package gpm.tnt_premier.di.providers

import gpm.tnt_premier.common.di.HyperCommentsErrorMapper
import gpm.tnt_premier.data.mappers.apiErrorMappers.ApiErrorMapper
import gpm.tnt_premier.di.interceptors.HyperCommentsInterceptor
import gpm.tnt_premier.di.interceptors.MetricaInterceptor
import javax.inject.Inject
import okhttp3.OkHttpClient

class HyperCommentsOkHttpClientProvider @Inject constructor(
    @HyperCommentsErrorMapper
    private val apiErrorMapper: ApiErrorMapper,
    private val metricaInterceptor: MetricaInterceptor
): OkHttpClientProvider() {
    override fun createOkHttp(builder: OkHttpClient.Builder): OkHttpClient {
        builder.addInterceptor(interceptor = HyperCommentsInterceptor(apiErrorMapper))
        builder.addInterceptor(interceptor = metricaInterceptor)
        return super.createOkHttp(builder)
    }
}
