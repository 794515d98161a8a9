/*
 * Builds the HyperComments Retrofit from the OkHttp client and Gson bound under the HyperComments
 * qualifiers. The base URL is read from ApiUrlProvider once, when the provider is constructed.
 */
package gpm.tnt_premier.di.providers

import com.google.gson.Gson

import gpm.tnt_premier.common.di.HyperCommentsGson
import gpm.tnt_premier.common.di.HyperCommentsOkHttpClient
import gpm.tnt_premier.domain.entity.ApiUrlProvider

import javax.inject.Inject

import okhttp3.OkHttpClient

import retrofit2.Retrofit

internal class HyperCommentsRetrofitProvider @Inject constructor(
    @HyperCommentsOkHttpClient okHttpClient: OkHttpClient,
    @HyperCommentsGson gson: Gson,
    apiUrlProvider: ApiUrlProvider
) : RetrofitProvider(
    okHttpClient = okHttpClient,
    gson = gson,
    baseUrl = apiUrlProvider.hyperCommentsBaseUrl
){
    /**
     * Nothing is cached here, so every get() call builds a fresh Retrofit.
     */
    override fun get(): Retrofit =
        getRetrofitBuilder().build()
}
