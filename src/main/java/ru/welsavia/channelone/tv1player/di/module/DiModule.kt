package ru.welsavia.channelone.tv1player.di.module

import kotlin.reflect.KClass

/**
 * Implementations throw IllegalArgumentException for types they do not provide.
 */
internal interface DiModule {

    fun <T : Any> getProvider(clazz: KClass<T>): () -> T

    /**
     * Receives every module, this one included, before any provider runs.
     */
    fun initModules(modules: List<DiModule>)

}

/**
 * Asks each module in turn and returns the first provider of [T]; throws
 * IllegalArgumentException when no module provides it.
 */
internal inline fun <reified T : Any> List<DiModule>.getProvider(): () -> T {
    for (module in this) {
        try {
            return module.getProvider(T::class)
        } catch (e: IllegalArgumentException) {
            // this module does not provide T, the next one may
        }
    }
    throw IllegalArgumentException("No provider for ${T::class.simpleName}")
}
