package valvovia

class ReadOnlyMapEntry(
    override val key: Any?,
    override val value: Any?
) : Map.Entry<Any?, Any?> {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Only another ReadOnlyMapEntry can be equal, never another Map.Entry type, even with the
        // same key and value.
        if (other !is ReadOnlyMapEntry) {
            return false
        }
        if (this.key != other.key) {
            return false
        }
        if (this.value != other.value) {
            return false
        }
        return true
    }

    /**
     * A null key or value hashes as 0. For example, key hash 1 with a null value gives 31.
     */
    override fun hashCode(): Int {
        val key = key
        return (
                (key?.hashCode() ?: 0) * 31 +
                        (value?.hashCode() ?: 0)
                )
    }

    override fun toString(): String = "MapEntry(key=$key, value=$value)"
}
