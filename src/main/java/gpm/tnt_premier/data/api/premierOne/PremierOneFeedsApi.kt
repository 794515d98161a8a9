/*
 * Retrofit endpoints that load a card group for the profile named in a header, either by object id
 * with filters or by a caller-supplied URL.
 */
package gpm.tnt_premier.data.api.premierOne

import gpm.tnt_premier.objects.feed.Cardgroup
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface PremierOneFeedsApi {

    /**
     * Null style, name or quantity are left out of the query. picture_type is card_group unless
     * the caller passes another value, and map entries are added as further parameters.
     */
    @GET("feeds/cardgroup/{object_id}")
    fun getCardgroup(
        @Header("x-user-profile-id") profileID: String?,
        @Path("object_id") objectId: String,
        @Query("style") style: String?,
        @Query("name") name: String?,
        @Query("quantity") quantity: Int?,
        @Query("picture_type") pictureType: String = "card_group",
        @QueryMap extra: Map<String, String>
    ): Single<Cardgroup>

    /**
     * The url argument is resolved against the base URL, or used as is when absolute.
     */
    @GET
    fun getCardgroupByUrl(
        @Header("x-user-profile-id") profileID: String?,
        @Url url: String
    ): Single<Cardgroup>

    @GET
    fun getCardgroupByUrlObs(
        @Header("x-user-profile-id") profileID: String?,
        @Url url: String
    ): Single<Cardgroup>
}
