package valvovia

import io.ktor.util.AttributeKey
import io.ktor.util.a_2

import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap

/**
 * Attribute storage backed by a plain hash map when [storeKind] is 1,
 * otherwise by a concurrent hash map.
 */
class AttributeMap(
    val storeKind: Int,
) : a_2() {

    val store: MutableMap<AttributeKey<*>, Any> =
        if (storeKind == 1) HashMap() else ConcurrentHashMap()

    override fun a(): Map<*, *> = when (storeKind) {
        0 -> store
        else -> store
    }

    /**
     * Returns the value stored for [key], computing it with [block] and storing it when absent.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : Any> computeIfAbsent(key: AttributeKey<T>, block: () -> T): T {
        return when (storeKind) {
            // Kind 0 uses the concurrent map.
            0 -> {
                val map = store as ConcurrentHashMap<AttributeKey<*>, Any>
                var value = map[key]
                if (value == null) {
                    value = block()
                    // If another caller stored a value first, theirs is kept and returned, so
                    // every caller sees one instance. block may still run more than once under
                    // contention.
                    val existing = map.putIfAbsent(key, value)
                    if (existing != null) {
                        value = existing
                    }
                }
                value as T
            }
            else -> {
                val map = store
                // Stored values are non-null, so null here means the key is absent.
                var value = map[key]
                if (value == null) {
                    value = block()
                    val existing = map.put(key, value)
                    if (existing != null) {
                        value = existing
                    }
                }
                value as T
            }
        }
    }
}
