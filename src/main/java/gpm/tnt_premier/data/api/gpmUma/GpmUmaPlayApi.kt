/*
 * Retrofit declaration fetching play access data for a video, sending the profile id header only
 * when it is non-null.
 */
package gpm.tnt_premier.data.api.gpmUma

import gpm.tnt_premier.domain.entity.api.gpmUma.play.PlayAccessResponse

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface GpmUmaPlayApi {

    @GET("play/access/{videoId}")
    fun getPlayAccess(@Header("x-user-profile-id") profileID: String?, @Path("videoId") videoId : String) : Single<PlayAccessResponse>
}
