/*
 * Registers a single provider that builds a ViewModelFactory. It pulls all eight arguments from
 * the module list given to initModules, at the moment the provider runs.
 */
package ru.welsavia.channelone.tv1player.di.module

import kotlin.reflect.KClass
import ru.welsavia.channelone.tv1player.ui.ViewModelFactory

internal class ViewModelModuleImpl : ViewModelModule, DiModule {
    private val providers = mutableMapOf<KClass<*>, Any>()
    private var modules: List<DiModule>? = null

    init {
        val viewModelModule = this

        providers[ViewModelFactory::class] = {
            viewModelModule.provideViewModelFactory(
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get()
            )
        }
    }

    @Suppress("UNCHECKED_CAST") // Safe to cast cause the map construction from put operations
    override fun <T : Any> getProvider(clazz: KClass<T>): Function0<T> =
        requireNotNull(providers[clazz] as? Function0<T>) {
            "No provider for ${clazz.simpleName}"
        }

    override fun initModules(modules: List<DiModule>) {
        this.modules = modules
    }

    private inline fun <reified T : Any> get(): T = modules!!.getProvider<T>()()
}
