/*
 * Supplies a Retrofit builder already set up with the Koin-held TAG_GSON Gson, the TAG_AUTH_CLIENT
 * OkHttp client, the app's call adapter factory and the given base URL. Subclasses call
 * getRetrofitBuilder, may add settings, and then build.
 */
package gpm.tnt_premier.di.providers

import com.google.gson.Gson
import gpm.tnt_premier.datalayer.adapters.ApiCallAdapterFactory
import okhttp3.OkHttpClient
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent
import org.koin.mp.KoinPlatformTools
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

abstract class RetrofitProvider(private val serverPath: String) {
    // Dependencies are resolved lazily from the Koin root scope captured at construction
    private val gson by KoinJavaComponent.getKoin().let { koin ->
        val qualifier = named("TAG_GSON")
        val mode = KoinPlatformTools.defaultLazyMode()
        val rootScope = koin.scopeRegistry.rootScope
        lazy(mode) { rootScope.get<Gson>(qualifier) }
    }
    private val authClient by KoinJavaComponent.getKoin().let { koin ->
        val qualifier = named("TAG_AUTH_CLIENT")
        val mode = KoinPlatformTools.defaultLazyMode()
        val rootScope = koin.scopeRegistry.rootScope
        lazy(mode) { rootScope.get<OkHttpClient>(qualifier) }
    }

    /**
     * Returns a fresh builder on each call, so one caller's additions never reach another. The
     * Gson and client lookups still happen only once per provider instance.
     */
    fun getRetrofitBuilder(): Retrofit.Builder =
        Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(ApiCallAdapterFactory())
            .client(authClient)
            .baseUrl(serverPath)
}
