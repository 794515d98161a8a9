/*
 * Supplies the Retrofit instance for UMA config calls, using the UMA OkHttp client and Gson
 * against umaConfigUrl.
 */
package gpm.tnt_premier.di.providers

import com.google.gson.Gson
import gpm.tnt_premier.common.di.GpmUmaGson
import gpm.tnt_premier.common.di.GpmUmaOkHttpClient
import gpm.tnt_premier.domain.entity.ApiUrlProvider
import javax.inject.Inject
import okhttp3.OkHttpClient
import retrofit2.Retrofit

class ConfigRetrofitProvider @Inject constructor(
    @GpmUmaOkHttpClient
    okHttpClient: OkHttpClient,
    @GpmUmaGson
    gson: Gson,
    apiUrlProvider: ApiUrlProvider
) : RetrofitProvider(okHttpClient, gson, apiUrlProvider.umaConfigUrl) {

    /**
     * Uses the parent's default builder setup with no extra converter.
     */
    override fun get(): Retrofit {
        val builder = getRetrofitBuilder()
        return builder.build()
    }
}
