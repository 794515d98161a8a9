/*
 * Supplies Retrofit for UMA session calls. It joins the GpmUmaSessionClient OkHttp client and the
 * GpmUmaGson instance to gpmUmaNewBaseUrl, and each get() call builds a new Retrofit.
 */
package gpm.tnt_premier.di.providers

import com.google.gson.Gson
import gpm.tnt_premier.common.di.GpmUmaGson
import gpm.tnt_premier.common.di.GpmUmaSessionClient
import gpm.tnt_premier.domain.entity.ApiUrlProvider
import javax.inject.Inject
import okhttp3.OkHttpClient
import retrofit2.Retrofit

class GpmUmaSessionRetrofitProvider @Inject constructor(
    @GpmUmaSessionClient okHttpClient: OkHttpClient,
    @GpmUmaGson gson: Gson,
    apiUrlProvider: ApiUrlProvider
) : RetrofitProvider(
    okHttpClient = okHttpClient,
    gson = gson,
    url = apiUrlProvider.gpmUmaNewBaseUrl
) {
    override fun get(): Retrofit = retrofitBuilder.build()
}
