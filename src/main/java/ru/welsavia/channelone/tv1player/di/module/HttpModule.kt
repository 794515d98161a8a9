/*
 * Default factories that chain into a ValvoroHttpService. A fixed base URL feeds Retrofit together
 * with an OkHttp client, and the service interface is generated from that Retrofit.
 */
package ru.welsavia.channelone.tv1player.di.module

import okhttp3.OkHttpClient
import okhttp3.Protocol
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.valvoro.tvis.network.NetworkManager.OkHttpFileUrlHandler
import ru.welsavia.channelone.tv1player.http.ValvoroHttpService

internal interface HttpModule {

    /**
     * Private to the interface, so the URL is reached only through provideStabUrl.
     */
    private companion object {
        const val STUB_URL = "https://example.com/"
    }

    fun provideStabUrl() = STUB_URL

    fun provideOkHttpClient(): OkHttpClient {
        return OkHttpClient.Builder().apply {
            // OkHttp requires HTTP/1.1 in this list, and HTTP/2 is used when the server agrees to
            // it.
            protocols(arrayListOf(Protocol.HTTP_1_1, Protocol.HTTP_2))
            addInterceptor(OkHttpFileUrlHandler)
        }.build()
    }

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
