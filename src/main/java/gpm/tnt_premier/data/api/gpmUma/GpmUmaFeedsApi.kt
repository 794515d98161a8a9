/*
 * Retrofit declarations loading feeds, promo groups and card groups. Each is fetched either by
 * object id or by a full URL. The by-id forms take filters and an extra map of query parameters,
 * while the by-URL forms send only what the URL already holds.
 */
package gpm.tnt_premier.data.api.gpmUma

import gpm.tnt_premier.objects.Feeds
import gpm.tnt_premier.objects.Promogroup
import gpm.tnt_premier.objects.feed.Cardgroup

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface GpmUmaFeedsApi {

    @GET
    fun getFeedsByUrl(@Url url: String, @QueryMap extra: Map<String, String>): Single<Feeds>

    @GET("feeds/{id}")
    fun getFeeds(@Path("id") id: String, @QueryMap extra: Map<String, String>): Single<Feeds>

    @GET
    fun getPromoByUrl(@Url url : String) : Single<Promogroup>

    /**
     * A null style, name, quantity or limit is left out of the query, so only the filters that are
     * given get sent.
     */
    @GET("feeds/promo/{object_id}")
    fun getPromo(@Path("object_id") objectId: String,
                 @Query("style") style: String?,
                 @Query("name") name: String?,
                 @Query("quantity") quantity: Int?,
                 @Query("limit") limit: Int?, @QueryMap extra: Map<String, String>): Single<Promogroup>

    /**
     * picture_type defaults to card_group, and the profile header is sent only when profileID is
     * non-null.
     */
    @GET("feeds/cardgroup/{object_id}")
    fun getCardgroup(@Header("x-user-profile-id") profileID: String?, @Path("object_id") objectId: String,
                     @Query("style") style: String?,
                     @Query("name") name: String?,
                     @Query("quantity") quantity: Int?,
                     @Query("limit") limit: Int?,
                     @Query("picture_type") pictureType: String = "card_group", @QueryMap extra: Map<String, String>): Single<Cardgroup>

    /**
     * Unlike getCardgroup, this adds no picture_type or extra parameters, so the URL must already
     * carry any it needs.
     */
    @GET
    fun getCardgroupByUrl(@Header("x-user-profile-id") profileID: String?, @Url url : String): Single<Cardgroup>
}
