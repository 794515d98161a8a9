/*
 * Builds the OC Retrofit over the OC-qualified OkHttp client and Gson. It hands an extra scalars
 * converter to the base builder, so plain String and primitive bodies can be converted as well as
 * JSON.
 */
package gpm.tnt_premier.di.providers

import com.google.gson.Gson

import gpm.tnt_premier.common.di.OcOkHttpClient
import gpm.tnt_premier.domain.entity.ApiUrlProvider

import javax.inject.Inject

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory

internal class OcRetrofitProvider @Inject constructor(
    @OcOkHttpClient okHttpClient: OkHttpClient,
    gson: Gson,
    apiUrlProvider: ApiUrlProvider
) : RetrofitProvider(
    okHttpClient = okHttpClient,
    gson = gson,
    baseUrl = ""
) {
    /**
     * Every get() call builds a new Retrofit.
     */
    override fun get(): Retrofit {
        return getRetrofitBuilder(ScalarsConverterFactory.create()).build()
    }
}
