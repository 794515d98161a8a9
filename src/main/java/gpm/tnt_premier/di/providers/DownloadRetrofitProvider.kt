/*
 * Supplies the download Retrofit, using the download OkHttp client and UMA Gson against baseUmaUrl
 * with a fixed versioned path appended.
 */
package gpm.tnt_premier.di.providers

import com.google.gson.Gson
import gpm.tnt_premier.common.di.DownloadOkClient
import gpm.tnt_premier.common.di.GpmUmaGson
import gpm.tnt_premier.domain.entity.ApiUrlProvider
import javax.inject.Inject
import okhttp3.OkHttpClient
import retrofit2.Retrofit

class DownloadRetrofitProvider @Inject constructor(
    @DownloadOkClient
    okHttpClient: OkHttpClient,
    @GpmUmaGson
    gson: Gson,
    apiUrlProvider: ApiUrlProvider
) : RetrofitProvider(okHttpClient, gson, apiUrlProvider.baseUmaUrl + "app/v1.1.3/") {

    /**
     * Uses the default builder setup, so only the base URL sets this provider apart from the other
     * UMA providers.
     */
    override fun get(): Retrofit {
        val builder = getRetrofitBuilder()
        return builder.build()
    }
}
