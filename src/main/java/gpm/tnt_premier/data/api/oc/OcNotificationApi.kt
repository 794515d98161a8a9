/*
 * Retrofit endpoints that add, delete and list content entries. Add and delete send a request
 * body, while listing passes session, subscriber, host and an idempotence key in the query. The
 * list that comes back may hold null items.
 */
package gpm.tnt_premier.data.api.oc

import gpm.tnt_premier.domain.entity.api.oc.OcNotificationContentRequest
import gpm.tnt_premier.domain.entity.api.oc.OcResultDataResponse
import gpm.tnt_premier.domain.entity.api.oc.OcResultResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface OcNotificationApi {

    @POST("/v1.1.3/content")
    fun add(@Body body: OcNotificationContentRequest): Single<OcResultResponse>

    @POST("/v1.1.3/content/delete")
    fun delete(@Body body: OcNotificationContentRequest): Single<OcResultResponse>

    @GET("/v1.1.3/content")
    fun get(
        @Query("sessionId") sessionId: String,
        @Query("subscriberId") subscriberId: String,
        @Query("host") host: String,
        @Query("idempotenceKey") idempotenceKey: String,
    ): Single<OcResultDataResponse<List<String?>>>
}
