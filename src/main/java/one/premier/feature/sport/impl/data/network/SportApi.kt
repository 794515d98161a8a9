/*
 * Retrofit interface for the sport catalog; each suspend call puts the caller's url string into
 * the path of its endpoint and returns the parsed DTO for a game, a championship or a sport group.
 */
package one.premier.feature.sport.impl.data.network

import one.premier.feature.sport.impl.data.network.entity.ChampionshipDto
import one.premier.feature.sport.impl.data.network.entity.SportEventDto
import one.premier.feature.sport.impl.data.network.entity.SportGroupDto

import retrofit2.http.GET
import retrofit2.http.Path

internal interface SportApi {

    @GET("/catalog/v1/sport/game/{url}")
    suspend fun getSportEvent(
        @Path(value = "url")
        url: String
    ): SportEventDto

    @GET("/catalog/v1/sport/championships/{url}")
    suspend fun getChampionship(
        @Path(value = "url")
        url: String,
    ): ChampionshipDto

    @GET("/catalog/v1/sport/sport-groups/{url}")
    suspend fun getSportGroup(
        @Path(value = "url")
        url: String,
    ): SportGroupDto
}
