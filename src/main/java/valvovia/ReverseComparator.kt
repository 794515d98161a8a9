/*
 * Sorts comparables in descending order. For 3 and 5, 5.compareTo(3) is positive, so 5 comes
 * first.
 */
package valvovia

internal object ReverseComparator : Comparator<Comparable<Any?>> {
    override fun compare(a: Comparable<Any?>, b: Comparable<Any?>): Int {
        return b.compareTo(a)
    }

    /**
     * Reversing returns NaturalOrderComparator instead of wrapping this comparator.
     */
    override fun reversed(): Comparator<Comparable<Any?>> {
        return NaturalOrderComparator
    }
}
