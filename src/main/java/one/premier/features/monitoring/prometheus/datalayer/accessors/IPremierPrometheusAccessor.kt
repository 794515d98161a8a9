/*
 * Retrofit call that POSTs metrics text to metrics/ and returns the reply.
 */
package one.premier.features.monitoring.prometheus.datalayer.accessors

import retrofit2.http.Body
import retrofit2.http.POST

interface IPremierPrometheusAccessor {
    @POST("metrics/")
    suspend fun metrics(@Body metrics: String): String?
}
