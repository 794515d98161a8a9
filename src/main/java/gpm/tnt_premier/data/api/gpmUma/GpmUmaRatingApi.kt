/*
 * Retrofit declaration fetching a video's rating by its id under the rating/video path.
 */
package gpm.tnt_premier.data.api.gpmUma

import gpm.tnt_premier.domain.entity.api.gpmUma.rating.VideoRatingResponse

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Path

interface GpmUmaRatingApi {

    @GET("rating/video/{videoId}")
    fun getVideoRating(@Path("videoId") videoId : String) : Single<VideoRatingResponse>
}
