/*
 * Retrofit declarations for the profile's subscription list: paging through cards, adding an item,
 * deleting one, and checking one item's status. Every call sends the profile id in the
 * x-user-profile-id header, and Retrofit leaves that header off when the value is null.
 */
package gpm.tnt_premier.data.api.gpmUma

import gpm.tnt_premier.domain.entity.api.gpmUma.favorite.FavoriteArrayResponse
import gpm.tnt_premier.objects.bookmark.FavoriteUmaAddResponse
import gpm.tnt_premier.objects.bookmark.FavoriteUmasItem

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface GpmUmaFavoritesApi {

    /**
     * A null page leaves out the page parameter; extra entries become more query parameters, and
     * Retrofit rejects a null key or value in that map.
     */
    @GET("subscription/cards")
    fun getFavoriteArray(@Header("x-user-profile-id") profileID : String?, @Query("picture_type") pictureType: String?, @Query("page") pageNum : Int? = null, @QueryMap extra : Map<String, String>) : Single<FavoriteArrayResponse>

    @POST("subscription/")
    fun addToUmasFavorites(@Header("x-user-profile-id") profileID : String?, @Body body : FavoriteUmasItem) : Single<FavoriteUmaAddResponse>

    /**
     * The Completable completes on a successful response without decoding a body; the trailing
     * slash in the path is sent as written.
     */
    @DELETE("subscription/{id}/")
    fun deleteFromUmasFavorites(@Header("x-user-profile-id") profileID : String?, @Path("id") idUma : String) : Completable

    /**
     * Retrofit rejects a null path value, so idConstant must be non-null at call time despite its
     * type.
     */
    @GET("subscription/tv/{id}")
    fun checkStatusTv(@Header("x-user-profile-id") profileID : String?, @Path("id") idConstant: String?): Single<FavoriteUmaAddResponse>

    /**
     * Sends the same request and decodes the same response type as checkStatusTv.
     */
    @GET("subscription/tv/{id}")
    fun checkStatusTvSec(@Header("x-user-profile-id") profileID : String?, @Path("id") idConstant: String?): Single<FavoriteUmaAddResponse>

}
