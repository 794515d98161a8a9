@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import sovran.kotlin.Store

/**
 * Filter the [Store]'s states or subscribers by the requested [KClass].
 *
 * @param type - The [KClass] to filter by.
 * @return The state containers or subscriptions that match the requested [KClass].
 */
fun Store.filterState(type: KClass<*>): suspend CoroutineScope.() -> List<Store.Container> = {
    states.filter { container -> container.state::class == type }
}

/**
 * Matches only subscriptions whose key equals the given class exactly, so subclasses are not
 * included. Returns an empty list when none match.
 */
internal fun Store.filterSubscribers(type: KClass<*>): suspend CoroutineScope.() -> List<Store.Subscription<*>> = {
    this@filterSubscribers.subscriptions.filter { it.key == type }
}
