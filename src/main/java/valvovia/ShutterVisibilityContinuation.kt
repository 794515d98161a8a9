/*
 * Holds the suspended state of collectShutterVisibility: two spill slots, the resumed value and
 * the state label. On resumption it stores the value, sets the label's top bit and calls
 * collectShutterVisibility again with itself as the continuation.
 */
package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import one.premier.features.player.collectShutterVisibility

class ShutterVisibilityContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    @JvmField var spill0: Any? = null
    @JvmField var spill1: Any? = null
    @JvmField var value: Any? = null
    @JvmField var state: Int = 0

    override fun invokeSuspend(value: Any?): Any? {
        this.value = value
        state = state or Int.MIN_VALUE
        return collectShutterVisibility(null, null, this)
    }
}
