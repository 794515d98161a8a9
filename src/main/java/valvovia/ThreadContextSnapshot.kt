/*
 * Records thread context elements, together with the values they replaced, in two parallel
 * fixed-size arrays, then restores them last-first.
 */
package valvovia

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.ThreadContextElement

class ThreadContextSnapshot(
    val threadContext: CoroutineContext,
    size: Int
) {
    public var index: Int = 0
    val values: Array<Any?> = arrayOfNulls<Any?>(size)
    val elements: Array<ThreadContextElement<Any?>?> = arrayOfNulls(size)

    @Suppress("UNCHECKED_CAST")
    public fun addElement(element: ThreadContextElement<*>?, oldValue: Any?) {
        val i = index
        values[i] = oldValue
        index = i + 1
        elements[i] = element as ThreadContextElement<Any?>
    }

    // Restores the elements in reverse order of installation.
    public fun restoreAll(context: CoroutineContext) {
        // Walks the whole array, not just up to index, so every slot must be filled before
        // calling, or the !! throws.
        for (i in elements.indices.reversed()) {
            elements[i]!!.restoreThreadContext(context, values[i])
        }
    }
}
