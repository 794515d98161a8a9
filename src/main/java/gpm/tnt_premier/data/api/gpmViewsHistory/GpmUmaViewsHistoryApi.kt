/*
 * Retrofit endpoint that returns one page of view history for the profile named in a header. Map
 * entries become extra query parameters, and a null page or profile is left out of the request.
 */
package gpm.tnt_premier.data.api.gpmViewsHistory

import gpm.tnt_premier.domain.entity.history.UmaHistoryResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface GpmUmaViewsHistoryApi {

    @GET("view_history/")
    fun getViewsHistory(
        @Header("x-user-profile-id") profileID: String?,
        @Query("page") page: String?,
        @QueryMap extra: Map<String, String>
    ): Single<UmaHistoryResponse>
}
