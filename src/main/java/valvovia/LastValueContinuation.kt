/*
 * Resuming stores the passed value and sets the top bit of state. It then collects the flow and
 * returns its final element, which throws NoSuchElementException when the flow is empty.
 */
package valvovia

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.last

class LastValueContinuation(private val flow: Flow<Any?>) {
    var holder: Ref.ObjectRef<Any?>? = null
    var savedValue: Any? = null
    var state: Int = 0

    suspend fun invokeSuspend(value: Any?): Any? {
        savedValue = value
        state = state or Int.MIN_VALUE
        return flow.last()
    }
}
