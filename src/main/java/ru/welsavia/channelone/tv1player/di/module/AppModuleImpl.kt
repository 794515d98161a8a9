/*
 * Supplies the SDK object, a Context and a CommonPlayerInterface as no-argument lambdas keyed by
 * class. A lambda that needs another type fetches it through the list given to initModules. The
 * player lambda therefore pulls Context, which in turn pulls ValvoroSDK.
 */
package ru.welsavia.channelone.tv1player.di.module

import android.content.Context
import kotlin.reflect.KClass
import ru.welsavia.channelone.tv1player.ValvoroSDK
import ru.welsavia.channelone.tv1player.player.CommonPlayerInterface

internal class AppModuleImpl : AppModule, DiModule {

    // Created once and reused by the player provider.
    private var videoPlayer: CommonPlayerInterface? = null

    private val providers: Map<KClass<out Any>, Any> = mapOf(
        ValvoroSDK::class to { provideApplication() },
        Context::class to { provideContext(modules!!.getProvider<ValvoroSDK>()()) },
        CommonPlayerInterface::class to {
            videoPlayer ?: provideVideoPlayer(modules!!.getProvider<Context>()()).also { videoPlayer = it }
        }
    )

    /**
     * An unknown class throws IllegalArgumentException, which the list lookup treats as the cue to
     * try the next module.
     */
    override fun <T : Any> getProvider(clazz: KClass<T>) = providers[clazz] as? () -> T
        ?: throw IllegalArgumentException("No provider for ${clazz.simpleName}")

    private var modules: List<DiModule>? = null

    override fun initModules(modules: List<DiModule>) {
        this.modules = modules
    }

}
