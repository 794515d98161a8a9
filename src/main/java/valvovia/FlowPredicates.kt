/*
 * Provides all/any/none checks over a flow that stop collecting as soon as the answer is known.
 */
package valvovia

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.any

object FlowPredicates {

    /**
     * Stops at the first failing element. An empty flow gives true.
     */
    suspend fun all(flow: Flow<Any>, predicate: suspend (Any?) -> Boolean): Boolean {
        return !flow.any { !predicate(it) }
    }

    suspend fun any(flow: Flow<Any>, predicate: suspend (Any?) -> Boolean): Boolean {
        return flow.any(predicate)
    }

    suspend fun none(flow: Flow<Any>, predicate: suspend (Any?) -> Boolean): Boolean {
        // An empty flow gives true.
        return !flow.any(predicate)
    }
}
