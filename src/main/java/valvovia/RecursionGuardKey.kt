package valvovia

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Context key of the marker SingleFlight puts on a producer's coroutine.
 */
object RecursionGuardKey : CoroutineContext.Key<RecursionGuardElement>

/**
 * Marks a coroutine as running a SingleFlight producer, so a nested run from it can be detected.
 */
class RecursionGuardElement(key: CoroutineContext.Key<RecursionGuardElement>) : AbstractCoroutineContextElement(key)
