/*
 * Supplies the URL, client, Retrofit and service as lambdas keyed by class. Retrofit and the
 * service fetch their inputs through the module list. Nothing is cached, so each request for the
 * service builds a new OkHttpClient and Retrofit.
 */
package ru.welsavia.channelone.tv1player.di.module

import kotlin.reflect.KClass
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import ru.welsavia.channelone.tv1player.http.ValvoroHttpService

internal class DiHttpModuleImpl : DiHttpModule, DiModule {

    private val providers: Map<KClass<out Any>, Any> = mapOf(
        String::class to { provideStabUrl() },
        OkHttpClient::class to { provideOkHttpClient() },
        Retrofit::class to { provideClient(modules!!.getProvider<String>()(), modules!!.getProvider<OkHttpClient>()()) },
        ValvoroHttpService::class to {
            provideValvoroHttpService(
                modules!!.getProvider<Retrofit>()()
            )
        }
    )

    override fun <T : Any> getProvider(clazz: KClass<T>) = providers[clazz] as? () -> T
        ?: throw IllegalArgumentException("No provider for ${clazz.simpleName}")

    private var modules: List<DiModule>? = null

    override fun initModules(modules: List<DiModule>) {
        this.modules = modules
    }

}
