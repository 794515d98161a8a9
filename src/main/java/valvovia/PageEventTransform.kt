/*
 * Suspend function that applies transform to a PageEvent as a filter, flatMap or map, chosen by
 * type.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package valvovia

import androidx.paging.PageEvent
import kotlinx.coroutines.CoroutineScope

class PageEventTransform(
    @JvmField val event: PageEvent<Any>,
    @JvmField val transform: (Any) -> Any,
    @JvmField val type: Int
) : suspend (CoroutineScope) -> PageEvent<Any> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): PageEvent<Any> {
        return when (type) {
            // For type 0 transform must return a Boolean and for type 1 an Iterable, or the cast
            // throws; any other type maps each item.
            0 -> event.filter { transform.invoke(it) as Boolean }
            1 -> event.flatMap { transform.invoke(it) as Iterable<Any> }
            else -> event.map { transform.invoke(it) }
        }
    }
}
