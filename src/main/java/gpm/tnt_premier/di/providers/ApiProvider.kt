/*
 * Builds a Retrofit implementation of a service interface against a base URL. It uses the Gson and
 * OkHttp client that Koin holds under the TAG_GSON and TAG_AUTH_CLIENT qualifiers. Subclasses fix
 * the service class and URL, and get assembles everything and returns the generated service.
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

abstract class ApiProvider<T>(
    private val service: Class<T>,
    private val serverPath: String,
) {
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
     * Each call builds a new Retrofit instance and service object, so callers who want one shared
     * instance must keep the result. An invalid serverPath fails here in baseUrl, not at
     * construction.
     */
    fun get(): T =
        Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(ApiCallAdapterFactory())
            .client(authClient)
            .baseUrl(serverPath)
            .build()
            .create(service)
}
