package ru.welsavia.channelone.tv1player.api

import okhttp3.OkHttpClient
import okhttp3.Protocol
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * One shared client for the player's side requests that need no context and no cache, unlike
 * RetrofitOkHttpClient: built on first use and reused after. Requests give their full URL with
 * @Url, so the Retrofit base URL is only a placeholder.
 */
object RetrofitSimpleClient {

    private const val STUB_URL = "https://example.com/"

    private val sharedOkHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .protocols(listOf(Protocol.HTTP_1_1, Protocol.HTTP_2))
            .build()
    }

    private val sharedRetrofit: Retrofit by lazy {
        Retrofit.Builder()
            .client(sharedOkHttpClient)
            .baseUrl(STUB_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    fun getOkHttpClient(): OkHttpClient = sharedOkHttpClient

    fun getClient(): Retrofit = sharedRetrofit
}
