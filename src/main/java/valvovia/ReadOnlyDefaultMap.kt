/*
 * Read-only view that delegates every Map call to the wrapped map and adds a lookup that falls
 * back to a computed default.
 */
package valvovia

class ReadOnlyDefaultMap<K : Any, V : Any>(
    private val map: Map<K, V?>,
    private val defaultValue: Function1<K, V>
) : DefaultValueReadMap<K, V>, Map<K, V?> by map {

    override fun getWithDefault(key: K): V {
        val v = map[key]

        // A key stored with a null value returns that null cast to V; only an absent key reaches
        // defaultValue.
        if (v == null && !map.containsKey(key)) {
            return defaultValue(key)
        }

        @Suppress("UNCHECKED_CAST")
        return v as V
    }

    override fun getMap(): Map<K, V?> = map

    override fun equals(other: Any?): Boolean = map == other

    override fun hashCode(): Int = map.hashCode()

    override fun toString(): String = map.toString()
}
