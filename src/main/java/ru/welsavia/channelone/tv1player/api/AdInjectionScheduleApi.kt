package ru.welsavia.channelone.tv1player.api

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

import ru.welsavia.channelone.tv1player.api.entries.AdInjectSchedule

/**
 * The ad injections schedule API; AdvertInjectionsRepository calls it synchronously.
 */
internal interface AdInjectionScheduleApi {
    @GET
    fun getAdInjectionSchedule(@Url url: String): Call<AdInjectSchedule>
}
