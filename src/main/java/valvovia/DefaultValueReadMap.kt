package valvovia

/**
 * A read-only map view that answers a default value for keys it does not hold.
 */
interface DefaultValueReadMap<K, V> {
    /** The value stored for [key], or the default value when the key is absent. */
    fun getWithDefault(key: K): V

    /** The map that holds the stored entries. */
    fun getMap(): Map<K, V?>
}
