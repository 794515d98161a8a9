package valvovia

class ReadOnlyMapEntry(
    override val key: Any?,
    override val value: Any?
) : Map.Entry<Any?, Any?> {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Any Map.Entry type can be equal, as long as it has the same key and value.
        if (other !is Map.Entry<*, *>) {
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
     * A null key or value hashes as 0. For example, key hash 1 with a null value gives 1.
     */
    override fun hashCode(): Int {
        val key = key
        return (
                (key?.hashCode() ?: 0) xor
                        (value?.hashCode() ?: 0)
                )
    }

    override fun toString(): String = "MapEntry(key=$key, value=$value)"
}
