/*
 * Supplies Retrofit for the analytics API. It pairs the OkHttp client bound under
 * GpmAnalyticsOkHttpClient and the shared Gson with the analytics base URL. Each get() call builds
 * a new Retrofit from the base builder.
 */
package gpm.tnt_premier.di.providers

import com.google.gson.Gson
import gpm.tnt_premier.common.di.GpmAnalyticsOkHttpClient
import gpm.tnt_premier.domain.entity.ApiUrlProvider
import javax.inject.Inject
import okhttp3.OkHttpClient
import retrofit2.Retrofit

class GpmAnalyticsRetrofitProvider @Inject constructor(
    @GpmAnalyticsOkHttpClient okHttpClient: OkHttpClient,
    gson: Gson,
    apiUrlProvider: ApiUrlProvider
) : RetrofitProvider(
    okHttpClient = okHttpClient,
    gson = gson,
    url = apiUrlProvider.gpmAnalyticsBaseUrl
) {
    override fun get(): Retrofit = retrofitBuilder.build()
}
