/*
 * Supplies the Retrofit instance for activation calls, built on the activation OkHttp client and
 * the UMA Gson against baseUmaUrl.
 */
package gpm.tnt_premier.di.providers

import com.google.gson.Gson
import gpm.tnt_premier.common.di.GpmUmaActivationOkHttp
import gpm.tnt_premier.common.di.GpmUmaGson
import gpm.tnt_premier.domain.entity.ApiUrlProvider
import javax.inject.Inject
import okhttp3.OkHttpClient
import retrofit2.Retrofit

class ActivationRetrofitProvider @Inject constructor(
    @GpmUmaActivationOkHttp
    okHttpClient: OkHttpClient,
    @GpmUmaGson
    gson: Gson,
    apiUrlProvider: ApiUrlProvider
) : RetrofitProvider(okHttpClient, gson, apiUrlProvider.baseUmaUrl) {

    /**
     * No extra converter is passed, so the parent's default builder setup applies unchanged.
     */
    override fun get(): Retrofit {
        val builder = getRetrofitBuilder()
        return builder.build()
    }
}
