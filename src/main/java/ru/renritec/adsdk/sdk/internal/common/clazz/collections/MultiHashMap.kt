/*
 * Maps each key to a HashSet of values, so one key gathers many distinct values. Writes go through
 * put and putAll, which refuse null keys, null values and empty input with false and create a
 * key's set lazily with computeIfAbsent. Reads and removals pass straight to the backing HashMap.
 */
package ru.renritec.adsdk.sdk.internal.common.clazz.collections

@Suppress("kotlin:S6521", "RedundantSuppression")
open class MultiHashMap<K, V> : MultiMap<K, V> {

    protected val map = HashMap<K, HashSet<V>>()

    override fun putAll(key: K?, values: Collection<V>?): Boolean {
        return if (key == null || values.isNullOrEmpty()) {
            false
        } else {
            map.computeIfAbsent(key) { hashSetOf() }.addAll(values)
        }
    }

    override fun putAll(other: MultiMap<K, V>?) {
        if (other != null && !other.isEmpty) {
            other.forEach { key, values ->
                putAll(key, values)
            }
        }
    }

    override fun clear() {
        map.clear()
    }

    override fun containsKey(key: K): Boolean {
        return map.containsKey(key)
    }

    override fun forEach(action: (key: K, value: Set<V>) -> Unit) {
        map.forEach { key, value -> action(key, value) }
    }

    override fun get(key: K): Set<V>? {
        return map[key]
    }

    override val isEmpty: Boolean
        get() = map.isEmpty()
    override val isNotEmpty: Boolean
        get() = !isEmpty

    override fun keys(): Set<K> {
        // A live view of the backing map: removing a key through it drops that key's whole set.
        return map.keys
    }

    override fun put(key: K?, value: V?): Boolean {
        return if (key == null || value == null) {
            false
        } else {
            // Returns HashSet.add's result, so put(k, 1) called twice returns true, then false.
            map.computeIfAbsent(key) { hashSetOf() }.add(value)
        }
    }

    override fun remove(key: K?): Collection<V>? {
        return key?.let { map.remove(key) }
    }

    override fun removeKey(key: K): Set<V>? {
        return map.remove(key)
    }
}
