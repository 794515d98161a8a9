/*
 * Builds the OkHttp client for CDN traffic, with the metrics interceptor added and a higher
 * per-host limit.
 */
package gpm.tnt_premier.di.providers

import gpm.tnt_premier.di.interceptors.MetricaInterceptor
import javax.inject.Inject
import okhttp3.OkHttpClient

class CdnOkHttpClientProvider @Inject constructor(
    private val metricaInterceptor: MetricaInterceptor
) : OkHttpClientProvider() {

    override fun createOkHttp(builder: OkHttpClient.Builder): OkHttpClient {
        // The interceptor is added to the builder before the base createOkHttp builds the client.
        builder.addInterceptor(metricaInterceptor)

        // Raises the dispatcher's limit of concurrent requests per host above OkHttp's default of
        // 5, up to 10, for this client only.
        return super.createOkHttp(builder).also { okHttpClient ->
            okHttpClient.dispatcher.maxRequestsPerHost = 10
        }
    }
}
