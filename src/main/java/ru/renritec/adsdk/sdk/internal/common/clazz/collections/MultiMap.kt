/*
 * Declares a map from each key to a set of values. put, putAll and remove accept nullable keys,
 * while lookups and removeKey need a key.
 */
package ru.renritec.adsdk.sdk.internal.common.clazz.collections

interface MultiMap<K, V> {
    fun containsKey(key: K): Boolean
    fun forEach(action: (K, Set<V>) -> Unit)
    operator fun get(key: K): Set<V>?
    val isEmpty: Boolean
    val isNotEmpty: Boolean
    fun keys(): Set<K>
    fun put(key: K?, value: V?): Boolean
    fun putAll(key: K?, values: Collection<V>?): Boolean
    fun putAll(other: MultiMap<K, V>?)
    fun remove(key: K?): Collection<V>?
    fun removeKey(key: K): Set<V>?
    fun clear()
}
