/*
 * Retrofit endpoints that list and create comments. Both take every parameter from the caller's
 * map as query string entries.
 */
package gpm.tnt_premier.data.api.hyperComments

import gpm.tnt_premier.domain.entity.api.hyperComments.CommentCreateResponse
import gpm.tnt_premier.domain.entity.api.hyperComments.CommentsListResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface HyperCommentsApi {

    @GET("list")
    fun getComments(@QueryMap params: Map<String, String>): Single<CommentsListResponse>

    /**
     * Creation is also a GET, so whatever the map holds ends up in the URL.
     */
    @GET("create")
    fun postComment(@QueryMap params: Map<String, String>): Single<CommentCreateResponse>
}
