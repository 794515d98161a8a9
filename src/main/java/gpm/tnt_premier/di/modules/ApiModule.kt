package gpm.tnt_premier.di.modules

import gpm.tnt_premier.apiBaseUrl
import com.google.gson.Gson
import gpm.tnt_premier.data.api.cdn.CdnInfoApi
import gpm.tnt_premier.data.api.gpmUma.GpmUmaAuthApi
import gpm.tnt_premier.data.api.gpmUma.GpmUmaFavoritesApi
import gpm.tnt_premier.data.api.gpmUma.GpmUmaFilmsApi
import gpm.tnt_premier.data.api.gpmUma.GpmUmaRatingApi
import gpm.tnt_premier.data.api.gpmUma.GpmUmaSearchApi
import gpm.tnt_premier.data.api.gpmUma.GpmUmaVoteApi
import gpm.tnt_premier.di.providers.HandheldApiProvider
import gpm.tnt_premier.server.datalayer.accessors.IConfigApi
import gpm.tnt_premier.server.datalayer.accessors.IUmaProfileOnlineAccessor
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import one.premier.handheld.datalayer.api.download.DownloadApi
import one.premier.handheld.datalayer.api.gpmUma.GpmUmaAuthApi as HandheldGpmUmaAuthApi
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import toothpick.config.Module

/**
 * The Retrofit API interfaces of the "app scope". Each is built once, on first use, against the
 * "api_base_url" setting that Koin was started with; the accessors Koin already builds (config,
 * profile) are Koin's own singles.
 */
class ApiModule : Module() {
    /**
     * The one Retrofit of the UMA APIs, built on first use: Koin's auth client with the UMA Gson
     * ("TAG_GSON") and the RxJava 2 adapter; their relative paths stand under the server's "uma-api/"
     * path, where the accessors' "/uma-api/..." paths go.
     */
    private val gpmUmaRetrofit by lazy {
        Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(koinRoot().get<Gson>(named("TAG_GSON"))))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(koinRoot().get<OkHttpClient>(named("TAG_AUTH_CLIENT")))
            .baseUrl(koinRoot().apiBaseUrl.toHttpUrl().resolve("/uma-api/")!!)
            .build()
    }

    init {
        bind(GpmUmaAuthApi::class.java).toProviderInstance {
            HandheldApiProvider(GpmUmaAuthApi::class.java, koinRoot().apiBaseUrl).get()
        }.providesSingletonInScope()
        bind(HandheldGpmUmaAuthApi::class.java).toProviderInstance {
            HandheldApiProvider(HandheldGpmUmaAuthApi::class.java, koinRoot().apiBaseUrl).get()
        }.providesSingletonInScope()
        bind(DownloadApi::class.java).toProviderInstance {
            HandheldApiProvider(DownloadApi::class.java, koinRoot().apiBaseUrl).get()
        }.providesSingletonInScope()
        bind(IConfigApi::class.java).toProviderInstance { KoinJavaComponent.get(IConfigApi::class.java) }
        bind(IUmaProfileOnlineAccessor::class.java)
            .toProviderInstance { KoinJavaComponent.get(IUmaProfileOnlineAccessor::class.java) }
        // The CDN info call answers a plain string through RxJava, so its Retrofit takes the
        // scalars converter and the RxJava 2 adapter over Koin's auth client.
        bind(CdnInfoApi::class.java).toProviderInstance {
            Retrofit.Builder()
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(koinRoot().get<OkHttpClient>(named("TAG_AUTH_CLIENT")))
                .baseUrl(koinRoot().apiBaseUrl)
                .build()
                .create(CdnInfoApi::class.java)
        }.providesSingletonInScope()
        // The UMA APIs of the favorites, likes and search screens answer through RxJava too.
        bind(GpmUmaFavoritesApi::class.java).toProviderInstance { gpmUmaRetrofit.create(GpmUmaFavoritesApi::class.java) }
            .providesSingletonInScope()
        bind(GpmUmaRatingApi::class.java).toProviderInstance { gpmUmaRetrofit.create(GpmUmaRatingApi::class.java) }
            .providesSingletonInScope()
        bind(GpmUmaVoteApi::class.java).toProviderInstance { gpmUmaRetrofit.create(GpmUmaVoteApi::class.java) }
            .providesSingletonInScope()
        bind(GpmUmaFilmsApi::class.java).toProviderInstance { gpmUmaRetrofit.create(GpmUmaFilmsApi::class.java) }
            .providesSingletonInScope()
        bind(GpmUmaSearchApi::class.java).toProviderInstance { gpmUmaRetrofit.create(GpmUmaSearchApi::class.java) }
            .providesSingletonInScope()
        // Koin's auth Retrofit, for what asks the shared Injector for it by the "TAG_AUTH_CLIENT" tag
        // (the play repository's error mapping, the download manager factory).
        bind(Retrofit::class.java).withName("TAG_AUTH_CLIENT")
            .toProviderInstance { koinRoot().get<Retrofit>(named("TAG_AUTH_CLIENT")) }
    }

    private fun koinRoot() = KoinJavaComponent.getKoin().scopeRegistry.rootScope
}
