/*
 * Describes a Retrofit endpoint that posts a player view-heartbeat request body to a path whose
 * first segment is the given count string.
 */
package gpm.tnt_premier.data.api.gpmAnalytics

import gpm.tnt_premier.domain.entity.api.trackingAnalytics.PlayerTrackingViewHeartbeatRequest

import io.reactivex.Completable

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface GpmAnalyticsApi {

    @POST("{count}/view_heartbeat/")
    fun postViewHeartbeat(
        @Path("count") count: String,
        @Body body: PlayerTrackingViewHeartbeatRequest,
    ): Completable
}
