package ru.welsavia.channelone.tv1player.api

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url
import ru.welsavia.channelone.tv1player.epg.model.EpgResponse

/**
 * The EPG of a channel, read from the full URL that the remote config or orbit gives.
 */
internal interface EpgApi {

    @GET
    fun getEpg(@Url url: String): Call<EpgResponse>
}
