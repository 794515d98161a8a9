/*
 * Retrofit GET for timezone data at a caller-supplied URL; the body may be null.
 */
package ru.welsavia.channelone.tv1player.api

import retrofit2.http.GET
import retrofit2.http.Url

import ru.welsavia.channelone.tv1player.api.entries.TimezoneApiResult

internal interface TimezoneApi {

    @GET
    suspend fun getTimezone(@Url url: String): TimezoneApiResult?

}
