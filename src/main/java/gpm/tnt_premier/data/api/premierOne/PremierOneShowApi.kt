/*
 * Retrofit endpoint that fetches the watch-also feeds for a show, with the show id encoded into
 * the path.
 */
package gpm.tnt_premier.data.api.premierOne

import gpm.tnt_premier.objects.Feeds
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

interface PremierOneShowApi {

    @GET("/app/v1.1.3/show/{showId}/watch-also")
    fun getWatchAlso(@Path("showId") showId: String): Single<Feeds>
}
