/*
 * Wraps one iterator operation as a no-argument function: type 0 returns hasNext, type 1 returns
 * next, and any other type calls remove and returns Unit.
 */
package valvovia

import co.touchlab.stately.collections.ConcurrentMutableIterator

import kotlin.jvm.internal.Lambda

class ConcurrentIteratorAction(
    private val iterator: ConcurrentMutableIterator<*>,
    private val type: Int,
) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? {
        return when (type) {
            0 -> iterator.c.hasNext()
            1 -> iterator.c.next()
            else -> {
                iterator.c.remove()
                Unit
            }
        }
    }
}
