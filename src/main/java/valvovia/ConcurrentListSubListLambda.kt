/*
 * Wraps list.d.subList(fromIndex, toIndex) together with the source list in a new
 * ConcurrentMutableList. Out-of-range indices throw from subList.
 */
package valvovia

import co.touchlab.stately.collections.ConcurrentMutableList

public class ConcurrentListSubListLambda(
    val list: ConcurrentMutableList<Any?>,
    val fromIndex: Int,
    val toIndex: Int
) : () -> Any {

    override fun invoke(): Any =
        ConcurrentMutableList(list, list.d.subList(fromIndex, toIndex))
}
