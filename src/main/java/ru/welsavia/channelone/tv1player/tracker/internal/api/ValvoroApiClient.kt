/*
 * Retrofit interface for fire-and-forget GET tracking hits: the full URL and User-Agent are
 * supplied by the caller on each request.
 */
package ru.welsavia.channelone.tv1player.tracker.internal.api

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Url

internal interface ValvoroApiClient {

    /**
     * Returns an unexecuted Call, which the caller must execute or enqueue.
     */
    @GET
    fun trackRequest(
        @Header("User-Agent") userAgent: String,
        @Url url: String
    ): Call<ResponseBody>

    @GET
    suspend fun trackRequestSync(
        @Header("User-Agent") userAgent: String,
        @Url url: String
    ): Response<ResponseBody>?
}
