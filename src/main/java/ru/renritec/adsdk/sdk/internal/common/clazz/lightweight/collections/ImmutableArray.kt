/*
 * Wraps an array and offers only reading operations: iteration, indexed access, mapping, filtering
 * and copying out. Each one is passed to the matching Kotlin array function. equals and hashCode
 * compare contents, so wrappers of two different arrays that hold the same elements are equal.
 * toString prints the elements as [a,b,c].
 */
package ru.renritec.adsdk.sdk.internal.common.clazz.lightweight.collections

class ImmutableArray<T>(private val elements: Array<T>) {
    fun forEach(action: (T) -> Unit) {
        elements.forEach(action)
    }

    fun forEachIndexed(action: (index: Int, T) -> Unit) {
        elements.forEachIndexed(action)
    }

    fun <R> map(transform: (T) -> R): List<R> = elements.map(transform)

    operator fun get(index: Int): T = elements[index]

    operator fun iterator(): Iterator<T> = elements.iterator()

    /**
     * endIndex defaults to size, so copyInto(dest) copies every element into dest from index 0 and
     * returns dest.
     */
    fun copyInto(destination: Array<T>, destinationOffset: Int = 0, startIndex: Int = 0, endIndex: Int = size): Array<T> =
        elements.copyInto(destination, destinationOffset, startIndex, endIndex)

    fun none(predicate: (T) -> Boolean): Boolean = elements.none(predicate)

    fun filterIndexed(predicate: (index: Int, T) -> Boolean): List<T> = elements.filterIndexed(predicate)

    val indices: IntRange
        get() = elements.indices

    val size: Int
        get() = elements.size

    val lastIndex: Int
        get() = elements.lastIndex

    override fun equals(other: Any?): Boolean {
        if (other !is ImmutableArray<*>) return false

        if (!elements.contentEquals(other.elements)) return false

        return true
    }

    override fun hashCode(): Int {
        return elements.contentHashCode()
    }

    override fun toString(): String {
        return elements.joinToString(",", "[", "]")
    }
}
