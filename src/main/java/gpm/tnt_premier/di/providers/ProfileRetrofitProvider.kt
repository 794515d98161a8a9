/*
 * Builds the profile Retrofit over the ProfileOkHttp client and GpmUmaGson.
 */
package gpm.tnt_premier.di.providers

import com.google.gson.Gson

import gpm.tnt_premier.common.di.GpmUmaGson
import gpm.tnt_premier.common.di.ProfileOkHttp
import gpm.tnt_premier.domain.entity.ApiUrlProvider

import javax.inject.Inject

import okhttp3.OkHttpClient

import retrofit2.Retrofit

/**
 * The base URL is plain concatenation with no separator added, so baseUmaUrl must end in a slash
 * for app/v1.1.3/ to form its own path segment.
 */
internal class ProfileRetrofitProvider @Inject constructor(
    @ProfileOkHttp okHttpClient: OkHttpClient,
    @GpmUmaGson gson: Gson,
    apiUrlProvider: ApiUrlProvider
) : RetrofitProvider(
    okHttpClient = okHttpClient,
    gson = gson,
    baseUrl = apiUrlProvider.baseUmaUrl + "app/v1.1.3/"
) {
    override fun get(): Retrofit =
        getRetrofitBuilder().build()
}
