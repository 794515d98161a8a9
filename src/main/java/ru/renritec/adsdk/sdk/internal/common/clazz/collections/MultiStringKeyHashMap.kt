/*
 * Makes the string-keyed multimap case-insensitive by lowercasing each key before lookup,
 * insertion or removal, so put("Foo", v) then get("FOO") finds v. putAll(other) calls the
 * overridden putAll, so its keys are lowercased too. forEach and keys are not overridden and
 * return the stored lowercase keys.
 */
package ru.renritec.adsdk.sdk.internal.common.clazz.collections

class MultiStringKeyHashMap<V>: MultiHashMap<String, V>() {

    override fun containsKey(key: String): Boolean {
        val keyLC = key.lowercase()
        return super.containsKey(keyLC)
    }

    override fun get(key: String): Set<V>? {
        val keyLC = key.lowercase()
        return super.get(keyLC)
    }

    override fun put(key: String?, value: V?): Boolean {
        val keyLC = key?.lowercase()
        return super.put(keyLC, value)
    }

    override fun putAll(key: String?, values: Collection<V>?): Boolean {
        val keyLC = key?.lowercase()
        return super.putAll(keyLC, values)
    }

    override fun remove(key: String?): Collection<V>? {
        val keyLC = key?.lowercase()
        return super.remove(keyLC)
    }

    override fun removeKey(key: String): Set<V>? {
        val keyLC = key.lowercase()
        return super.removeKey(keyLC)
    }
}
