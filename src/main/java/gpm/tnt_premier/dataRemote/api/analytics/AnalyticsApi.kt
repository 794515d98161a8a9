/*
 * Retrofit interface that POSTs a ViewHeartbeatBody to {platformId}/view_heartbeat/ on the
 * client's base URL and ignores any response body.
 */
package gpm.tnt_premier.dataRemote.api.analytics

import fb.ViewHeartbeatBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface AnalyticsApi {

    @POST("{platformId}/view_heartbeat/")
    fun postPlayerTracking(
        @Path("platformId") platformId: String,
        @Body trackingData: ViewHeartbeatBody
    ): Call<Void>
}
