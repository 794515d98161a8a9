/*
 * Orders values in reverse by swapping the arguments passed to the wrapped comparator. reversed()
 * returns the wrapped comparator instead of wrapping it again.
 */
package valvovia

internal class ReversedComparator(
    private val comparator: Comparator<Any?>,
) : Comparator<Any?> {
    fun getComparator(): Comparator<Any?> = comparator

    override fun compare(
        a: Any?,
        b: Any?,
    ): Int = comparator.compare(b, a)

    override fun reversed(): Comparator<Any?> = comparator
}
