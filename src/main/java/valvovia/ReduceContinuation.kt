/*
 * Reduces a flow with the given operation; an empty flow makes reduce throw.
 */
package valvovia

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.reduce

class ReduceContinuation {
    suspend fun run(flow: Flow<Any?>, operation: suspend (Any?, Any?) -> Any?): Any? = flow.reduce(operation)
}
