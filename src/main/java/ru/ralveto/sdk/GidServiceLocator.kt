/*
 * Keeps one shared instance per requested class: inject returns a cached instance or asks the
 * registered factories, newest first, and caches what the first one returns. initialize starts a
 * new session by dropping every cached instance except the IUrlProvider, registering the given
 * Context and GidConfig, and then closing the dropped Closeable components. Lookups made after
 * initialize therefore build fresh instances against the new context and config.
 */
package ru.ralveto.sdk

import android.content.Context

import java.io.Closeable
import java.util.LinkedList
import java.util.concurrent.ConcurrentHashMap

import ru.ralveto.sdk.datalayer.IUrlProvider
import ru.ralveto.sdk.log.GidLogger
import ru.ralveto.sdk.objects.GidConfig

internal object GidServiceLocator {
    private val implementations = ConcurrentHashMap<Class<*>, Any?>()
    /**
     * push adds to the front, so factories added later are asked before the built-in GidFactory.
     */
    private var factories = LinkedList<IFactory>()

    init {
        addFactory(GidFactory())
    }

    fun addFactory(factory: IFactory) = factories.push(factory)

    /**
     * Resolution waits for first access, so objects can declare injected properties before
     * initialize has registered Context and GidConfig.
     */
    inline fun <reified TYPE> inject(): Lazy<TYPE> = lazy { inject(TYPE::class.java) }

    fun <TYPE> inject(clazz: Class<TYPE>): TYPE {
        // A stored null counts as missing, so the factories are asked again.
        val instance = implementations[clazz] ?: findImplementation(clazz).also { implementations[clazz] = it }
        @Suppress("UNCHECKED_CAST") return instance as TYPE
    }

    /**
     * The first factory returning non-null wins; if none does, error throws IllegalStateException.
     */
    private fun findImplementation(clazz: Class<*>): Any =
        factories.firstNotNullOfOrNull { it.create(clazz) } ?: error("Implementation not found for $clazz")

    fun <TYPE> addImplementation(clazz: Class<TYPE>, impl: TYPE) {
        implementations[clazz] = impl
    }

    fun initialize(context: Context, config: GidConfig) {
        // The Closeable components are collected before the map is cleared, so they can still be
        // closed afterwards.
        val closeables = implementations.values.filterIsInstance<Closeable>()

        implementations.entries.removeIf { it.key != IUrlProvider::class.java }

        addImplementation(Context::class.java, context)
        addImplementation(GidConfig::class.java, config)

        // Close components
        closeables.forEach { closable ->
            runCatching {
                // Each close runs in runCatching, so one failure is logged and the remaining
                // components are still closed.
                closable.close()
            }.onFailure {
                GidLogger.e(it)
            }
        }
    }

    interface IFactory {
        fun create(clazz: Class<*>): Any?
    }
}
