/*
 * Retrofit declarations for votes on videos: create, read one, replace by id, list a profile's
 * votes for one video, and delete. Create, list and delete send the profile id header, while read
 * and replace address the vote only by id. Replace is a POST to the same vote path that read and
 * delete use.
 */
package gpm.tnt_premier.data.api.gpmUma

import gpm.tnt_premier.domain.entity.api.gpmUma.rating.CreateVoteRequest
import gpm.tnt_premier.domain.entity.api.gpmUma.rating.VideoVoteResponse
import gpm.tnt_premier.objects.Root

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface GpmUmaVoteApi {

    companion object {
    }

    @POST("rating/vote")
    fun createVideoVote(
        @Header("x-user-profile-id") profileID: String?,
        @Body createVoteRequest: CreateVoteRequest
    ): Single<VideoVoteResponse>

    @GET("rating/vote/{voteId}")
    fun getVideoVote(@Path("voteId") voteId: String): Single<VideoVoteResponse>

    @POST("rating/vote/{voteId}")
    fun replaceVideoVote(
        @Path(value = "voteId") voteId: String,
        @Body createVoteRequest: CreateVoteRequest
    ): Single<VideoVoteResponse>

    /**
     * The video query parameter carries the video id, and the matching votes come back wrapped in
     * Root.
     */
    @GET("rating/vote")
    fun getVideoVotes(@Header("x-user-profile-id") profileID: String?,
                      @Query("video") videoId: String
    ): Single<Root<VideoVoteResponse>>

    /**
     * The Completable completes on a successful response and signals an error on an HTTP failure.
     */
    @DELETE("rating/vote/{voteId}")
    fun deleteVideoVote(
        @Header("x-user-profile-id") profileID: String?,
        @Path("voteId") voteId: String
    ): Completable
}
