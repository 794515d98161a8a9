/*
 * Retrofit endpoint that sends analytics events as query parameters of a GET request.
 */
package one.premier.feature.renritec.analytics.impl.data.network

import retrofit2.http.GET
import retrofit2.http.QueryMap

internal interface RenritecAnalyticsApi {
    @GET("/player_events/")
    suspend fun sendRenritecAnalytics(@QueryMap params: Map<String, String>)
}
