@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import java.util.concurrent.ConcurrentHashMap

import kotlin.reflect.jvm.internal.CacheByClass

/**
 * Кэш значений, лениво вычисляемых для каждого класса.
 *
 * @param compute вычисление значений кэша для класса
 */
internal class ComputedClassCache<V : Any>(
    val compute: (Class<*>) -> V
) : CacheByClass<V>() {

    val cache: ConcurrentHashMap<Class<*>, V> = ConcurrentHashMap()

    override fun clear() {
        cache.clear()
    }

    /**
     * Two threads may both compute a value for the same class, but every caller receives the
     * stored one.
     */
    override fun get(key: Class<*>): V = cache[key] ?: run {
        // The same value may be computed concurrently; the first stored value wins
        val newValue = compute(key)
        // putIfAbsent returns the value another thread stored first, if any, so later callers all
        // see one instance.
        cache.putIfAbsent(key, newValue) ?: newValue
    }
}
