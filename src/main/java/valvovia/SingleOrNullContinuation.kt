package valvovia

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.singleOrNull

/**
 * Suspends until [flow] yields its single value, or null.
 */
internal suspend fun singleOrNullResult(
    flow: Flow<*>,
): Any? {
    // Null when the flow is empty or emits more than one value.
    return flow.singleOrNull()
}
