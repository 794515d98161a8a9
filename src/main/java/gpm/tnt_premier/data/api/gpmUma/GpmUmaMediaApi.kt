/*
 * Retrofit declarations for a video's cue points and media files, and for the visitor account
 * request, which takes the session cookie, CSRF token and referer as explicit headers.
 */
package gpm.tnt_premier.data.api.gpmUma

import gpm.tnt_premier.domain.entity.api.gpmUma.CuePoint
import gpm.tnt_premier.domain.entity.api.gpmUma.MediaFile
import gpm.tnt_premier.objects.video.UmaUser

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface GpmUmaMediaApi {

    @GET("metainfo/video/{videoId}/cuepoint")
    fun getCuePoints(@Path("videoId") videoId: String): Single<List<CuePoint>>

    @GET("tntpremier/mediafiles/{videoId}")
    fun getMediaFile(@Path("videoId") videoId : String) : Single<List<MediaFile>>

    /**
     * Cookie, X-CSRFToken and Referer are non-null, so the caller must supply all three.
     * Content-Type and Cache-Control default to application/json and no-cache.
     */
    @GET("accounts/visitor/")
    fun getUmaUser(@Header("Cookie") cookie : String,
                               @Header("X-CSRFToken") csrfToken : String,
                               @Header("Referer") urlUmaMedia : String,
                               @Header ("Content-Type") contentType : String = "application/json",
                               @Header ("Cache-Control") noCache : String = "no-cache") : Single<UmaUser>
}
