/*
 * Retrofit call that fetches a ProxyTypeItem from a URL given per call.
 */
package ru.welsavia.channelone.tv1player.api

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

import ru.welsavia.channelone.tv1player.api.entries.ProxyTypeItem

@Suppress("unused")
interface ProxyTypeApi {
    @GET
    fun getProxyType(@Url url: String?): Call<ProxyTypeItem>
}
