/*
 * Maps a requested class to a registered zero-argument provider, failing with an
 * IllegalArgumentException that names the class when none matches, and keeps the module list that
 * initModules hands it.
 */
package ru.welsavia.channelone.tv1player.di.module

import kotlin.reflect.KClass

internal class RepositoryModuleImpl : RepositoryModule, DiModule {
    private val providers = mutableMapOf<KClass<*>, Any>()
    private var modules: List<DiModule>? = null

    @Suppress("UNCHECKED_CAST") // Safe to cast cause the map construction from put operations
    override fun <T : Any> getProvider(clazz: KClass<T>): Function0<T> =
        requireNotNull(providers[clazz] as? Function0<T>) {
            "No provider for ${clazz.simpleName}"
        }

    override fun initModules(modules: List<DiModule>) {
        this.modules = modules
    }
}
