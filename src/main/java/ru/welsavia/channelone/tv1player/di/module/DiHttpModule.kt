/*
 * Default factories for the network chain: a base URL, an OkHttp client, a Retrofit instance built
 * from both with Gson conversion, and a ValvoroHttpService generated from that Retrofit.
 */
package ru.welsavia.channelone.tv1player.di.module

import okhttp3.OkHttpClient
import okhttp3.Protocol
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.valvoro.tvis.network.NetworkManager.OkHttpFileUrlHandler
import ru.welsavia.channelone.tv1player.http.ValvoroHttpService

private const val STUB_URL = "https://example.com/"

internal interface DiHttpModule {

    fun provideStabUrl(): String = STUB_URL

    fun provideOkHttpClient(): OkHttpClient {
        return OkHttpClient.Builder().apply {
            protocols(arrayListOf(Protocol.HTTP_1_1, Protocol.HTTP_2))
            // Every call made through this client passes through OkHttpFileUrlHandler first.
            addInterceptor(OkHttpFileUrlHandler)
        }.build()
    }

    /**
     * Retrofit rejects a base URL whose path does not end in a slash, so the URL passed here must
     * end with one.
     */
    fun provideClient(stabUrl: String, okHttpClient: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(stabUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    fun provideValvoroHttpService(retrofit: Retrofit): ValvoroHttpService {
        return retrofit.create(ValvoroHttpService::class.java)
    }

}
