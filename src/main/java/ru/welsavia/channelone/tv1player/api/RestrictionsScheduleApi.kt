package ru.welsavia.channelone.tv1player.api

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

import ru.welsavia.channelone.tv1player.api.entries.RestrictionsResult

/**
 * The restrictions API; RestrictionsRepository calls it synchronously with each of its URLs.
 */
internal interface RestrictionsScheduleApi {
    @GET
    fun getRestrictionsSchedule(@Url url: String): Call<RestrictionsResult>
}
