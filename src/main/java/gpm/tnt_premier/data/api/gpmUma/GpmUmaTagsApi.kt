/*
 * Retrofit declarations fetching video tags, either by object id with optional filters or by a
 * full URL.
 */
package gpm.tnt_premier.data.api.gpmUma

import gpm.tnt_premier.objects.Tags

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface GpmUmaTagsApi {

    @GET
    fun getTagsByUrl(@Url url : String) : Single<Tags>

    /**
     * origin__type defaults to hwi and, being non-null, is always sent; a null style, name or
     * quantity is left out.
     */
    @GET("tags/video/{object_id}/")
    fun getTags(@Path("object_id") objectId : String,
                @Query("style") style : String?,
                @Query("name") name : String?,
                @Query("quantity") quantity: Int?,
                @Query("origin__type") originType : String = "hwi"
    ): Single<Tags>
}
