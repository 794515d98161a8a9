/*
 * Declares Retrofit GET endpoints whose full address is passed per call through @Url, returning
 * the live stream list, a live stream session or advertising stream data, each possibly null.
 */
package ru.welsavia.channelone.tv1player.api

import retrofit2.http.GET
import retrofit2.http.Url

import ru.welsavia.channelone.tv1player.api.entries.AdvertStream
import ru.welsavia.channelone.tv1player.api.entries.LiveStreamList
import ru.welsavia.channelone.tv1player.api.entries.LiveStreamSession

internal interface LiveStreamApi {

    @GET
    suspend fun getStreamList(@Url url: String): LiveStreamList?

    @GET
    suspend fun getLiveStreamSession(@Url url: String): LiveStreamSession?

    @GET
    suspend fun getAdvertisingForLiveSteaming(@Url url: String): AdvertStream?

}
