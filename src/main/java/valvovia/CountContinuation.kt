/*
 * Resuming stores the passed value and sets the top bit of state. It then collects the whole flow
 * and returns how many elements it emitted.
 */
package valvovia

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.count

class CountContinuation(private val flow: Flow<Any?>) {
    var counter: Ref.IntRef? = null
    var savedValue: Any? = null
    var state: Int = 0

    suspend fun invokeSuspend(value: Any?): Any? {
        savedValue = value
        state = state or Int.MIN_VALUE
        return flow.count()
    }
}
