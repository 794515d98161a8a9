/*
 * Supplies the CDN Retrofit instance against cdnBaseUrl. Unlike the UMA providers, it takes an
 * unqualified Gson.
 */
package gpm.tnt_premier.di.providers

import com.google.gson.Gson
import gpm.tnt_premier.common.di.CdnOkHttpClient
import gpm.tnt_premier.domain.entity.ApiUrlProvider
import javax.inject.Inject
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory

class CdnRetrofitProvider @Inject constructor(
    @CdnOkHttpClient
    okHttpClient: OkHttpClient,
    gson: Gson,
    apiUrlProvider: ApiUrlProvider
) : RetrofitProvider(okHttpClient, gson, apiUrlProvider.cdnBaseUrl) {

    override fun get(): Retrofit {
        // The scalars converter lets CDN endpoints return plain String or primitive bodies. It is
        // passed to getRetrofitBuilder instead of the no-argument setup.
        val converterFactory = ScalarsConverterFactory.create()
        val builder = getRetrofitBuilder(converterFactory)
        return builder.build()
    }
}
