/*
 * Retrofit declaration for film search that returns results wrapped in Root and leaves out a null
 * origin__type.
 */
package gpm.tnt_premier.data.api.gpmUma

import gpm.tnt_premier.objects.Film
import gpm.tnt_premier.objects.Root

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface GpmUmaSearchApi {

    /** is_active=1 по дефолту */
    @GET("/app/v1.1.3/search")
    fun searchFilms(
        @Query("query") query: String,
        @Query("is_active") isActive : Int = 1,
        @Query("picture_type") pictureType: String = "card_group",
        @Query("origin__type") originType: String? = null, @QueryMap extra: Map<String, String>
    ): Single<Root<Film>>
}
