package valvovia

/**
 * Color for the suffix characters from [fromIndex] to [toIndex]
 */
class SuffixColor(
    val fromIndex: Int,
    val toIndex: Int,
    val color: Int?
) {
    /**
     * Equality compares all three fields, matching hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SuffixColor) return false
        return fromIndex == other.fromIndex && toIndex == other.toIndex && color == other.color
    }

    override fun hashCode(): Int {
        var result = fromIndex.hashCode()
        result = result * 31 + toIndex.hashCode()
        // color may be null, and a null hash is 0.
        result = result * 31 + color.hashCode()
        // the listener is always null and adds 0
        return result * 31
    }

    override fun toString(): String {
        return "SuffixColor(fromIndex=$fromIndex, toIndex=$toIndex, color=$color, listener=null)"
    }
}
