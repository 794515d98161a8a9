package valvovia

/**
 * Null-safe comparison for Java callers.
 */
object ComparisonHelper {
    /**
     * Compares [a] and [b] by their natural order; null sorts before any value.
     */
    @JvmStatic
    fun <T : Comparable<*>> compareValues(a: T?, b: T?): Int = kotlin.comparisons.compareValues(a, b)
}
