/*
 * Builds a PrometheusProvider on top of a Retrofit accessor. createProvider reads the base URL
 * resource and returns null when it is blank. Otherwise it builds an OkHttp client from the
 * overridable createClient, adds the Prometheus converter and creates the
 * IPremierPrometheusAccessor that the provider wraps.
 */
package one.premier.features.monitoring.prometheus

import android.content.Context

import okhttp3.OkHttpClient

import one.premier.features.monitoring.prometheus.businesslyaer.providers.PrometheusProvider
import one.premier.features.monitoring.prometheus.datalayer.accessors.IPremierPrometheusAccessor
import one.premier.features.monitoring.prometheus.datalayer.converters.PrometheusConverterFactory

import retrofit2.Retrofit

abstract class AbstractPrometheusFactory(val context: Context) {

    protected fun createApi(baseUrl: String): IPremierPrometheusAccessor = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(createClient().build())
        .addConverterFactory(PrometheusConverterFactory.create())
        .build()
        .create(IPremierPrometheusAccessor::class.java)

    protected fun createBaseUrl(): String = context.getString(R.string.monitoring_prometheus_base_url)

    /**
     * Subclasses may override this to configure the client; createApi builds the returned builder
     * once per call.
     */
    protected open fun createClient(): OkHttpClient.Builder = OkHttpClient.Builder()

    fun createProvider(): PrometheusProvider? {
        val baseUrl = createBaseUrl()
        // A blank URL turns Prometheus off, because Retrofit's baseUrl would throw on it.
        if (baseUrl.isBlank()) {
            return null
        }
        val api = createApi(baseUrl)
        return PrometheusProvider(api)
    }
}
