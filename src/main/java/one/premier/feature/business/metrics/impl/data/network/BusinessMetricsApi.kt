/*
 * Retrofit declaration of the endpoint that takes one business-metrics request as its body and
 * returns no value.
 */
package one.premier.feature.business.metrics.impl.data.network

import one.premier.feature.business.metrics.impl.data.network.entity.BusinessMetricsRequestDto

import retrofit2.http.Body
import retrofit2.http.POST

internal interface BusinessMetricsApi {
    @POST("/v1/business-metrics")
    suspend fun businessMetrics(@Body request: BusinessMetricsRequestDto)
}
