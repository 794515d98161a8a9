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
